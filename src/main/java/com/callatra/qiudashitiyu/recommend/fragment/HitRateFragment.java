/*
 * Shows a paged, pull-to-refresh list of experts ranked by hit rate, with three tabs that choose
 * the window sent as tab_type 5, 10 or 30. Every load goes through requestExperts, which sends the
 * shared page and tabType fields to the presenter. Results arrive in showExperts, which reads page
 * again to decide whether to replace or append. Refresh, tab changes and the two handled event
 * codes reset page to 1, while load-more asks for loadedPage + 1. Follow taps go to the presenter,
 * and toggleFollow flips the row's flag, sends follow or unfollow, and posts event 10014.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.HitRateExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.HitRateExpertResultBean;

import app.common.DividerDecoration;
import app.common.NotificationHelper;
import app.common2.DebugLog;
import app.common2.ResourceIds;
import app.common2.ToastUtils;
import app.dialog.CommonDialogManager;
import app.dialog.LoginManager;
import app.recommend.adapter.HitRateExpertAdapter;

import presenter.HitRateExpertPresenter;

import views.HitRateView;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;

import base.EventMessage;
import base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

public class HitRateFragment extends BaseFragment<HitRateExpertPresenter> implements HitRateView,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refreshLayout_expertList)
    public SwipeRefreshLayout refreshLayout_expertList;
    @BindView(R.id.recyclerView_expertList)
    public RecyclerView recyclerView_expertList;
    @BindView(R.id.tabLayout_expertList)
    public TabLayout tabLayout_expertList;

    /**
     * Built in initViews over expertList, so it is null until then; later code edits expertList
     * and then calls this adapter's notify methods.
     */
    private HitRateExpertAdapter expertAdapter;
    /**
     * Rows on screen: cleared only when a page-1 response arrives, and appended to for later
     * pages.
     */
    private List<HitRateExpertResultBean.HitRateExpert> expertList = new ArrayList<>();

    /**
     * Page for the next request, read again when its response arrives: 1 means replace the rows,
     * anything higher means append.
     */
    private int page;

    /**
     * Ranking window sent as tab_type; it starts at 5 to match the first tab, which TabLayout
     * selects as it is added.
     */
    private int tabType = 5;

    /**
     * Last page whose rows were shown, so a retried load-more asks for the same next page.
     */
    private int loadedPage;


    @Override
    protected HitRateExpertPresenter createPresenter() {
        return new HitRateExpertPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert_list;
    }

    @Override
    protected void initData() {
        DebugLog.logInfo("requestResourceList=initData");
        // Page 1 makes the first response fill the list instead of appending.
        page = 1;
        requestExperts();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onRefresh() {
        // Page 1 makes showExperts clear the rows before adding the response; the current tab is
        // kept.
        page = 1;
        DebugLog.logInfo("requestResourceList=onRefresh");
        requestExperts();
    }

    @Override
    public void onLoadFinished() {
        super.onLoadFinished();
        // Stops the pull-to-refresh spinner and puts the adapter's load-more footer into its
        // failed state, so neither indicator keeps running.
        refreshLayout_expertList.setRefreshing(false);
        expertAdapter.loadMoreFail();
    }

    @Override
    protected void initViews() {

        // The tab order must match the position-to-tabType mapping in onTabSelected.
        tabLayout_expertList.setVisibility(View.VISIBLE);

        tabLayout_expertList.addTab(tabLayout_expertList.newTab().setText(ResourceIds.getStringRes("hit_rate_5", mContext)));
        tabLayout_expertList.addTab(tabLayout_expertList.newTab().setText(ResourceIds.getStringRes("hit_rate_10", mContext)));
        tabLayout_expertList.addTab(tabLayout_expertList.newTab().setText(ResourceIds.getStringRes("hit_rate_30", mContext)));

        // Attached after the tabs are added, so the automatic selection of the first tab sends no
        // request; only later selections reload.
        tabLayout_expertList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Tapping the tab that is already selected does nothing, so it does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                DebugLog.logInfo("tabSelect=" + tab.getPosition());
                // Position 0 gives 5, 1 gives 10, 2 gives 30; any other position keeps the old
                // tabType but still reloads page 1.
                switch (tab.getPosition()) {
                    case 0:
                        tabType = 5;
                        break;
                    case 1:
                        tabType = 10;
                        break;
                    case 2:
                        tabType = 30;
                        break;
                    default:
                        break;
                }
                page = 1;
                DebugLog.logInfo("requestResourceList=onTabSelected");
                requestExperts();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });


        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity(), RecyclerView.VERTICAL,
                false);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity())
                .setDividerSize(R.dimen.dp_0_5)
                .setColorRes(R.color.color_f5f5f5).build();
        recyclerView_expertList.addItemDecoration(itemDecoration);
        recyclerView_expertList.setLayoutManager(layoutManager);
        expertAdapter = new HitRateExpertAdapter(R.layout.item_recyclervew_hitrate_expert, expertList);
        recyclerView_expertList.setAdapter(expertAdapter);

        // Only the follow icon is handled; taps on other child views fall to the default branch.
        expertAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.imageView_expert_follow:
                        // When no user is logged in, the login flow opens and no follow request is
                        // sent.
                        if (!UserManager.getInstence().userIsLogin()) {
                            LoginManager.getInstance().init(mContext);
                            return;
                        }

                        // Unfollowing needs confirmation in a dialog, and cancel does nothing;
                        // following is requested at once.
                        if (expertList.get(position).getIsFollowExpert() == 1) {
                            CommonDialogManager.getInstance().show(mContext, 2,
                                    getResources().getString(R.string.tip),
                                    getResources().getString(R.string.are_you_cancel_follow),
                                    getResources().getString(R.string.cancel),
                                    getResources().getString(R.string.confirm), new CommonDialogManager.DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                            // Uses the position captured when the icon was tapped;
                                            // the request is sent only on confirm.
                                            mPresenter.requestFollowChange(expertList.get(position).getExpert_id(),
                                                    position);
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                        } else {
                            mPresenter.requestFollowChange(expertList.get(position).getExpert_id(),
                                    position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row outside the follow icon opens the details for that row's expert
                // id.
                ExpertDetailsActivity2.start(getActivity(),
                        expertList.get(position).getExpert_id(),
                        0);
            }
        });

        // Registered with the RecyclerView so the adapter asks for more rows once the list is
        // scrolled to its end.
        expertAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                DebugLog.logInfo("onLoadMoreRequested");
                // Set past the last shown page before the request so the response is appended;
                // only page 1 clears the list.
                page = loadedPage + 1;
                // Example: after pages 1 and 2 are shown, loadedPage is 2 and page becomes 3; if
                // page 3 fails, loadedPage stays 2 and the retry asks for 3 again.
                requestExperts();
                DebugLog.logInfo("requestResourceList=onLoadMoreRequested");
            }
        }, recyclerView_expertList);

        // Pull-to-refresh is handled by this fragment's onRefresh.
        refreshLayout_expertList.setOnRefreshListener(this);
    }

    // these event codes require the list to be reloaded from the first page
    @Override
    protected void onEventMessage(EventMessage event) {
        super.onEventMessage(event);
        int eventCode = event.getCode();

        // Both fragments' toggleFollow post 10014, one of the codes handled here; the reload keeps
        // the current tab.
        if (10001 == eventCode
                || 10014 == eventCode) {

            page = 1;
            requestExperts();
        }
    }

    /**
     * Flips the row's follow flag before sending the request: 1 becomes 0 with a toast and an
     * unfollow call, any other value becomes 1 with a follow call. The row is then redrawn and
     * event 10014 is posted in both cases.
     */
    @Override
    public void toggleFollow(int position) {
        if (expertList.get(position).getIsFollowExpert() == 1) { // 已经关注
            expertList.get(position).setIsFollowExpert(0);

            ToastUtils.showCenterToast(mContext, getResources().getString(R.string.cancel_follow));
            unfollowExpert(expertList.get(position).getExpert_id());
        } else { // 未关注
            expertList.get(position).setIsFollowExpert(1);
            NotificationHelper.notifyExpertOnce(getActivity());
            followExpert(expertList.get(position).getExpert_id());
            onFollowSuccess();
        }
        expertAdapter.notifyItemChanged(position);

        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    @Override
    public void onLoadError(String errorCode, String message) {
        // loadedPage is left as it was, so the next load-more asks for the same page again.
        super.onLoadError(errorCode, message);
        refreshLayout_expertList.setRefreshing(false);
        expertAdapter.loadMoreFail();
    }

    @Override
    public void showExperts(HitRateExpertResultBean.HitRateExpertResult result) {
        // The spinner stops whatever the result, including a null data list.
        refreshLayout_expertList.setRefreshing(false);

        // A null data list and an empty one both end in the same adapter call; only an empty
        // page 1 changes expertList, by clearing it.
        if (result.getData() == null) {
            expertAdapter.loadMoreEnd();
            return;
        }

        if (result.getData().size() > 0) {
            // page is read when the answer arrives: page 1 replaces the rows, and any later page
            // is appended.
            if (page == 1) {
                expertList.clear();
            }
            expertList.addAll(result.getData());
            // Set only once rows have arrived, so load-more continues from the last page that
            // actually showed data.
            loadedPage = page;
            expertAdapter.notifyDataSetChanged();
            // Load-more stays on because more pages may follow.
            expertAdapter.loadMoreComplete();
        } else {
            // An empty page 1 shows an empty list and resets loadedPage to 1; an empty later page
            // leaves the rows and loadedPage unchanged.
            if (page == 1) {
                expertList.clear();
                loadedPage = 1;
                expertAdapter.notifyDataSetChanged();
            }
            expertAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        DebugLog.logInfo("TESTVISIBLE HitRateFragment onInVisible");
    }

    @Override
    public void onVisible() {
        super.onVisible();
        DebugLog.logInfo("TESTVISIBLE HitRateFragment onVisible");

        // An analytics event named hit_rate, with no extra data, is sent each time the fragment
        // becomes visible.
        Analytics.onEvent(getContext(), "hit_rate",
                null);
    }

    /**
     * Sends the current user's id and identity from UserManager along with the expert id.
     */
    private void unfollowExpert(int expertId) {
        mPresenter.unfollowExpert(UserManager.getInstence().getUserInfo().getUser_id(),
                UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    /**
     * Same as unfollowExpert, but for a follow.
     */
    private void followExpert(int expertId) {
        mPresenter.followExpert(UserManager.getInstence().getUserInfo().getUser_id(),
                UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    private void requestExperts() {
        // A new request bean each time, carrying the current page and tabType, so callers must set
        // page before calling.
        HitRateExpertListRequestBean bean = new HitRateExpertListRequestBean();
        bean.setPage(page);
        bean.setTab_type(tabType);
        mPresenter.getHitRateExpertList(bean);
    }
}
