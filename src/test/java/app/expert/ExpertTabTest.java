/*
 * Drives the expert tab of the main screen on a fixed 360x640dp xxhdpi configuration. Every test
 * starts signed out through ExpertScreens.up(), reaches the tab through expertTab(), and finds the
 * tab's pages by their "android:switcher:" fragment tag. Follow changes are checked twice: on
 * screen, and in ApiStandIn's expert_follows table through follows(). Search is tested by starting
 * SearchExpertActivity from the intent the tab fires.
 */
package app.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.expert.activity.SearchExpertActivity;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.dialog.CommonDialogManager;
import standin.ApiStandIn;
import standin.StandIns;

/**
 * The expert tab of the main screen: the continued-red and fans rankings, follow and
 * unfollow, the followed experts and the expert search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ExpertTabTest {

    @Before
    public void up() {
        // Starts each test with no user signed in, which is why the first follow tap below opens
        // the login screen.
        ExpertScreens.up();
    }

    @Test
    public void rankingsListExpertsByContinuedRedAndByFans() {
        ExpertMainFragment tab = expertTab();
        // the tab opens on its second page, the continued-red ranking
        assertEquals(1, tab.binding.viewPager.getCurrentItem());
        // Page 1 is cast to ContinuedRedFragment. The fans ranking at page 2 uses the same class.
        RecyclerView list = ((ContinuedRedFragment) page(tab, 1)).binding.recyclerView;
        assertEquals(Arrays.asList("老张说球", "篮球数据哥", "西甲观察员", "冷门猎手"), ExpertScreens.texts(list, R.id.tv_name));
        assertEquals(Arrays.asList("5", "3", "1", "1"), ExpertScreens.texts(list, R.id.redCount));
        assertEquals("他有3篇在售方案", ((TextView) ExpertScreens.rowView(list, 0, R.id.newfa)).getText().toString());
        // the first three wear a medal, the fourth shows its rank
        assertEquals(View.VISIBLE, ExpertScreens.rowView(list, 2, R.id.redIm).getVisibility());
        assertEquals(View.GONE, ExpertScreens.rowView(list, 2, R.id.index).getVisibility());
        // The first row without a medal shows its rank, position 3 plus one.
        assertEquals("4", ((TextView) ExpertScreens.rowView(list, 3, R.id.index)).getText().toString());

        tab.binding.tabLayout.getTabAt(2).select();
        // Selecting a tab only switches pages; settle lets the new page fetch its data and bind
        // its rows.
        ExpertScreens.settle(tab.getActivity());
        list = ((ContinuedRedFragment) page(tab, 2)).binding.recyclerView;
        assertEquals(Arrays.asList("老张说球", "篮球数据哥", "西甲观察员", "冷门猎手"), ExpertScreens.texts(list, R.id.tv_name));
        // On the fans page, redCount carries a "粉丝" suffix instead of a bare count.
        assertTrue(ExpertScreens.texts(list, R.id.redCount).get(3).endsWith("粉丝"));
    }

    @Test
    public void followNeedsSignInThenShowsInFollowedListAndUnfollowAsksFirst() throws Exception {
        ContinuedRedFragment red = (ContinuedRedFragment) page(expertTab(), 1);
        // Signed out, a follow tap opens LoginActivity instead of following.
        ExpertScreens.rowView(red.binding.recyclerView, 1, R.id.follow_no).performClick();
        Intent login = shadowOf(red.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // signIn returns the new user's id, which follows() matches against table rows. The tab is
        // then rebuilt so that it loads as that user.
        int userId = StandIns.signIn("13700000011");
        ExpertMainFragment tab = expertTab();
        red = (ContinuedRedFragment) page(tab, 1);
        ExpertScreens.rowView(red.binding.recyclerView, 0, R.id.follow_no).performClick();
        ExpertScreens.settle(red.getActivity());
        assertEquals(View.VISIBLE, ExpertScreens.rowView(red.binding.recyclerView, 0, R.id.yesFollow).getVisibility());
        // Following row 0 is recorded for expert id 2.
        assertTrue(follows(userId, 2));

        tab.binding.tabLayout.getTabAt(0).select();
        ExpertScreens.settle(tab.getActivity());
        FollowExpertFragment followed = (FollowExpertFragment) page(tab, 0);
        RecyclerView list = followed.binding.recyclerView;
        assertEquals(Arrays.asList("老张说球"), ExpertScreens.texts(list, R.id.tv_name));
        // The "5连红" here matches the count of 5 that the ranking showed for the same expert.
        assertEquals("5连红", ((TextView) ExpertScreens.rowView(list, 0, R.id.red_tv)).getText().toString());
        // three tips on sale: two shown until "more" is tapped
        assertEquals("展开查看更多方案（1）", ((TextView) ExpertScreens.rowView(list, 0, R.id.tvMore)).getText().toString());
        ExpertScreens.rowView(list, 0, R.id.llyMore).performClick();
        ExpertScreens.settle(followed.getActivity());
        // Once expanded, the "more" bar turns INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, ExpertScreens.rowView(list, 0, R.id.llyMore).getVisibility());

        ExpertScreens.rowView(list, 0, R.id.imageView_expert_follow).performClick();
        // Unfollowing first opens a confirmation dialog. The table still holds the follow until it
        // is confirmed.
        assertTrue(CommonDialogManager.currentDialog.isShowing());
        assertTrue(follows(userId, 2));
        CommonDialogManager.currentDialog.findViewById(R.id.button_type2_confirm).performClick();
        ExpertScreens.settle(followed.getActivity());
        // After confirmation, the bound model's is_follow_expert drops to 0 and the row leaves the
        // table.
        assertEquals(0, followed.expertList.get(0).getIs_follow_expert());
        assertFalse(follows(userId, 2));
    }

    @Test
    public void searchFindsExpertsByPartOfTheirNameAndOpensTheirPage() {
        ExpertMainFragment tab = expertTab();
        tab.binding.llSearch.performClick();
        Intent opened = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(SearchExpertActivity.class.getName(), opened.getComponent().getClassName());
        SearchExpertActivity search = Robolectric.buildActivity(SearchExpertActivity.class, opened).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView_search_expert);
        EditText input = search.findViewById(R.id.editText_search_expert);

        // an empty keyword asks for a name and sends nothing
        input.setText("  ");
        search.findViewById(R.id.textView_search_expert).performClick();
        ExpertScreens.settle(search);
        // The toast has a custom view, so its text is read from tv_tips.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tips);
        assertEquals("请输入专家名称", toast.getText().toString());
        // A blank keyword sends no request, so the adapter stays empty.
        assertEquals(0, list.getAdapter().getItemCount());

        input.setText("球");
        search.findViewById(R.id.textView_search_expert).performClick();
        ExpertScreens.settle(search);
        // "球" matches part of each name, and only these two experts contain it.
        assertEquals(Arrays.asList("老张说球", "篮球数据哥"), ExpertScreens.texts(list, R.id.tv_name));
        // Search rows do not show the ranking medal.
        assertEquals(View.GONE, ExpertScreens.rowView(list, 0, R.id.redIm).getVisibility());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping the row at position 1 opens ExpertDetailsActivity2 with expert_id 3.
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(ExpertDetailsActivity2.class.getName(), page.getComponent().getClassName());
        assertEquals(3, page.getIntExtra("expert_id", 0));

        input.setText("无此人");
        search.findViewById(R.id.textView_search_expert).performClick();
        ExpertScreens.settle(search);
        // A keyword with no match empties the list and shows the empty-state text.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.textView_search_expert_empty).getVisibility());
    }

    /** The main screen's expert tab, its pages laid out and their answers arrived. */
    private static ExpertMainFragment expertTab() {
        // Tab index 6 of the main TabLayout holds ExpertMainFragment.
        return ExpertScreens.find(ExpertScreens.mainOnTab(6), ExpertMainFragment.class);
    }

    /** The tab's page at the given position, as its pager holds it. */
    private static Fragment page(ExpertMainFragment tab, int position) {
        // The tag is "android:switcher:" plus the pager id plus the position; position 1 ends in
        // ":1". The method returns null if no page is held under that tag.
        return tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    private static boolean follows(int userId, int expertId) {
        // A linear scan over every table row. It returns true on the first row matching both ids,
        // and false when none match or the table is empty.
        for (org.json.JSONObject row : ApiStandIn.table("expert_follows")) {
            if (row.optInt("user_id") == userId && row.optInt("expert_id") == expertId) return true;
        }
        return false;
    }
}
