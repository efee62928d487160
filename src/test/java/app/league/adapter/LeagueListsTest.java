/*
 * Binds three league adapters straight into a RecyclerView on a bare Activity and reads back the
 * bound rows. The last constructor argument of each adapter picks a display mode: 2 or 1 for
 * standings, 1 or 0 for future matches, true or false for expert ranks. The first test covers the
 * win-percentage table, host-first matches and a visible follow icon. The second covers the
 * goals-and-points table, guest-first matches and a hidden follow icon.
 */
package app.league.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.special.bean.LeagueExpertRankResultBean;
import com.callatra.qiudashitiyu.special.bean.LeagueFutureMatchResultBean;
import com.callatra.qiudashitiyu.special.bean.StandingsResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

/** A league's standings, future matches and expert ranks. */
@RunWith(RobolectricTestRunner.class)
public class LeagueListsTest {

    /**
     * One group with two teams. Only the first team carries draw, goal, fumble and point, which
     * the mode-1 table reads in the second test.
     */
    private static final String STANDINGS = "[{\"group_name\":\"东部\",\"data\":[{\"rank\":1,\"name\":\"凯尔特人\",\"match\":20,\"win\":16,"
            + "\"loss\":4,\"win_per\":\"80\",\"draw\":2,\"goal\":40,\"fumble\":12,\"point\":50},{\"rank\":2,\"name\":\"尼克斯\",\"match\":20,"
            + "\"win\":12,\"loss\":8,\"win_per\":\"60\"}]}]";

    private Activity activity;

