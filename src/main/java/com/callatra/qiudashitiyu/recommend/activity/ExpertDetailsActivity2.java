/*
 * Shows one expert's profile header above a pager whose only page is that expert's plan list, and
 * lets a signed-in user follow or unfollow the expert. start packs expert_id and tab into the
 * Intent, and initData reads them back. initListeners binds the views and wires clicks and
 * pull-to-refresh, then initViews builds the pager and asks the presenter for the profile.
 * showExpertDetails keeps the result in expertDetails and fills the header. The follow flow reads
 * that stored value to decide whether to confirm first, and onFollowToggled reads it to choose
 * follow or cancelFollow, then reloads the profile so the stored state and the button catch up.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.bean.ExpertBetRecordChartResult;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsResult;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertNearTenRecordResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.common.NotificationHelper;
import app.common2.ImageLoader;
import app.common2.ToastUtils;
import app.dialog.CommonDialogManager;
import app.dialog.LoginManager;
import base.EventMessage;
import expert.ExpertPlanFragment;
import presenters.ExpertPlanPresenter;
import ui.binding.ExpertDetailBinding;
import views.ExpertPlanView;

/**
 * An expert's page: his head, name, title, introduction, fans and plan count, the follow button,
 * and his plans (ExpertPlanFragment) as the tab below.
 */
public class ExpertDetailsActivity2 extends BaseActivity<ExpertPlanPresenter> implements ExpertPlanView {

    /**
     * Assigned only in initListeners; the header, follow button, tabs, pager and refresh layout
     * are all reached through it, so none of them can be touched before that runs.
     */
    private ExpertDetailBinding binding;
    /**
     * Filled once in initViews before the adapter is set; PagerAdapter reads this same list for
     * both its items and its count.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * The last profile the presenter delivered; null until the first non-null result, and a later
     * null result leaves the previous one in place.
     */
    private ExpertDetailsResult expertDetails;
    /**
     * Comes from the expert_id extra, 0 when the extra is missing; it is sent with every load and
     * follow request.
     */
    private int expertId;
    /**
     * The requested start page from the tab extra, default 0; initViews clamps it to the pages
     * that exist.
     */
    private int tab;

    /**
     * Opens the page of the expert on the given tab (0 the plans).
     */
    public static void start(Context context, int expertId, int tab) {
        Intent intent = new Intent(context, ExpertDetailsActivity2.class);
        intent.putExtra("expert_id", expertId);
        intent.putExtra("tab", tab);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_details2;
    }

    @Override
    protected ExpertPlanPresenter createPresenter() {
        return new ExpertPlanPresenter(this);
    }

    @Override
    protected void initData() {
        expertId = getIntent().getIntExtra("expert_id", 0);
        tab = getIntent().getIntExtra("tab", 0);
    }

    @Override
    protected void initViews() {
        mainTitle.setText(R.string.expert_details);
        // The single page, built for this expert's id.
        fragments.add(ExpertPlanFragment.newInstance(expertId));
        // The list has to be filled before this call, because the pager reads its count from the
        // adapter.
        binding.viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        // Only the plans tab has a page; the statistic tab stays hidden.
        binding.rlTabStatistic.setVisibility(View.GONE);
        // With one page the index is clamped to 0: tab 2 gives min(2, 0) = 0, so a link that asks
        // for another tab still opens on the plans.
        binding.viewPager.setCurrentItem(Math.min(tab, fragments.size() - 1));
        // Starts the first profile load; until a result reaches showExpertDetails, expertDetails
        // stays null and follow taps are dropped.
        presenter.loadExpertData(expertId);
    }

    @Override
    protected void initListeners() {
        // initListeners runs before initViews, so the views are bound here.
        binding = ExpertDetailBinding.bind(((ViewGroup) findViewById(R.id.frame_content)).getChildAt(0));
        binding.textViewFollow.setOnClickListener(v -> onFollowClick());
        binding.rlTabPlan.setOnClickListener(v -> binding.viewPager.setCurrentItem(0));
        // Pull-to-refresh reloads only the header; either showExpertDetails or onRequestFailed
        // stops the spinner.
        binding.refresh.setOnRefreshListener(() -> presenter.loadExpertData(expertId));
    }

