/*
 * Drives the basketball detail screen with the helpers imported from FootballDetailActivityTest,
 * opening each match by match_num and reading the header, tab strip and the views of the actual,
 * statistics and lineup fragments. The follow test signs in before clicking the star and checks
 * both the drawable and the match_follows table after each toggle. The socket test clears
 * initBean, creates WebSocketClientService and waits for its greeting. It then posts a change for
 * one match, waits on the main looper for each effect, and restores the record in finally.
 */
package com.callatra.qiudashitiyu.match.activity;

import static com.callatra.qiudashitiyu.match.activity.FootballDetailActivityTest.await;
import static com.callatra.qiudashitiyu.match.activity.FootballDetailActivityTest.open;
import static com.callatra.qiudashitiyu.match.activity.FootballDetailActivityTest.rows;
import static com.callatra.qiudashitiyu.match.activity.FootballDetailActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.websocket.WebSocketClientService;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import standin.ApiStandIn;
import standin.StandIns;

/** The basketball detail screen (guest first), opened as the match list opens it. */
@RunWith(RobolectricTestRunner.class)
public class BasketballDetailActivityTest {

    @Before
    public void up() {
        StandIns.up();
        // Runs after StandIns.up so every test starts with privacy_policy already stored as true
        // before any screen opens.
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
    }

    @Test
    public void headerScoreTabsAndFollow() throws Exception {
        // The header names the guest team first, marked (客).
        BasketballDetailActivity activity = open(BasketballDetailActivity.class, "3712002");
        assertEquals("(客)辽宁本钢", activity.textView_resourceDetails_match_team_1.getText().toString());
        assertEquals("广东宏远", activity.textView_resourceDetails_match_team_2.getText().toString());
        assertEquals("CBA", activity.textView_left_league.getText().toString());
        assertEquals("36:36", activity.textView_basketball_detail_score.getText().toString());
        // Pace joins the period and the clock with no separator: 第二节 plus 05:12.
        assertEquals("第二节05:12", activity.textView_basketball_detail_pace.getText().toString());
        TabLayout tabs = activity.tabLayout_basketball_detail;
        String[] titles = {"实况", "统计", "分析", "阵容", "方案"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());

        // Signing in comes before the star click; each click is followed by settle so the answer
        // arrives before the drawable is read.
        StandIns.signIn("13800000602");
        activity.imageView_right_collected.performClick();
        StandIns.settle();
        assertEquals(R.drawable.icon_match_collected, shadowOf(activity.imageView_right_collected.getDrawable()).getCreatedFromResId());
        activity.imageView_right_collected.performClick();
        StandIns.settle();
        assertEquals(R.drawable.icon_match_uncollected, shadowOf(activity.imageView_right_collected.getDrawable()).getCreatedFromResId());
        // After the second click match_follows has no row for this match, so the unfollow reached
        // the stored data and not only the icon.
        assertNull(ApiStandIn.find("match_follows", "match_num", "3712002"));
    }