    /**
     * StandIns.up() runs before each test, and a fresh bare Activity is built to host the lists.
     */
    @Before
    public void up() {
        StandIns.up();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void standingsMatchesAndRanksAreListed() {
        // Mode 2 is the table whose rows show win percentages.
        RecyclerView groups = show(new LeagueStandingsAdapter(R.layout.item_recyclerview_league_standings,
                list(STANDINGS, new TypeToken<List<StandingsResultBean.StandingsResult>>() {}.getType()), 2));
        assertEquals("东部", text(groups.getChildAt(0), R.id.textView_item_standings_groupName));
        RecyclerView table = groups.getChildAt(0).findViewById(R.id.recyclerView_litem_league_standings);
        assertEquals(3, table.getAdapter().getItemCount()); // the head row and two teams
        // Index 2 is the second team, because child 0 of the inner table is the head row.
        assertEquals("尼克斯", text(table.getChildAt(2), R.id.textView_item_standings_team_name));
        // win_per arrives as "60", and "%" is added when it is shown.
        assertEquals("60%", text(table.getChildAt(2), R.id.textView_item_standings_team_winningProbabilit));

        // Mode 1 puts the host first.
        RecyclerView matches = show(new LeagueFutureMatchAdapter(R.layout.item_recyclerview_match_notice, list(
                "[{\"host\":{\"name\":\"阿森纳\",\"score_all\":\"2\"},\"guest\":{\"name\":\"切尔西\",\"score_all\":\"1\"},\"result\":4,"
                        + "\"match_time\":\"2026-12-14 20:00\",\"league_cn_alias\":\"英超\"},"
                        + "{\"host\":{\"name\":\"利物浦\",\"score_all\":\"0\"},\"guest\":{\"name\":\"曼城\",\"score_all\":\"0\"},\"result\":0,"
                        + "\"match_time\":\"2026-12-20 20:00\",\"league_cn_alias\":\"英超\"}]",
                new TypeToken<List<LeagueFutureMatchResultBean.LeagueFutureMatchResult>>() {}.getType()), 1));
        assertEquals("阿森纳", text(matches.getChildAt(0), R.id.textView_item_match_notice_team_1));
        // In mode 1, result 4 shows "完" in the schedule slot.
        assertEquals("完", text(matches.getChildAt(0), R.id.textView_item_match_notice_shcedule_ongoing));
        // Result 0 shows the match time without its leading year.
        assertEquals("12-20 20:00", text(matches.getChildAt(1), R.id.textView_item_match_notice_shcedule_ongoing));
        // A match with result 0 shows "-" in place of the score.
        assertEquals("-", text(matches.getChildAt(1), R.id.textView_item_match_notice_team_1_score));

        RecyclerView ranks = show(new LeagueExpertRankAdapter(R.layout.item_recyclerview_league_expert_rank, list(
                "[{\"rank\":1,\"expert_name\":\"老王\",\"league_count\":12,\"hitRate\":\"75%\",\"isFollowExpert\":1},"
                        + "{\"rank\":4,\"expert_name\":\"小李\",\"league_count\":8,\"hitRate\":\"60%\"}]",
                new TypeToken<List<LeagueExpertRankResultBean.LeagueExpertRank>>() {}.getType()), true));
        TextView medal = ranks.getChildAt(0).findViewById(R.id.textView_item_league_expert_rank);
        // Rank 1 shows no text and puts a medal in the left compound drawable.
        assertEquals("", medal.getText().toString());
        assertNotNull(medal.getCompoundDrawables()[0]);
        TextView fourth = ranks.getChildAt(1).findViewById(R.id.textView_item_league_expert_rank);
        // Rank 4 shows its number as text and has no drawable.
        assertEquals("4", fourth.getText().toString());
        assertNull(fourth.getCompoundDrawables()[0]);
        // league_count 12 becomes "12场".
        assertEquals("12场", text(ranks.getChildAt(0), R.id.textView_item_league_expert_rank_count));
        // With true, the follow icon is visible.
        assertEquals(View.VISIBLE, ranks.getChildAt(0).findViewById(R.id.imageView_item_league_expert_follow).getVisibility());
    }

    @Test
    public void guestFirstFootballTablesAndHiddenFollow() {
        RecyclerView groups = show(new LeagueStandingsAdapter(R.layout.item_recyclerview_league_standings,
                list(STANDINGS, new TypeToken<List<StandingsResultBean.StandingsResult>>() {}.getType()), 1));
        RecyclerView table = groups.getChildAt(0).findViewById(R.id.recyclerView_litem_league_standings);
        // Mode 1 shows goal and fumble joined as "40/12", and point as the integral.
        assertEquals("40/12", text(table.getChildAt(1), R.id.textView_item_standings_team_goal));
        assertEquals("50", text(table.getChildAt(1), R.id.textView_item_standings_team_integral));

        // guest first: the guest's name and score lead, and result codes are grouped differently
        RecyclerView matches = show(new LeagueFutureMatchAdapter(R.layout.item_recyclerview_match_notice, list(
                "[{\"host\":{\"name\":\"湖人\",\"score_all\":\"88\"},\"guest\":{\"name\":\"勇士\",\"score_all\":\"90\"},\"result\":4,"
                        + "\"match_time\":\"2026-12-15 10:00\",\"league_cn_alias\":\"NBA\"}]",
                new TypeToken<List<LeagueFutureMatchResultBean.LeagueFutureMatchResult>>() {}.getType()), 0));
        // Mode 0 leads with the guest, 勇士 with 90, even though 湖人 is the host.
        assertEquals("勇士", text(matches.getChildAt(0), R.id.textView_item_match_notice_team_1));
        assertEquals("90", text(matches.getChildAt(0), R.id.textView_item_match_notice_team_1_score));
        // In mode 0, the same result 4 shows "进行中", whereas mode 1 shows "完".
        assertEquals("进行中", text(matches.getChildAt(0), R.id.textView_item_match_notice_shcedule_ongoing));

        RecyclerView ranks = show(new LeagueExpertRankAdapter(R.layout.item_recyclerview_league_expert_rank, list(
                "[{\"rank\":2,\"expert_name\":\"老王\"}]", new TypeToken<List<LeagueExpertRankResultBean.LeagueExpertRank>>() {}.getType()), false));
        // With false, the follow icon is gone even though the rank row is bound.
        assertEquals(View.GONE, ranks.getChildAt(0).findViewById(R.id.imageView_item_league_expert_follow).getVisibility());
    }

    /**
     * Sets a fresh RecyclerView as the activity's content. It lays it out 4000 high so that every
     * row of these short lists binds at once, and it does not settle.
     */
    private RecyclerView show(BaseQuickAdapter<?, ?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Parses a JSON array into a typed list with Gson through the TypeToken type given.
     */
    private static <T> List<T> list(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }

    /**
     * Reads the text of a TextView found by id in a bound row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
