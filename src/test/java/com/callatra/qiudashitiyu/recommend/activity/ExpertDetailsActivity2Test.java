/*
 * Drives the expert detail screen under Robolectric against the data ExpertScreens.up prepares,
 * checking the header, the plan lists inside ExpertPlanFragment and the follow button. Each test
 * builds the activity through open, which passes an expert id and tab 0 and then calls
 * ExpertScreens.settle before any view is read. The follow test depends on sign-in state: a page
 * built while signed out keeps that state, so it signs in and builds a fresh page before
 * following.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.dialog.CommonDialogManager;
import app.expert.ExpertScreens;
import expert.ExpertPlanFragment;
import standin.StandIns;

/** An expert's page with his newest plans, his history and his recent records. */
@RunWith(RobolectricTestRunner.class)
public class ExpertDetailsActivity2Test {

    @Before
    public void up() {
        ExpertScreens.up();
    }

    /**
     * Builds, creates and resumes the activity with the two extras it reads; the settle step runs
     * before the page is handed back, so no test reads the header or lists ahead of it.
     */
    private static ExpertDetailsActivity2 open(int expertId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertDetailsActivity2.class)
                .putExtra("expert_id", expertId).putExtra("tab", 0);
        ExpertDetailsActivity2 page = Robolectric.buildActivity(ExpertDetailsActivity2.class, intent).setup().get();
        ExpertScreens.settle(page);
        return page;
    }

    /**
     * Casts the found view to TextView, so an id that is missing or not a text view fails the test
     * with an exception rather than an assertion.
     */
    private static String text(ExpertDetailsActivity2 page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void pageShowsTheExpertHisPlansAndRecentRecords() {
        ExpertDetailsActivity2 page = open(2);
        assertEquals("老张说球", text(page, R.id.textView_expert_name));
        assertEquals("英超专家", text(page, R.id.textView_expert_identity));
        assertEquals("9", text(page, R.id.msgCount_tv));

        // The plans live in a fragment, so its binding and adapters are reached through
        // ExpertScreens.find rather than through the activity.
        ExpertPlanFragment plans = ExpertScreens.find(page, ExpertPlanFragment.class);
        assertEquals("最新方案(3)", plans.viewBinding.newRecommendTitle.getText().toString());
        assertEquals(3, plans.newRecommendAdapter.getData().size());
        assertEquals(6, plans.historyRecommendAdapter.getData().size());
        List<String> records = ExpertScreens.texts(plans.viewBinding.betStatusRecycler, R.id.textView_item_bet_status);
        // Sorted because only the mix of results is asserted, not the order the list shows them
        // in: five reds and one black.
        Collections.sort(records);
        assertEquals(Arrays.asList("红", "红", "红", "红", "红", "黑"), records);

        // a plan opens its tip page
        RecyclerView newest = plans.viewBinding.newRecommendRecycler;
        // Position 0 must already have a laid-out view holder, otherwise this dereferences null.
        newest.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent tip = shadowOf(page).getNextStartedActivity();
        assertEquals(ResourceDetailsActivity.class.getName(), tip.getComponent().getClassName());
        assertTrue(tip.getIntExtra("resource_id", 0) > 0);
    }

    @Test
    public void followNeedsSignInThenSwitchesAndUnfollowAsksFirst() throws Exception {
        ExpertDetailsActivity2 page = open(3);
        page.findViewById(R.id.textView_follow).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The first page was built signed out, so after signing in a new page is opened to read
        // the signed-in follow state.
        StandIns.signIn("13700000021");
        page = open(3);
        // The fans count is read before the click, so the checks hold whatever the starting count
        // is: following adds one, and unfollowing after confirming brings it back.
        int fans = Integer.parseInt(text(page, R.id.fansCount));
        assertEquals("关注", text(page, R.id.textView_follow));
        page.findViewById(R.id.textView_follow).performClick();
        ExpertScreens.settle(page);
        assertEquals("已关注", text(page, R.id.textView_follow));
        assertEquals(String.valueOf(fans + 1), text(page, R.id.fansCount));

        // Unfollowing does not act at once: it opens a confirm dialog, reached through
        // CommonDialogManager.currentDialog, and only its confirm button reverts the state.
        page.findViewById(R.id.textView_follow).performClick();
        assertTrue(CommonDialogManager.currentDialog.isShowing());
        CommonDialogManager.currentDialog.findViewById(R.id.button_type2_confirm).performClick();
        ExpertScreens.settle(page);
        assertEquals("关注", text(page, R.id.textView_follow));
        assertEquals(String.valueOf(fans), text(page, R.id.fansCount));
    }

    @Test
    public void unknownExpertLeavesThePageEmpty() {
        // Id 999 has no expert, so the name stays empty and the history and recent-record lists
        // hold no rows.
        ExpertDetailsActivity2 page = open(999);
        assertEquals("", text(page, R.id.textView_expert_name));
        ExpertPlanFragment plans = ExpertScreens.find(page, ExpertPlanFragment.class);
        assertEquals(0, plans.historyRecommendAdapter.getData().size());
        assertEquals(0, plans.nearTenBetAdapter.getData().size());
    }
}
