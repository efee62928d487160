/*
 * Drives the discover tab of the main screen under Robolectric at a fixed 360x640dp xxhdpi size.
 * It checks what the banners, hot-match list, live-room list, expert pager, tip list,
 * popular-expert dialog and new-tip popup show, and which activity each tap starts. Each test
 * opens the tab through discover(), which keeps the MainTabs instance in a field so started() can
 * read intents from its activity and down() can close it. Tests that add or remove rows in
 * ApiStandIn tables undo the change in a finally block, so later tests see the same data. Each
 * test starts signed out and signs in itself when it needs a user.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.expert.activity.SearchExpertActivity;
import com.callatra.qiudashitiyu.live.activity.VideoLivingActivity;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.news.activity.NewsDetailsActivity;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.dialog.PopularExpertDialog;
import base.EventMessage;
import org.greenrobot.eventbus.EventBus;
import standin.ApiStandIn;
import standin.StandIns;

/** The 发现 tab, its expert pager, the popular-expert dialog and new-tip popup, and what it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DiscoverFragmentTest {

    /**
     * Set by discover(). It stays null when a test fails before opening the tab, which is why
     * down() checks it.
     */
    private MainTabs main;

    @Before
    public void up() {
        // Every test starts from the same data with no signed-in user. Tests that need a user call
        // StandIns.signIn afterwards.
        StandIns.up();
        MainTabs.signOut();
        // the popular-expert dialog comes once; tests that are not about it have seen it
        SPUtils.getInstance("sp_other_info").put("recommend_discover_visible", 1);
    }

    @After
    public void down() {
        // Guards the tests that never reached discover().
        if (main != null) main.close();
    }

    /**
     * Builds a fresh MainTabs and opens tab index 1, returning the DiscoverFragment found there.
     * The instance is kept in main for the started(), tapRow and layout calls.
     */
    private DiscoverFragment discover() {
        main = new MainTabs();
        return main.open(1, DiscoverFragment.class);
    }

    /**
     * Pops the next intent recorded by Robolectric's shadow activity, so each call consumes one
     * start. It returns null when nothing was started since the last read, which the blacklist
     * test relies on.
     */
    private Intent started() {
        return shadowOf(main.activity).getNextStartedActivity();
    }

    /**
     * Unchecked cast: the caller's assignment chooses T, for example
     * List<VideoLivingListResultBean.Data>. A wrong T fails only later, with a ClassCastException
     * when an element is read.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView list) {
        // Returns the adapter's data list, not the on-screen children. Header or footer rows are
        // not counted: the red-men list holds 2 experts while child 2 is the more-experts entry.
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    @Test
    public void discoverTabShowsBannersHotMatchesLiveRoomsAndRefreshes() throws Exception {
        DiscoverFragment page = discover();
        // getRealCount leaves out the banner's extra looping pages, so 4 is the number of banners
        // served.
        assertEquals(4, page.banner_discoverFragment.getRealCount());
        RecyclerView matches = page.recyclerView_discoverFragment_match_notice;
        // Only a lower bound, since the exact count follows the matches table. Only the first
        // row's home team is pinned.
        assertTrue(rows(matches).size() >= 2);
        assertEquals("利物浦", ((TextView) matches.getChildAt(0).findViewById(R.id.textView_item_match_notice_team_1)).getText().toString());
        List<VideoLivingListResultBean.Data> rooms = rows(page.rv_hot_living);
        // Three rooms come from the live_rooms table, and the hot-living section is shown because
        // the list is non-empty.
        assertEquals(3, rooms.size());
        assertEquals(View.VISIBLE, page.ll_hot_living.getVisibility());
        assertEquals("老张说球", ((TextView) page.rv_hot_living.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());

        // a room that went on air with the most heat comes first after a pull to refresh
        JSONObject room = new JSONObject().put("room_id", 90).put("expert_id", 4).put("nickname", "西甲观察员")
                .put("title", "西甲：皇马对巴萨").put("heat", 9000).put("live_status", 1).put("match_type", 1).put("match_num", "2712005");
        // The added room is removed in finally even if the refresh throws. The adapter keeps the
        // refreshed rows, so the checks below still see it.
        ApiStandIn.table("live_rooms").add(room);
        try {
            // onRefresh is called directly instead of a swipe. main.layout() follows so the
            // reordered first row has a bound view to read.
            page.onRefresh();
            main.layout();
        } finally {
            ApiStandIn.table("live_rooms").remove(room);
        }
        // The refresh indicator must be cleared once loading ends. Four rooms are now listed: the
        // three from before plus the added one.
        assertFalse(page.refreshLayout_discoverFragment.isRefreshing());
        assertEquals(4, rows(page.rv_hot_living).size());
        assertEquals("西甲：皇马对巴萨", ((TextView) page.rv_hot_living.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void blacklistedRoomIsRefusedWithAToastAndOtherRoomsOpen() throws Exception {
        StandIns.signIn("13800138000"); // the stand-in's user 1, blacklisted in room 3
        DiscoverFragment page = discover();
        List<VideoLivingListResultBean.Data> rooms = rows(page.rv_hot_living);
        // black stays -1 if no room is flagged, and rooms.get(-1) then throws, so the test fails
        // instead of passing without checking. If several rooms are flagged, the last one wins.
        int black = -1;
        for (int i = 0; i < rooms.size(); i++) if (rooms.get(i).is_black() == 1) black = i;
        assertEquals(3, rooms.get(black).getId());

        // Tapping the blacklisted row must show the toast and start nothing, so started() returns
        // null.
        main.tapRow(page.rv_hot_living, black);
        assertEquals("您已被加入黑名单,无法查看当前直播", ShadowToast.getTextOfLatestToast());
        assertNull(started());

        // Row 0 is room 1, not the blacklisted room 3. It opens the live screen with the whole row
        // passed as the serializable IntentBean extra.
        main.tapRow(page.rv_hot_living, 0);
        Intent intent = started();
        assertEquals(VideoLivingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, ((VideoLivingListResultBean.Data) intent.getSerializableExtra("IntentBean")).getId());
    }

    @Test
    public void expertPagerListsRedMenThenEachSportsExperts() {
        DiscoverFragment page = discover();
        // The red-men page is found among the discover tab's child fragments.
        RedManFragment redMen = MainTabs.find(page.getChildFragmentManager(), RedManFragment.class);
        RecyclerView list = redMen.getView().findViewById(R.id.recyclerView_discover_expert);
        // experts on a streak of three or more, then the "more experts" entry
        assertEquals(2, rows(list).size());
        assertEquals("5连红", ((TextView) list.getChildAt(0).findViewById(R.id.textView_item_expert_tag)).getText().toString());
        assertEquals("更多专家", ((TextView) list.getChildAt(2).findViewById(R.id.textView_item_expert_name)).getText().toString());
        main.tapRow(list, 0);
        Intent expert = started();
        assertEquals(ExpertDetailsActivity2.class.getName(), expert.getComponent().getClassName());
        // The first red man is expert 2, passed to the details screen as expert_id. The default 0
        // would mean the extra is missing.
        assertEquals(2, expert.getIntExtra("expert_id", 0));
        main.tapRow(list, 2);
        assertEquals(SearchExpertActivity.class.getName(), started().getComponent().getClassName());

        // Each DiscoverExpertFragment carries its sport in the match_type argument. A value of 1
        // counts as football and any other value as basketball.
        int football = 0;
        int basketball = 0;
        for (androidx.fragment.app.Fragment f : page.getChildFragmentManager().getFragments()) {
            if (!(f instanceof DiscoverExpertFragment)) continue;
            int n = rows((RecyclerView) f.getView().findViewById(R.id.recyclerView_discover_expert)).size();
            if (f.getArguments().getInt("match_type") == 1) football = n; else basketball = n;
        }
        assertEquals(4, football);
        assertEquals(1, basketball);
        // Selecting tab 2 must move the pager to page 2, so tabs and pages stay in the same order.
        page.tabLayout_discoverFragment_expert.getTabAt(2).select();
        assertEquals(2, page.viewPager_discoverFragment_expert.getCurrentItem());
    }

    @Test
    public void popularExpertsAreFollowedAtOnceAndAnEmptyChoiceFollowsNone() throws Exception {
        // A new mobile number gives a user with no follows, so the follow count afterwards equals
        // the number of experts chosen.
        int user = StandIns.signIn(MainTabs.newMobile());
        // Resetting the flag to 0 lets the dialog show on this open.
        SPUtils.getInstance("sp_other_info").put("recommend_discover_visible", 0);
        discover();
        // PopularExpertDialog.dialog is static, so it holds the dialog created by the latest
        // discover().
        TextView follow = PopularExpertDialog.dialog.findViewById(R.id.textView_popular_follow);
        RecyclerView experts = PopularExpertDialog.dialog.findViewById(R.id.recyclerView_popular_expert);
        assertEquals(4, experts.getAdapter().getItemCount());
        assertEquals("一键关注", follow.getText().toString());
        // With the starting selection, one tap follows all four experts. StandIns.settle() runs
        // before the dialog state and the server follows are read.
        follow.performClick();
        StandIns.settle();
        assertFalse(PopularExpertDialog.dialog.isShowing());
        assertEquals(4, MainTabs.follows(user));
        // only once: showing the tab again asks for nobody
        main.open(2, FollowFragment.class);
        main.open(1, DiscoverFragment.class);
        assertFalse(PopularExpertDialog.dialog.isShowing());
        // Closing here lets the second user start from a fresh MainTabs. down() then closes the
        // one built by the second discover().
        main.close();

        // with every expert unticked the button only leads home
        int other = StandIns.signIn(MainTabs.newMobile());
        SPUtils.getInstance("sp_other_info").put("recommend_discover_visible", 0);
        discover();
        experts = PopularExpertDialog.dialog.findViewById(R.id.recyclerView_popular_expert);
        // The dialog window is laid out first so the list has child views whose check boxes can be
        // clicked.
        MainTabs.layout(PopularExpertDialog.dialog.getWindow().getDecorView());
        // Clicking every visible check box unticks all four experts, and the button text switches
        // from 一键关注 to 进入首页.
        for (int i = 0; i < experts.getChildCount(); i++) experts.getChildAt(i).findViewById(R.id.checkBox_popular_expert).performClick();
        follow = PopularExpertDialog.dialog.findViewById(R.id.textView_popular_follow);
        assertEquals("进入首页", follow.getText().toString());
        follow.performClick();
        StandIns.settle();
        assertFalse(PopularExpertDialog.dialog.isShowing());
        // Zero follows shows that the empty choice sent no follow for this user.
        assertEquals(0, MainTabs.follows(other));
    }

    @Test
    public void tipsReleasedSinceTheLastLoadArePoppedUpAndListedFirst() throws Exception {
        DiscoverFragment page = discover();
        // Copies the first tip so the new row has every field, then gives it id 900 and a release
        // time one minute ahead of the clock, so it is newer than anything the first load saw.
        JSONObject tip = ApiStandIn.copy(ApiStandIn.table("resources").get(0)).put("resource_id", 900).put("title", "英超：新鲜出炉的方案")
                .put("release_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(System.currentTimeMillis() + 60000));
        ApiStandIn.table("resources").add(tip);
        try {
            // Switching to the follow tab and back reloads the discover tab, which is when the
            // newer tip is noticed.
            main.open(2, FollowFragment.class);
            main.open(1, DiscoverFragment.class);
        } finally {
            ApiStandIn.table("resources").remove(tip);
        }
        // The popup is taken from the application shadow's latest popup window, since no fragment
        // field exposes it.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView tips = popup.getContentView().findViewById(R.id.textView_tips_newResource);
        // One new tip gives the count 1, and tip 900 also heads the tip list.
        assertEquals("查看1条新方案", tips.getText().toString());
        assertEquals(900, ((ResourceResult) rows(page.recyclerView_discoverFragment_resource).get(0)).getResource_id());
        // Tapping the text dismisses the popup.
        tips.performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void aHotMatchATipAndANewsBannerOpenTheirScreens() {
        DiscoverFragment page = discover();
        // Row 0 of the hot matches is match 2712004, passed as a string match_num extra.
        main.tapRow(page.recyclerView_discoverFragment_match_notice, 0);
        Intent match = started();
        assertEquals(FootballDetailActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("2712004", match.getStringExtra("match_num"));

        RecyclerView tips = page.recyclerView_discoverFragment_resource;
        main.tapRow(tips, 0);
        Intent tip = started();
        assertEquals(ResourceDetailsActivity.class.getName(), tip.getComponent().getClassName());
        // The tip's id travels as an int resource_id extra that equals the first row's id.
        assertEquals(((ResourceResult) rows(tips).get(0)).getResource_id(), tip.getIntExtra("resource_id", 0));

        // the fourth banner is a news item with its comments shown
        page.banner_discoverFragment.setCurrentItem(4, false);
        main.layout();
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. The holder at adapter
        // position 4 is the slide just selected.
        RecyclerView slides = (RecyclerView) page.banner_discoverFragment.getViewPager2().getChildAt(0);
        slides.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent news = started();
        assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
        // The news screen is built from the banner's own intent, which checks that its extras are
        // enough to load the article and its two comments.
        NewsDetailsActivity screen = Robolectric.buildActivity(NewsDetailsActivity.class, news).setup().get();
        StandIns.settle();
        assertEquals("英超半程盘点：争冠悬念仍在", ((TextView) screen.findViewById(R.id.textView_news_title)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.textView_news_content)).getText().toString().contains("直接对话将决定冠军归属"));
        assertEquals("2条评论", ((TextView) screen.findViewById(R.id.textView_news_comment)).getText().toString());

        // an item the server does not have leaves the page empty
        NewsDetailsActivity missing = Robolectric.buildActivity(NewsDetailsActivity.class,
                new Intent(main.activity, NewsDetailsActivity.class).putExtra("nid", 99)).setup().get();
        // The screen gets only an nid extra of 99, which no item has. The title stays empty and
        // the comment count is hidden.
        StandIns.settle();
        assertEquals("", ((TextView) missing.findViewById(R.id.textView_news_title)).getText().toString());
        assertEquals(View.GONE, missing.findViewById(R.id.textView_news_comment).getVisibility());
    }

    @Test
    public void tipTabsFilterBySportAndLoadMoreAsksForTheNextTwenty() throws Exception {
        DiscoverFragment page = discover();
        RecyclerView tips = page.recyclerView_discoverFragment_resource;
        // Total tip count in the data, used as the expected size once every page is loaded.
        int all = ApiStandIn.table("resources").size();
        // page 1: twenty tips, the expert strip in fourth place
        assertEquals(21, rows(tips).size());
        assertEquals(1, ((ResourceResult) rows(tips).get(3)).getData_type());
        // Scrolling to the last row and laying out triggers load more. all + 1 afterwards means
        // the second page brought the remaining tips and the strip row was not added again.
        tips.scrollToPosition(tips.getAdapter().getItemCount() - 1);
        main.layout();
        assertEquals(all + 1, rows(tips).size());

        // Returns to the top before switching tabs, so the new tab's rows bind from position 0.
        tips.scrollToPosition(0);
        main.layout();
        page.tabLayout_discoverFragment_resource.getTabAt(1).select();
        main.layout();
        // A tip counts as football when its match, looked up by match_num in the matches table,
        // has match_type 1.
        int football = 0;
        for (JSONObject tip : ApiStandIn.table("resources")) {
            if (ApiStandIn.find("matches", "match_num", tip.optString("match_num")).optInt("match_type") == 1) football++;
        }
        int rowsSeen = 0;
        for (Object row : rows(tips)) {
            ResourceResult result = (ResourceResult) row;
            // Strip rows carry no schedule to check, so they are skipped and not counted.
            if (result.getData_type() == 1) continue;
            rowsSeen++;
            assertEquals(1, result.getSchedule().get(0).getMatch_type());
        }
        // A sport tab shows at most one page of 20. For example, 25 football tips would give 20
        // rows, and 7 would give 7.
        assertEquals(Math.min(20, football), rowsSeen);

        // a sport with no tips on sale shows none, not the last tab's
        List<JSONObject> basketball = new ArrayList<>();
        for (JSONObject tip : ApiStandIn.table("resources")) {
            if (ApiStandIn.find("matches", "match_num", tip.optString("match_num")).optInt("match_type") == 2) basketball.add(tip);
        }
        // Every basketball tip is removed so tab 2 gets an empty answer, and the list must then be
        // cleared rather than keep the football rows. The tips are put back in finally.
        ApiStandIn.table("resources").removeAll(basketball);
        try {
            page.tabLayout_discoverFragment_resource.getTabAt(2).select();
            main.layout();
            assertEquals(0, rows(tips).size());
        } finally {
            ApiStandIn.table("resources").addAll(basketball);
        }
    }

    @Test
    public void followingFromTheExpertStripNeedsASignIn() throws Exception {
        DiscoverFragment page = discover();
        // While signed out, the follow tap on the strip opens the login screen.
        tapStripFollow(page);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        // signed in (the login screen posts 10001): the tap follows the expert on the server
        int user = StandIns.signIn(MainTabs.newMobile());
        // Posting 10001 by hand stands in for the login screen's event, so the tab reacts to the
        // new sign-in before the second tap.
        EventBus.getDefault().post(new EventMessage<>(10001));
        main.layout();
        tapStripFollow(page);
        assertEquals(1, MainTabs.follows(user));
        // The success toast uses a custom view, so its text is read from tv_tips rather than with
        // getTextOfLatestToast.
        assertEquals("关注成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tips)).getText().toString());
    }

    /**
     * Scrolls the tip list to row 3, the expert strip, and lays it out so
     * findViewHolderForAdapterPosition(3) has a holder. It then taps follow on the strip's first
     * expert and settles pending work.
     */
    private void tapStripFollow(DiscoverFragment page) {
        RecyclerView tips = page.recyclerView_discoverFragment_resource;
        tips.scrollToPosition(3);
        main.layout();
        RecyclerView strip = tips.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.recyclerView_valorous);
        strip.getChildAt(0).findViewById(R.id.textView_item_expert_follow).performClick();
        StandIns.settle();
    }
}