    @Test
    public void scoreTableAndTextLiveFollowTheSocket() throws Exception {
        BasketballDetailActivity live = open(BasketballDetailActivity.class, "3712002");
        View actual = live.actualFragment.getView();
        assertEquals(2, rows(actual, R.id.recyclerView_basketball_actual_scores));
        List<String> shown = texts(actual);
        // guest row first: name, four periods, overtime, total
        int guest = shown.indexOf("辽宁本钢");
        // A worked row: 21 and 15 for the first two periods, empty strings for the unplayed
        // periods and overtime, and 36 as the total (21 + 15); texts keeps empty cells, which is
        // why exactly seven entries line up.
        assertEquals(List.of("辽宁本钢", "21", "15", "", "", "", "36"), shown.subList(guest, guest + 7));
        assertEquals(4, rows(actual, R.id.recyclerView_basketball_actual_textlive));

        // A match not under way shows VS instead of a score, and its text live empty view is
        // shown.
        BasketballDetailActivity coming = open(BasketballDetailActivity.class, "3712003");
        assertEquals("VS", coming.textView_basketball_detail_score.getText().toString());
        View empty = coming.actualFragment.getView();
        assertTrue(empty.findViewById(R.id.textView_basketball_actual_textlive_empty).isShown());

        // A copy is kept before the push changes the record, so the finally block can put it back.
        JSONObject saved = ApiStandIn.copy(ApiStandIn.find("matches", "match_num", "3712003"));
        // Cleared first so the await below passes only once this service has received its
        // greeting.
        WebSocketClientService.initBean = null;
        ServiceController<WebSocketClientService> socket = Robolectric.buildService(WebSocketClientService.class).create();
        try {
            await(() -> WebSocketClientService.initBean != null);
            StandIns.post("standin/match", "{\"match_num\":\"3712003\",\"result\":1,\"status\":\"第一节\",\"time_running\":\"09:30\","
                    + "\"host_score_all\":\"2\",\"guest_score_all\":\"0\",\"ascore\":[\"2\",\"\",\"\",\"\"],\"bscore\":[\"0\",\"\",\"\",\"\"],"
                    + "\"phrase\":[{\"time\":\"09:30\",\"score\":\"0:2\",\"period\":\"1\",\"cn_text\":\"上海久事篮下得分。\"}]}");
            // Pushes arrive on another thread, so each effect is awaited on the main looper rather
            // than asserted at once.
            await(() -> rows(empty, R.id.recyclerView_basketball_actual_textlive) == 1);
            // The score text puts host_score_all first, 2:0, although the header names the guest
            // first.
            await(() -> "2:0".equals(coming.textView_basketball_detail_score.getText().toString()));
            assertEquals("第一节09:30", coming.textView_basketball_detail_pace.getText().toString());
            // A text live row joins the phrase score inside 比分【】 with cn_text; here that gives
            // 0:2, the reverse of the header's 2:0.
            assertTrue(texts(empty).contains("比分【0:2】上海久事篮下得分。"));
            // The first screen keeps its four rows, so a push for another match_num leaves it
            // unchanged.
            assertEquals(4, rows(actual, R.id.recyclerView_basketball_actual_textlive));
        } finally {
            // Destroy and restore run even when an await fails, so later tests see the match as
            // stored.
            socket.destroy();
            FootballDetailActivityTest.restore(saved);
        }
    }

    @Test
    public void teamAndPlayerStatisticsAndLineups() {
        BasketballDetailActivity activity = open(BasketballDetailActivity.class, "3712002");
        View stats = activity.statisticsFragment.getView();
        assertEquals(6, rows(stats, R.id.recyclerView_basketball_statistics_team));
        assertEquals(3, rows(stats, R.id.recyclerView_basketball_statistics_guest));
        assertEquals(3, rows(stats, R.id.recyclerView_basketball_statistics_host));
        List<String> shown = texts(stats);
        assertTrue(shown.contains("投篮命中"));
        // Order is checked by index in the flattened texts, not just presence.
        assertTrue(shown.indexOf("赵继伟") < shown.indexOf("胡明轩"));

        View lineup = activity.lineupFragment.getView();
        // Names are read only under the formation layout, so players in the alternate lists don't
        // count here.
        List<String> players = texts(lineup.findViewById(R.id.linearLayout_basketball_lineup_formation));
        assertTrue(players.contains("赵睿"));
        assertTrue(players.contains("弗格"));
        assertEquals(2, rows(lineup, R.id.recyclerView_basketball_lineup_alternate_host));
        assertEquals(2, rows(lineup, R.id.recyclerView_basketball_lineup_alternate_guest));

        // a match without statistics or line-ups shows their empty states
        BasketballDetailActivity coming = open(BasketballDetailActivity.class, "3712004");
        // A match without statistics gives zero team rows, and the lineup shows its empty layout.
        assertEquals(0, rows(coming.statisticsFragment.getView(), R.id.recyclerView_basketball_statistics_team));
        assertTrue(coming.lineupFragment.getView().findViewById(R.id.layout_basketball_lineup_empty).isShown());
    }
}
