/*
 * Tests the football detail screen and supplies the helpers that the basketball test imports. open
 * builds the activity with the match_num extra, then lays it out, settles and lays it out again so
 * views filled by late answers are measured before they are read. texts, data and rows read what
 * the views hold, await spins the main looper until a condition holds, and restore puts back a
 * match record that a test changed. Socket tests follow one order: clear initBean, create the
 * service, await the greeting, post, await each effect, then in finally idle the looper, destroy
 * the service and restore.
 */
package com.callatra.qiudashitiyu.match.activity;

import java.time.Duration;

import android.os.Looper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.websocket.WebSocketClientService;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ApiStandIn;
import standin.StandIns;

/** The football detail screen, opened as the match list opens it (match_num). */
@RunWith(RobolectricTestRunner.class)
public class FootballDetailActivityTest {

    @Before
    public void up() {
        StandIns.up();
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
    }

    /** Opens the screen of a match as MatchFragment does, laid out, with its answers arrived. */
    static <T extends Activity> T open(Class<T> type, String matchNum) {
        // match_num travels as a string extra; it need not name a known match, as the test with 99
        // shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("match_num", matchNum);
        // setup moves the activity through create, start and resume before any layout is forced.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Laying out before and after settle means lists filled by answers that arrive during
        // settle are laid out and bound before the test reads them.
        layout(activity);
        StandIns.settle();
        layout(activity);
        return activity;
    }

    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // An exact 1080 by 1920 pass makes RecyclerViews lay out and create view holders, which
        // findViewHolderForAdapterPosition depends on.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // Settling after the layout pass runs any work that the pass posted.
        StandIns.settle();
    }

    /** The texts of the shown TextViews under view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Empty texts are kept and visibility is not checked, so a blank score cell takes its
        // place in the list; the walk is depth first, parent before children.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static List<?> data(RecyclerView list) {
        // The cast holds only for lists whose adapter is a BaseQuickAdapter; the result is its
        // backing data list.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    static int rows(View root, int id) {
        // Counts adapter items, so rows off screen or not yet bound still count.
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /** Lets the main looper run until the condition holds (socket pushes arrive on another thread). */
    static void await(BooleanSupplier condition) {
        // Waits at most 10 seconds of wall time; each pass settles so deliveries posted from the
        // socket thread run, and the final assert fails the test if the condition is still false.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) StandIns.settle();
        assertTrue(condition.getAsBoolean());
    }

    /** Puts a match that a test fed changes back as it was, with no fed events or text live. */
    static void restore(JSONObject saved) throws Exception {
        // The record is found again by match_num and edited in place, so anything holding that
        // JSONObject sees the restored values.
        JSONObject match = ApiStandIn.find("matches", "match_num", saved.getString("match_num"));
        // Keys are copied to a list first because removing entries while walking the live keys()
        // iterator could fail.
        List<String> keys = new ArrayList<>();
        match.keys().forEachRemaining(keys::add);
        for (String key : keys) match.remove(key);
        // Every key is removed first, so any key that a push added is gone once the saved ones are
        // put back.
        for (Iterator<String> it = saved.keys(); it.hasNext(); ) {
            String key = it.next();
            match.put(key, saved.get(key));
        }
        // Rows added to match_events and match_phrases for this match_num are dropped; optString
        // yields an empty string for a missing key, so rows without match_num are kept.
        for (String table : new String[]{"match_events", "match_phrases"}) {
            ApiStandIn.table(table).removeIf(row -> saved.optString("match_num").equals(row.optString("match_num")));
        }
    }

    @Test
    public void headerScoreAndTabs() {
        // Match 2712003 is running: pace joins half and minute, and the title puts the score
        // between the two team names.
        FootballDetailActivity activity = open(FootballDetailActivity.class, "2712003");
        assertEquals("上海海港", activity.textView_resourceDetails_match_team_1.getText().toString());
        assertEquals("山东泰山", activity.textView_resourceDetails_match_team_2.getText().toString());
        assertEquals("中超", activity.textView_left_league.getText().toString());
        assertEquals("下半场67", activity.textView_football_detail_pace.getText().toString());
        assertEquals("1:0", activity.textView_football_detail_score.getText().toString());
        // The half score uses a dash, 1-0, where the full score uses a colon.
        assertEquals("1-0", activity.textView_football_detail_half_score.getText().toString());
        assertEquals("上海海港 1:0 山东泰山", activity.txt_center_title.getText().toString());
        TabLayout tabs = activity.tabLayout_football_detail;
        String[] titles = {"实况", "情报", "分析", "阵容", "方案"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        // no tips stored for this match, but a line-up: it opens on the line-up
        assertEquals(3, tabs.getSelectedTabPosition());
        // Selecting tab 4 must move the pager to page 4.
        tabs.getTabAt(4).select();
        assertEquals(4, activity.viewPager_football_detail.getCurrentItem());
    }

    @Test
    public void followAsksToSignInThenTogglesTheMatch() throws Exception {
        // Signed out first, so the first click must leave match_follows without a row.
        UserManager.getInstence().cleanUserInfo();
        FootballDetailActivity activity = open(FootballDetailActivity.class, "2712005");
        activity.imageView_right_collected.performClick();
        StandIns.settle();
        assertNull(ApiStandIn.find("match_follows", "match_num", "2712005"));

        // After sign-in the same click creates the follow row and switches the drawable.
        StandIns.signIn("13800000601");
        activity.imageView_right_collected.performClick();
        StandIns.settle();
        assertEquals(R.drawable.icon_match_collected, shadowOf(activity.imageView_right_collected.getDrawable()).getCreatedFromResId());
        assertNotNull(ApiStandIn.find("match_follows", "match_num", "2712005"));
        // a new screen reads the follow back
        FootballDetailActivity again = open(FootballDetailActivity.class, "2712005");
        assertEquals(R.drawable.icon_match_collected, shadowOf(again.imageView_right_collected.getDrawable()).getCreatedFromResId());

        // Clicking again on the second screen removes the row and restores the uncollected icon.
        again.imageView_right_collected.performClick();
        StandIns.settle();
        assertEquals(R.drawable.icon_match_uncollected, shadowOf(again.imageView_right_collected.getDrawable()).getCreatedFromResId());
        assertNull(ApiStandIn.find("match_follows", "match_num", "2712005"));
    }

    @Test
    public void eventsAndTextLiveFollowTheSocket() throws Exception {
        FootballDetailActivity live = open(FootballDetailActivity.class, "2712003");
        View actual = live.actualFragment.getView();
        // This running match has five events and five text live lines.
        assertEquals(5, rows(actual, R.id.recyclerView_football_actual_event));
        assertEquals(5, rows(actual, R.id.recyclerView_football_actual_textlive));
        List<String> shown = texts(actual);
        assertTrue(shown.contains("武磊"));
        assertTrue(shown.contains("进球！奥斯卡直塞，武磊推射破门！"));

        // This match has no events yet, so its event list is empty and the empty view shows.
        FootballDetailActivity quiet = open(FootballDetailActivity.class, "2712007");
        View empty = quiet.actualFragment.getView();
        assertEquals(0, rows(empty, R.id.recyclerView_football_actual_event));
        assertTrue(empty.findViewById(R.id.textView_football_actual_event_empty).isShown());

        // The copy is taken before the push so restore can undo it.
        JSONObject saved = ApiStandIn.copy(ApiStandIn.find("matches", "match_num", "2712007"));
        // Cleared so that the await below passes only for this service's greeting.
        WebSocketClientService.initBean = null;
        ServiceController<WebSocketClientService> socket = Robolectric.buildService(WebSocketClientService.class).create();
        try {
            await(() -> WebSocketClientService.initBean != null);
            // The push holds one event object and one phrase object, plus the score and half
            // fields that drive the header.
            StandIns.post("standin/match", "{\"match_num\":\"2712007\",\"result\":1,\"status\":\"上半场\",\"time_running\":\"12\","
                    + "\"half\":\"1-0\",\"host_score_90\":\"1\",\"guest_score_90\":\"0\","
                    + "\"event\":{\"item_type\":3,\"event_type\":8,\"event_team\":1,\"event_name\":\"进球\",\"scores_all\":\"1:0\",\"time\":12,\"player_name\":\"于子贤\",\"ass_player_name\":\"\"},"
                    + "\"phrase\":{\"time\":\"12'\",\"score\":\"1:0\",\"cn_text\":\"进球！于子贤头球破门。\"}}");
            // Event list, text live list and score are awaited one by one because the push lands
            // on another thread.
            await(() -> rows(empty, R.id.recyclerView_football_actual_event) == 1);
            await(() -> rows(empty, R.id.recyclerView_football_actual_textlive) == 1);
            await(() -> "1:0".equals(quiet.textView_football_detail_score.getText().toString()));
            // Pace joins 上半场 and the minute 12 with no separator.
            assertEquals("上半场12", quiet.textView_football_detail_pace.getText().toString());
            // Once a row exists the empty view is hidden again.
            assertFalse(empty.findViewById(R.id.textView_football_actual_event_empty).isShown());
            assertTrue(texts(empty).contains("于子贤"));
            // the other match's screen ignores the push
            assertEquals(5, rows(actual, R.id.recyclerView_football_actual_event));
            // The first screen keeps its own five events and its own 1:0 score.
            assertEquals("1:0", live.textView_football_detail_score.getText().toString());
        } finally {
            // the goal popup's timers run out, so no event is left queued for a later screen
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            socket.destroy();
            restore(saved);
        }
    }

    @Test
    public void lineupsWithFormationAndInjuries() {
        FootballDetailActivity activity = open(FootballDetailActivity.class, "2712003");
        View lineup = activity.lineupFragment.getView();
        // Each side's formation text comes from the lineup data: 4-3-3 for team 1, 4-4-2 for team
        // 2.
        assertEquals("4-3-3", ((TextView) lineup.findViewById(R.id.textView_football_lineup_formation_team_1)).getText().toString());
        assertEquals("4-4-2", ((TextView) lineup.findViewById(R.id.textView_football_lineup_formation_team_2)).getText().toString());
        List<String> shown = texts(lineup.findViewById(R.id.linearLayout_football_lineup_formation));
        assertTrue(shown.contains("颜骏凌"));
        assertTrue(shown.contains("王大雷"));
        // Three substitutes a side in the alternate lists.
        assertEquals(3, rows(lineup, R.id.recyclerView_football_lineup_alternate_host));
        assertEquals(3, rows(lineup, R.id.recyclerView_football_lineup_alternate_guest));

        // Injury names are read from the information fragment, not the lineup.
        List<String> injuries = texts(activity.informationFragment.getView());
        assertTrue(injuries.contains("王燊超"));
        assertTrue(injuries.contains("孙准浩"));
        assertTrue(injuries.contains("刘彬彬"));
    }

    @Test
    public void analysisShowsHistoryRecentAndSchedule() {
        FootballDetailActivity activity = open(FootballDetailActivity.class, "2712004");
        // 利物浦 and 切尔西 met twice; both have played since and play again
        assertEquals(2, data(activity.analyseFragment.recyclerView_history_battle).size());
        // At least is used so further recent or scheduled matches don't break the check.
        assertTrue(data(activity.analyseFragment.recyclerView_recent_result_team_1).size() >= 2);
        assertTrue(data(activity.analyseFragment.recyclerView_analyse_schedule_team_1).size() >= 1);
    }

    @Test
    public void tipsOfTheMatchOpenOne() {
        FootballDetailActivity activity = open(FootballDetailActivity.class, "2712001");
        assertEquals(4, activity.tabLayout_football_detail.getSelectedTabPosition()); // a match with tips opens on them
        RecyclerView list = activity.resourceFragment.recyclerView_football_resource;
        // This match has three tips, and its title text is among the shown rows.
        assertEquals(3, data(list).size());
        assertTrue(texts(list).contains("英超：曼城主场力克阿森纳"));
        // A click on the first tip must start ResourceDetailsActivity with resource_id 10;
        // getIntExtra defaults to 0, so a missing extra fails the assert.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResourceDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(10, opened.getIntExtra("resource_id", 0));
    }

    @Test
    public void notStartedAndUnknownMatches() {
        FootballDetailActivity coming = open(FootballDetailActivity.class, "2712008");
        // A match not yet started shows VS, hides the half score and opens on the first tab.
        assertEquals("VS", coming.textView_football_detail_score.getText().toString());
        assertFalse(coming.textView_football_detail_half_score.isShown());
        assertEquals(0, coming.tabLayout_football_detail.getSelectedTabPosition());

        // a match number the server does not know: nothing shows, and the follow button waits
        FootballDetailActivity unknown = open(FootballDetailActivity.class, "99");
        // No answer for this number, so the team text stays empty.
        assertEquals("", unknown.textView_resourceDetails_match_team_1.getText().toString());
        unknown.imageView_right_collected.performClick();
        StandIns.settle();
        // After the click no other screen is started and this activity is not finishing.
        assertNull(shadowOf(unknown).getNextStartedActivity());
        assertFalse(unknown.isFinishing());
    }
}
