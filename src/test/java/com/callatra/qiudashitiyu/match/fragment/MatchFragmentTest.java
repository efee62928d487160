package com.callatra.qiudashitiyu.match.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.activity.BasketballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.BasketballSettingActivity;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.FootballSettingActivity;
import com.callatra.qiudashitiyu.match.bean.NewMatchListSection;
import com.callatra.qiudashitiyu.websocket.WebSocketClientService;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.common2.SoundPlayer;
import app.dialog.LeagueFilterDialog;
import app.dialog.MatchEventDialog;
import app.dialog.MatchIndexDialog;
import standin.StandIns;

/** Area B: the 比分 tab (MatchFragment) of the main screen, its filters, follows, live scores and settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MatchFragmentTest {

    private NewMainActivity activity;
    private MatchFragment fragment;

    @Before
    public void up() {
        StandIns.up();
        SPUtils.getInstance("sp_user_info").clear();
        SPUtils.getInstance("sp_other_info").clear();
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
    }

    @After
    public void down() {
        SPUtils.getInstance("sp_user_info").clear();
        SPUtils.getInstance("sp_other_info").clear();
    }

    /** Football and basketball by tab, grouped under date headers, 15 a page. */
    @Test
    public void browsesSportsAndTabsUnderDateHeaders() {
        open();
        // 即时 first: today's and running football matches under today's date
        assertEquals(List.of(day(0), "上海海港", "利物浦", "马德里竞技"), rows());
        assertEquals("1 : 0", ((TextView) row(1).findViewById(R.id.textView_item_football_score)).getText().toString());

        tab(0); // 赛果: finished matches, latest first, one header a date
        assertEquals(List.of(day(-1), "皇家马德里", "曼城", day(-8), "利物浦", day(-9), "阿森纳",
                day(-16), "曼城", day(-23), "切尔西", day(-37), "利物浦"), rows());
        tab(2); // 赛程: later days
        assertEquals(List.of(day(1), "托特纳姆热刺", day(2), "北京国安", day(5), "利物浦", day(6), "切尔西"), rows());

        click(fragment.textView_matchSelect_basketball);
        assertTrue(fragment.textView_matchSelect_basketball.isChecked());
        assertEquals(List.of(day(1), "密尔沃基雄鹿"), rows()); // basketball rows name the guest first
        tab(1);
        assertEquals(List.of(day(0), "辽宁本钢", "浙江稠州"), rows());
    }

    /** Paging: 15 a page; a short page ends paging and the list says so; an empty day shows the empty view. */
    @Test
    public void pagingStopsAtAnEmptyPageAndAnEmptyListShowsTheEmptyView() {
        open();
        tab(0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) fragment.recyclerView_matchList.getAdapter();
        assertEquals(13, adapter.getData().size()); // 7 matches, 6 dates: page 2 came back empty
        assertTrue(texts(fragment.recyclerView_matchList).contains("没有更多数据"));

        // league filter of the results tab naming a league without results: nothing at all
        SPUtils.getInstance("sp_other_info").put("index_result", 0);
        SPUtils.getInstance("sp_other_info").put("football_league_result", "60");
        fragment.onRefresh();
        settle();
        assertEquals(View.VISIBLE, fragment.layout_empty.getVisibility());
        assertEquals(View.GONE, fragment.recyclerView_matchList.getVisibility());

        // switching sport clears the stored filters, and back again the results are all there
        click(fragment.textView_matchSelect_basketball);
        click(fragment.textView_matchSelect_football);
        assertEquals("", SPUtils.getInstance("sp_other_info").getString("football_league_result"));
        assertEquals(13, rows().size());
    }

    /** The filter popup's league filter and handicap filter, kept in sp_other_info. */
    @Test
    public void filtersByLeagueAndByHandicap() {
        open();
        click(fragment.imageView_match_rightScreen);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.linearLayout_match_screen_league));
        Dialog leagues = LeagueFilterDialog.dialog;
        assertTrue(leagues.isShowing());
        RecyclerView list = leagues.findViewById(R.id.recyclerView_league_screen);
        layout(leagues.getWindow().getDecorView());
        // groups X 西甲, Y 英超, Z 中超, all selected at first; untick 西甲 and 中超
        assertEquals(List.of("X", "西甲", "1场", "Y", "英超", "1场", "Z", "中超", "1场"), texts(list).subList(0, 9));
        click(list.findViewHolderForAdapterPosition(1).itemView);
        click(list.findViewHolderForAdapterPosition(5).itemView);
        assertEquals("选中1场(共3场）", ((TextView) leagues.findViewById(R.id.textView_league_description)).getText().toString());
        click(leagues.findViewById(R.id.textView_league_confirm));
        settle();
        assertFalse(leagues.isShowing());
        assertEquals("36", SPUtils.getInstance("sp_other_info").getString("football_league_immediate"));
        assertEquals(List.of(day(0), "利物浦"), rows());

        // handicap (亚盘): pans -1, -0.75, -0.5 of today's matches; pick -1
        click(fragment.imageView_match_rightScreen);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.linearLayout_match_screen_yazhi));
        settle();
        Dialog index = MatchIndexDialog.dialog;
        layout(index.getWindow().getDecorView());
        RecyclerView pans = index.findViewById(R.id.recyclerView_index_screen);
        assertEquals("-1(1)", texts(pans).get(0));
        click(pans.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("选中1场(共3场）", ((TextView) index.findViewById(R.id.textView_index_description)).getText().toString());
        click(index.findViewById(R.id.textView_index_confirm));
        settle();
        assertEquals(1, SPUtils.getInstance("sp_other_info").getInt("index_immediate"));
        assertEquals("-1", SPUtils.getInstance("sp_other_info").getString("football_yazhi_immediate"));
        assertEquals("", SPUtils.getInstance("sp_other_info").getString("football_league_immediate"));
        assertEquals(List.of(day(0), "马德里竞技"), rows());
    }

    /** The filter's mistake: confirming the league filter with nothing ticked stores nothing and keeps the list. */
    @Test
    public void confirmingNoLeagueKeepsTheList() {
        open();
        click(fragment.imageView_match_rightScreen);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.linearLayout_match_screen_league));
        settle();
        Dialog leagues = LeagueFilterDialog.dialog;
        click(leagues.findViewById(R.id.textView_league_reverse_selection));
        assertEquals("选中0场(共3场）", ((TextView) leagues.findViewById(R.id.textView_league_description)).getText().toString());
        click(leagues.findViewById(R.id.textView_league_confirm));
        settle();
        assertFalse(leagues.isShowing());
        assertEquals("", SPUtils.getInstance("sp_other_info").getString("football_league_immediate"));
        assertEquals(4, rows().size());
    }

    /** Signed out, the star opens sign-in; signed in, it follows (the 关注 tab lists it) and unfollows. */
    @Test
    public void followsAndUnfollowsAMatch() throws Exception {
        open();
        click(row(2).findViewById(R.id.imageView_item_football_collected));
        settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        StandIns.signIn("13700000001");
        click(row(2).findViewById(R.id.imageView_item_football_collected));
        settle();
        assertEquals(1, section(2).t.getIs_attention());
        TextView badge = fragment.getView().findViewById(R.id.textView_match_tab_follow_num);
        assertEquals("1", badge.getText().toString());
        tab(3);
        assertEquals(List.of(day(0), "利物浦"), rows());

        click(row(1).findViewById(R.id.imageView_item_football_collected)); // unfollow from the 关注 tab
        settle();
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(List.of(), rows());
        assertTrue(texts(fragment.recyclerView_matchList).contains("去即时比赛看看"));
    }

    /** Following's error path: a stale sign-in is refused by the server and the row stays unfollowed. */
    @Test
    public void aRefusedFollowLeavesTheRow() {
        SPUtils.getInstance("sp_user_info").put("head_token", "expired");
        UserManager.getInstence().updateUserInfo(GsonUtils.fromJson("{\"user_id\":1}", UserInfo.class));
        open();
        click(row(2).findViewById(R.id.imageView_item_football_collected));
        settle();
        assertEquals(0, section(2).t.getIs_attention());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A goal posted to the feed arrives over the socket, patches the row, pops up and sounds. */
    @Test
    public void liveGoalPatchesTheRowWithPopupAndSound() throws Exception {
        ServiceController<WebSocketClientService> service = connectSocket();
        try {
            open();
            StandIns.post("standin/match", "{\"match_num\":\"2712005\",\"result\":1,\"status\":\"上半场\","
                    + "\"time_running\":\"12\",\"host_score_90\":\"1\",\"guest_score_90\":\"0\"}");
            awaitMain(() -> "1:0".equals(section(3).t.getScore_all()));
            settle();
            assertEquals("1 : 0", ((TextView) row(3).findViewById(R.id.textView_item_football_score)).getText().toString());

            Dialog popup = MatchEventDialog.dialog;
            assertTrue(popup.isShowing());
            assertEquals(List.of("12'", "马德里竞技", "1", "-", "0", "塞维利亚"), texts(popup.findViewById(R.id.recyclerView_dialog_matchEvent)));
            SoundPool sounds = ReflectionHelpers.getField(SoundPlayer.getInstance(activity), "soundPool");
            shadowOf(sounds).notifyResourceLoaded(R.raw.sound_bicyclebel, true);
            assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.sound_bicyclebel));

            // closed by a touch outside, then the next goal pops up and keeps its own time
            popup.dismiss();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            StandIns.post("standin/match", "{\"match_num\":\"2712005\",\"time_running\":\"30\",\"host_score_90\":\"2\"}");
            awaitMain(() -> MatchEventDialog.dialog != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(MatchEventDialog.dialog.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the popup closes by itself
            assertNull(MatchEventDialog.dialog);
        } finally {
            StandIns.post("standin/match", "{\"match_num\":\"2712005\",\"result\":0,\"status\":\"\",\"time_running\":\"\","
                    + "\"host_score_90\":\"\",\"guest_score_90\":\"\",\"score_all\":\"\"}");
            drain(service);
        }
    }

    /** The live rules: a red card with its popup turned off in 足球设置 pops nothing; a basketball push leaves football rows. */
    @Test
    public void redCardWithTipsOffAndOtherSportPushesLeaveTheScreen() throws Exception {
        ServiceController<WebSocketClientService> service = connectSocket();
        try {
            open();
            FootballSettingActivity settings = Robolectric.buildActivity(FootballSettingActivity.class).setup().get();
            ((CompoundButton) settings.findViewById(R.id.switch_setting_red_tips)).performClick();
            assertEquals(0, UserManager.getInstence().getFootballConfigInfo().getRed_notice().getRed_is_tips());
            settings.finish();

            StandIns.post("standin/match", "{\"match_num\":\"2712003\",\"host_red\":\"1\"}");
            awaitMain(() -> "1".equals(section(1).t.getHost_red()));
            assertNull(MatchEventDialog.dialog);

            StandIns.post("standin/match", "{\"match_num\":\"3712002\",\"host_score_all\":\"40\"}");
            StandIns.post("standin/match", "{\"match_num\":\"2712003\",\"host_yellow\":\"2\"}");
            awaitMain(() -> "2".equals(section(1).t.getHost_yellow()));
            assertEquals("1:0", section(1).t.getScore_all());
            assertNull(MatchEventDialog.dialog); // a basketball score never pops up
        } finally {
            StandIns.post("standin/match", "{\"match_num\":\"2712003\",\"host_red\":\"0\",\"host_yellow\":\"1\"}");
            StandIns.post("standin/match", "{\"match_num\":\"3712002\",\"host_score_all\":\"36\"}");
            drain(service);
        }
    }

    /** A row opens its sport's detail screen; the gear opens that sport's settings, whose switches are kept. */
    @Test
    public void opensDetailAndSettingsScreens() {
        open();
        click(row(1));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FootballDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2712003", detail.getStringExtra("match_num"));
        click(activity.findViewById(R.id.imageView_match_leftSetting));
        assertEquals(FootballSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(fragment.textView_matchSelect_basketball);
        click(row(1));
        detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BasketballDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3712002", detail.getStringExtra("match_num"));
        click(activity.findViewById(R.id.imageView_match_leftSetting));
        Intent setting = shadowOf(activity).getNextStartedActivity();
        assertEquals(BasketballSettingActivity.class.getName(), setting.getComponent().getClassName());

        BasketballSettingActivity screen = Robolectric.buildActivity(BasketballSettingActivity.class, setting).setup().get();
        assertEquals("篮球设置", screen.mainTitle.getText().toString());
        CompoundButton ranking = screen.findViewById(R.id.switch_setting_show_ranking);
        assertTrue(ranking.isChecked());
        ranking.performClick();
        assertEquals(0, UserManager.getInstence().getBasketballConfigInfo().getShow_ranking());
        assertEquals(1, UserManager.getInstence().getFootballConfigInfo().getShow_ranking()); // football keeps its own
    }

    // --- helpers ---

    private void open() {
        activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MatchFragment) fragment = (MatchFragment) f;
        }
        assertNotNull(fragment);
        settle();
    }

    private void settle() {
        layout(activity.getWindow().getDecorView());
        StandIns.settle();
        layout(activity.getWindow().getDecorView());
    }

    private static void layout(View view) {
        int width = view.getWidth() > 0 ? view.getWidth() : 360;
        int height = view.getHeight() > 0 ? view.getHeight() : 2000;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (activity != null) settle();
    }

    private void tab(int position) {
        fragment.tabLayout_match.getTabAt(position).select();
        settle();
    }

    /** The header of the day so many days from today (the stand-in moves its matches to this day). */
    private static String day(int days) {
        return "#" + LocalDate.now().plusDays(days);
    }

    /** The list as a user reads it: "#date" for a header, else the team named first in the row. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        if (fragment.recyclerView_matchList.getVisibility() != View.VISIBLE) return rows;
        for (int i = 0; i < ((BaseQuickAdapter<?, ?>) fragment.recyclerView_matchList.getAdapter()).getData().size(); i++) {
            NewMatchListSection s = section(i);
            // basketball rows show the guest team first
            rows.add(s.isHeader ? "#" + s.header : s.t.getMatch_type() == 1 ? s.t.getHost_team_name() : s.t.getGuest_team_name());
        }
        return rows;
    }

    private NewMatchListSection section(int position) {
        return (NewMatchListSection) ((BaseQuickAdapter<?, ?>) fragment.recyclerView_matchList.getAdapter()).getData().get(position);
    }

    private View row(int position) {
        RecyclerView list = fragment.recyclerView_matchList;
        list.scrollToPosition(position);
        layout(activity.getWindow().getDecorView());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    /** Starts the socket service as the system would and waits for the server's greeting. */
    private static ServiceController<WebSocketClientService> connectSocket() throws InterruptedException {
        WebSocketClientService.initBean = null;
        ServiceController<WebSocketClientService> service = Robolectric.buildService(WebSocketClientService.class).create();
        long end = System.currentTimeMillis() + 10000;
        while (WebSocketClientService.initBean == null && System.currentTimeMillis() < end) Thread.sleep(20);
        assertNotNull(WebSocketClientService.initBean);
        return service;
    }

    /**
     * Lets the pushes still under way reach the main looper, then stops the service: an EventBus
     * delivery left queued when a test ends would hold back those of later tests.
     */
    private static void drain(ServiceController<WebSocketClientService> service) throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        service.destroy();
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the condition holds (pushes arrive on the socket's thread). */
    private void awaitMain(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        assertTrue("nothing arrived; socket greeted: " + WebSocketClientService.initBean, condition.getAsBoolean());
    }
}
