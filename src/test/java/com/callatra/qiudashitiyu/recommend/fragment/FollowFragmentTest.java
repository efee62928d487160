/*
 * Checks the follow tab's two child pages, followed experts and followed tips. It covers a
 * signed-out user, and a new user who follows and then unfollows an expert. open() builds a
 * MainTabs, opens tab index 2 and keeps both child pages in fields so tests can read their views.
 * down() closes that MainTabs, so every test must call open() first. Counts of rows and follows
 * are checked against the ApiStandIn tables.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.recommend.bean.HotExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dialog.CommonDialogManager;
import standin.ApiStandIn;
import standin.StandIns;

/** The 关注 tab, its followed experts and followed tips, and the not-logged-in panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FollowFragmentTest {

    private MainTabs main;
    /**
     * Both pages are set by open(), found among the follow fragment's child fragments.
     */
    private FollowExpertFragment experts;
    private FollowResourceFragment tips;

    @Before
    public void up() {
        StandIns.up();
        MainTabs.signOut();
        // Marks the discover tab's popular-expert dialog as seen so it does not appear over these
        // tests.
        SPUtils.getInstance("sp_other_info").put("recommend_discover_visible", 1);
    }

    @After
    public void down() {
        main.close();
    }

    private void open() {
        main = new MainTabs();
        FollowFragment follow = main.open(2, FollowFragment.class);
        experts = MainTabs.find(follow.getChildFragmentManager(), FollowExpertFragment.class);
        tips = MainTabs.find(follow.getChildFragmentManager(), FollowResourceFragment.class);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    @Test
    public void signedOutBothPagesShowTheLoginPanelAndExpertsToFollow() {
        open();
        assertEquals(View.VISIBLE, experts.layout_no_login.getVisibility());
        assertEquals(View.GONE, experts.linearLayout_follow_expert.getVisibility());
        // While signed out, the hot-expert list offers every expert in the experts table.
        assertEquals(ApiStandIn.table("experts").size(), rows(experts.recyclerView_hotExpert).size());
        assertEquals(View.VISIBLE, tips.layout_no_login.getVisibility());
        assertEquals(View.GONE, tips.recyclerView_followExpertResource.getVisibility());

        // The login link on the tips page opens the login screen.
        tips.layout_no_login.findViewById(R.id.textView_follow_not_login).performClick();
        StandIns.settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followingAnExpertFillsBothPagesAndUnfollowingEmptiesThem() throws Exception {
        // A new mobile number gives a user with no follows, so the empty-follow panel shows.
        int user = StandIns.signIn(MainTabs.newMobile());
        open();
        assertEquals(View.VISIBLE, experts.layout_no_followExpert.getVisibility());
        assertEquals(View.GONE, experts.layout_no_login.getVisibility());
        // The first hot expert's id, used to check that every followed tip belongs to that expert.
        int expertId = ((HotExpertResultBean.HotExpert) rows(experts.recyclerView_hotExpert).get(0)).getExpert_id();

        // Following from the hot list happens at once, with no confirm dialog.
        main.tapInRow(experts.recyclerView_hotExpert, 0, R.id.imageView_expert_follow);
        main.layout();
        assertEquals(1, MainTabs.follows(user));
        // the follow event reloads both pages
        assertEquals(View.VISIBLE, experts.linearLayout_follow_expert.getVisibility());
        assertEquals(1, rows(experts.recyclerView_followExpert).size());
        int own = 0;
        for (JSONObject tip : ApiStandIn.table("resources")) if (tip.optInt("expert_id") == expertId) own++;
        List<ResourceResult> followed = rows(tips.recyclerView_followExpertResource);
        // The tips page shows at most 10: an expert with 12 tips on sale shows 10, and one with 3
        // shows 3.
        assertEquals(Math.min(10, own), followed.size());
        for (ResourceResult tip : followed) assertEquals(expertId, tip.getExpert().getExpert_id());

        // unfollowing asks first
        main.tapInRow(experts.recyclerView_followExpert, 0, R.id.imageView_expert_follow);
        // Still 1 here because unfollowing waits for the confirm button in
        // CommonDialogManager.currentDialog.
        assertEquals(1, MainTabs.follows(user));
        CommonDialogManager.currentDialog.findViewById(R.id.button_type2_confirm).performClick();
        StandIns.settle();
        main.layout();
        assertEquals(0, MainTabs.follows(user));
        assertEquals(View.VISIBLE, experts.layout_no_followExpert.getVisibility());
        // The data list is empty, so child 0 is the adapter's empty view carrying the no-follow
        // text.
        assertTrue(rows(tips.recyclerView_followExpertResource).isEmpty());
        assertEquals("关注的专家暂无方案", ((TextView) tips.recyclerView_followExpertResource.getChildAt(0)
                .findViewById(R.id.textView_follow_not_follow)).getText().toString());
    }
}