    /**
     * Signed out opens login; unfollowing asks first, following switches at once.
     */
    private void onFollowClick() {
        // When signed out, show login and stop, so no follow request is ever sent without a user.
        if (!UserManager.getInstence().userIsLogin()) {
            LoginManager.getInstance().init(this);
            return;
        }
        // With no profile loaded yet the current follow state is unknown, so the tap is dropped.
        if (expertDetails == null) {
            return;
        }
        // A value of 1 means already followed; unfollowing goes through a confirm dialog whose
        // cancel does nothing, while following switches at once.
        if (expertDetails.getIsFollowExpert() == 1) {
            CommonDialogManager.getInstance().show(this, 2, getResources().getString(R.string.tip), getResources().getString(R.string.are_you_cancel_follow),
                    getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new CommonDialogManager.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            presenter.toggleFollow(expertId);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        } else {
            presenter.toggleFollow(expertId);
        }
    }

    @Override
    public void onFollowToggled() {
        // expertDetails still holds the state from before the switch; it is reloaded below.
        int userId = UserManager.getInstence().getUserInfo().getUser_id();
        int identity = UserManager.getInstence().getUserInfo().getIdentity();
        // Branches on the state as it was before the toggle: if it was followed, show a toast and
        // cancel the follow; otherwise follow, show the follow dialog and post the expert
        // notification.
        if (expertDetails.getIsFollowExpert() == 1) {
            ToastUtils.showCenterToast(this, getResources().getString(R.string.cancel_follow));
            presenter.cancelFollow(userId, identity, expertId);
        } else {
            presenter.follow(userId, identity, expertId);
            showFollowExpertDialog();
            NotificationHelper.notifyExpertOnce(this);
        }
        // Posts an EventMessage with code 10014 and a null payload on the default EventBus, so
        // subscribers registered there receive it.
        EventBus.getDefault().post(new EventMessage<>(10014, null));
        // Reload so that expertDetails and the button show the new state; until the result
        // arrives, a second tap still sees the old value.
        presenter.loadExpertData(expertId);
    }

    @Override
    public void showExpertDetails(ExpertDetailsResult result) {
        // Stop the spinner first, even for a null result, so a pull-to-refresh never keeps
        // spinning.
        binding.refresh.setRefreshing(false);
        if (result == null) {
            return;
        }
        expertDetails = result;
        ImageLoader.loadExpertHead(this, result.getHeadimgurl(), binding.imageViewExpertHead);
        binding.textViewExpertName.setText(result.getExpert_name());
        binding.textViewExpertIdentity.setText(result.getIdentity_desc());
        binding.textViewExpertDetailsDescription.setText(result.getIntroduce());
        // The counts are ints turned into text with String.valueOf; passing the int straight to
        // setText would make it be read as a string resource id.
        binding.fansCount.setText(String.valueOf(result.getFans_num()));
        binding.msgCountTv.setText(String.valueOf(result.getResource_count()));
        // A value of 1 shows the followed label and marks the button selected so a state-list
        // style can differ; any other value shows follow.
        boolean followed = result.getIsFollowExpert() == 1;
        binding.textViewFollow.setText(followed ? R.string.followed : R.string.follow);
        binding.textViewFollow.setSelected(followed);
    }

    @Override
    public void onRequestFailed(String error_msg, String error_code) {
        // Let the base class handle the error first, then stop the spinner that a failed refresh
        // left running.
        super.onRequestFailed(error_msg, error_code);
        binding.refresh.setRefreshing(false);
    }

    /**
     * These ExpertPlanView callbacks are left empty because this page shows only the header; its
     * plan list is the ExpertPlanFragment page.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showNewRecommendations(List<ResourceResult> list) {
    }

    @Override
    public void showHistoryRecommendations(List<ResourceResult> list) {
    }

    @Override
    public void showBetRecords(List<ExpertNearTenRecordResultBean.ExpertNearTenRecord> records) {
    }

    @Override
    public void showBetRecordChart(ExpertBetRecordChartResult data) {
    }

    @Override
    public void showLeagueList(List<ExpertLeagueResultBean.ExpertLeague> result) {
    }

    /**
     * Serves the shared fragments list to the pager; FragmentPagerAdapter keeps the fragments it
     * creates and calls getItem only for a position it has not built yet.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
