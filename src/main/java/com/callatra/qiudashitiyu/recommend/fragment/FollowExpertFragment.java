/*
 * Shows the signed-in user's followed experts as a paged, pull-to-refresh list, and falls back to
 * a short list of recommended experts when the user is signed out or follows nobody. Requests go
 * through the presenter, whose callbacks (showFollowExperts, showHotExperts, onFollowResult,
 * onFailure, onLoadFinished) write into the two backing lists the adapters were built on and then
 * notify the adapters. The requesting flag, the page counter and isFirstReqFollowExpert are shared
 * by initData, onRefresh, the load-more listener and the event handler, and every full reload sets
 * the page to 1 and the first-request flag to true before calling requestFollowExperts. Both
 * adapters are created in initView, and the callbacks use them without checking for null.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.HotExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.MyFollowExpertListRequestBean;

import app.common.DividerDecoration;
import app.common.NotificationHelper;

import app.recommend.adapter.FollowExpertAdapter;
import app.recommend.adapter.HotExpertAdapter;

import presenter.FollowExpertPresenter;

import contract.FollowExpertView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.common2.DebugLog;
import app.common2.ToastUtils;

import base.EventMessage;
import base.BaseFragment;

import app.dialog.CommonDialogManager;
import app.dialog.LoginManager;

/**
 * 描述：关注
 */
public class FollowExpertFragment extends BaseFragment<FollowExpertPresenter> implements FollowExpertView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by FollowExpertFragment_ViewBinding; the bound view fields are public so that class
     * can assign them and later set them to null.
     */
    @BindView(R.id.refreshLayout_follow_expert)
    public SwipeRefreshLayout refreshLayout_follow_expert;

    /**
     * Shown in place of linearLayout_follow_expert by showFollowEmpty and showLoginPrompt, and
     * hidden again by showFollowList.
     */
    @BindView(R.id.linearLayout_no_follow_expert)
    public LinearLayout linearLayout_no_follow_expert;

    @BindView(R.id.linearLayout_follow_expert)
    public LinearLayout linearLayout_follow_expert;

    /**
     * Whenever the no-follow container is shown, exactly one of this and layout_no_login is
     * visible.
     */
    @BindView(R.id.layout_no_followExpert)
    public LinearLayout layout_no_followExpert;

    @BindView(R.id.layout_no_login)
    public LinearLayout layout_no_login;

    /**
     * Recommended experts, filled by showHotExperts with load-more turned off.
     */
    @BindView(R.id.recyclerView_hotExpert)
    public RecyclerView recyclerView_hotExpert;

    @BindView(R.id.recyclerView_followExpert)
    public RecyclerView recyclerView_followExpert;

    // 关注推荐专家的Adapter
    private HotExpertAdapter hotAdapter;
    // 用户关注专家的adapter
    private FollowExpertAdapter followAdapter;

    /**
     * True until a non-empty first page has been shown; together with page 1 it makes
     * showFollowExperts replace the list instead of appending to it.
     */
    private boolean isFirstReqFollowExpert = true;
    /**
     * Starts at 1; the load-more listener raises it before a request and onFailure lowers it again
     * when that request fails.
     */
    private int pageFollowExpert = 1;// 关注专家的页{有加载更多}

    // 用户关注的列表
    private List<FollowExpertResultBean.FollowExpert> followExpertList = new ArrayList<>();
    /**
     * Backing list for hotAdapter; showHotExperts replaces its contents in place so the adapter
     * keeps reading the same list.
     */
    private List<HotExpertResultBean.HotExpert> hotExpertList = new ArrayList<>();

    /**
     * Set by requestFollowExperts and cleared by showFollowExperts, onFailure and onLoadFinished,
     * so only one follow-list request runs at a time; hot-expert requests do not set it.
     */
    private boolean requesting = false;

    // 关注专家
    private void requestFollowExperts() {
        // A call made while a follow-list request is pending is dropped.
        if (!requesting) {
            requesting = true;
            MyFollowExpertListRequestBean requestBean = new MyFollowExpertListRequestBean();
            requestBean.setExpert_platform(1);
            // Reads the current user's id, so a signed-in user is expected here.
            requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
            requestBean.setPage(pageFollowExpert);
            // Asks for page pageFollowExpert with 10 items per page.
            requestBean.setPagesize(10);
            presenter.requestMyFollowExperts(requestBean);
        }
    }

    // 设置关注专家的列表
    private void initFollowRecycler() {
        // Final so the load-more listener below can read the last visible position from it.
        final CustomLinearLayoutManager followLayoutManager = new CustomLinearLayoutManager(getActivity());
        followLayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity()).setDividerSize(R.dimen.dp_0_5)
                .setColorRes(R.color.color_f5f5f5).build();
        recyclerView_followExpert.addItemDecoration(itemDecoration);
        recyclerView_followExpert.setLayoutManager(followLayoutManager);
        // The adapter wraps followExpertList itself, so the list changes through clear/addAll on
        // that list followed by notifyDataSetChanged.
        followAdapter = new FollowExpertAdapter(R.layout.item_recyclervew_follow_expert, followExpertList);
        recyclerView_followExpert.setAdapter(followAdapter);
        // item 的点击事件
        followAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes followExpertList directly, which lines up with the adapter
                // because both use the same list.
                ExpertDetailsActivity2.start(getActivity(), followExpertList.get(position).getExpert_id(), 0);
            }
        });
        followAdapter.setEnableLoadMore(true);
        followAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // isNotLastItem is true while the last adapter row is not fully visible; with
                // getItemCount 10 and last fully visible position 9, 9 < 9 is false, so
                // loadMoreEnd runs instead of fetching the next page.
                boolean isNotLastItem = followLayoutManager.findLastCompletelyVisibleItemPosition() < followAdapter
                        .getItemCount() - 1;
                // A pending request takes priority: the trigger is ignored and neither the page
                // nor the footer state changes.
                if (requesting) {
                    return;
                } else if (isNotLastItem) {
                    // The page is advanced before the request; onFailure steps it back if that
                    // request fails.
                    pageFollowExpert++;
                    DebugLog.logInfo("TEST=onLoadMoreRequested request");
                    requestFollowExperts();
                } else {
                    // Otherwise the footer moves to its end state and no request is made.
                    followAdapter.loadMoreEnd();
                }
            }
        }, recyclerView_followExpert);
        followAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow button reacts; other child clicks are ignored.
                if (view.getId() == R.id.imageView_expert_follow) {
                    // Unfollowing asks for confirmation first, while following goes straight to
                    // the presenter; the true flag tells onFollowResult to read the row from
                    // followExpertList.
                    if (followExpertList.get(position).getIs_follow_expert() == 1) {// 已关注
                        CommonDialogManager.getInstance().show(context, 2,
                                getResources().getString(R.string.tip),
                                getResources().getString(R.string.are_you_cancel_follow),
                                getResources().getString(R.string.cancel),
                                getResources().getString(R.string.confirm), new CommonDialogManager.DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        // position is captured at click time, so it refers to the
                                        // row as it was when the dialog opened.
                                        presenter.toggleFollow(followExpertList.get(position).getExpert_id(), position,
                                                true);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                    } else {
                        presenter.toggleFollow(followExpertList.get(position).getExpert_id(), position, true);
                    }
                }
            }
        });
    }

    // 推荐专家列表
    private void initHotRecycler() {
        // Same setup as the follow list but with load-more off.
        final LinearLayoutManager hotLayoutManager = new CustomLinearLayoutManager(getActivity());
        hotLayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity()).setDividerSize(R.dimen.dp_0_5)
                .setColorRes(R.color.color_f5f5f5).build();
        recyclerView_hotExpert.addItemDecoration(itemDecoration);
        recyclerView_hotExpert.setLayoutManager(hotLayoutManager);
        hotAdapter = new HotExpertAdapter(R.layout.item_recyclervew_all_expert, hotExpertList);
        recyclerView_hotExpert.setAdapter(hotAdapter);
        // item 的点击事件
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExpertDetailsActivity2.start(getActivity(), hotExpertList.get(position).getExpert_id(), 0);
            }
        });
        // No paging here; showHotExperts replaces the whole list each time.
        hotAdapter.setEnableLoadMore(false);
        hotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.imageView_expert_follow) {
                    // The recommended list is also shown to signed-out users, so a follow tap
                    // first checks login and otherwise opens the login flow.
                    if (UserManager.getInstence().userIsLogin()) {
                        if (hotExpertList.get(position).getIs_follow_expert() == 1) {// 已关注
                            CommonDialogManager.getInstance().show(context, 2,
                                    getResources().getString(R.string.tip),
                                    getResources().getString(R.string.are_you_cancel_follow),
                                    getResources().getString(R.string.cancel),
                                    getResources().getString(R.string.confirm), new CommonDialogManager.DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                            // false makes onFollowResult read the row from
                                            // hotExpertList.
                                            presenter.toggleFollow(hotExpertList.get(position).getExpert_id(), position,
                                                    false);
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                        } else {
                            presenter.toggleFollow(hotExpertList.get(position).getExpert_id(), position, false);
                        }
                    } else {
                        LoginManager.getInstance().init(context);
                    }
                }
            }
        });
    }

    /**
     * State used once a non-empty first page of followed experts arrives.
     */
    private void showFollowList() {
        linearLayout_no_follow_expert.setVisibility(View.GONE);
        linearLayout_follow_expert.setVisibility(View.VISIBLE);
    }

    /**
     * State used when the first page of followed experts comes back empty.
     */
    private void showFollowEmpty() {
        linearLayout_no_follow_expert.setVisibility(View.VISIBLE);
        linearLayout_follow_expert.setVisibility(View.GONE);
        layout_no_followExpert.setVisibility(View.VISIBLE);
        layout_no_login.setVisibility(View.GONE);
    }

    /**
     * State used when no user is signed in.
     */
    private void showLoginPrompt() {
        linearLayout_no_follow_expert.setVisibility(View.VISIBLE);
        linearLayout_follow_expert.setVisibility(View.GONE);
        layout_no_followExpert.setVisibility(View.GONE);
        layout_no_login.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_expert;
    }

    @Override
    protected void initData() {
        // Signed-in users get a fresh load from page 1, while signed-out users get only the
        // recommended list.
        if (UserManager.getInstence().userIsLogin()) {
            isFirstReqFollowExpert = true;
            pageFollowExpert = 1;
            DebugLog.logInfo("TEST=initData request");
            requestFollowExperts();
        } else {
            requestHotExperts();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh makes the same choice as initData; the spinner is stopped by the result,
        // failure or load-finished callbacks.
        if (UserManager.getInstence().userIsLogin()) {
            isFirstReqFollowExpert = true;
            pageFollowExpert = 1;
            DebugLog.logInfo("TEST=onRefresh request");
            requestFollowExperts();
        } else {
            requestHotExperts();
        }
    }

    @Override
    public void onLoadFinished() {
        super.onLoadFinished();
        // Clears the request guard even when no list callback ran, so the next request is not
        // blocked.
        requesting = false;
        refreshLayout_follow_expert.setRefreshing(false);
    }

    @Override
    protected void initView() {
        // Only the signed-out state is set here; for signed-in users, showFollowExperts later
        // picks the list or the empty state.
        if (!UserManager.getInstence().userIsLogin()) {
            showLoginPrompt();
        }
        // 初始化
        initFollowRecycler();
        initHotRecycler();
        refreshLayout_follow_expert.setOnRefreshListener(this);
    }

    @Override
    public void onFollowResult(int position, boolean isFollowListClick) {
        DebugLog.logInfo("TEST=folowExpertSuccess="+position+";"+followExpertList.size());
        // The flag picks which list the position indexes, and is_follow_expert read from that row
        // picks the branch: 1 means the expert was followed, so the presenter is told to unfollow,
        // and any other value means follow.
        if (isFollowListClick) {
            if (followExpertList.get(position).getIs_follow_expert() == 1) {
                // 取消关注成功
                ToastUtils.showCenterToast(context, getResources().getString(R.string.cancel_follow));
                cancelFollow(followExpertList.get(position).getExpert_id());
            } else {
                ToastUtils.showCenterToast(context, getResources().getString(R.string.follow_success));
                follow(followExpertList.get(position).getExpert_id());
                // Runs only after a new follow, not after an unfollow.
                NotificationHelper.notifyExpertOnce(getActivity());
            }
        } else {
            if (hotExpertList.get(position).getIs_follow_expert() == 1) {
                // 取消关注成功
                ToastUtils.showCenterToast(context, getResources().getString(R.string.cancel_follow));
                cancelFollow(hotExpertList.get(position).getExpert_id());
            } else {
                ToastUtils.showCenterToast(context, getResources().getString(R.string.follow_success));
                follow(hotExpertList.get(position).getExpert_id());
                NotificationHelper.notifyExpertOnce(getActivity());
            }
        }
        // {刷新消息}
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    @Override
    public void onMessageEvent(EventMessage event) {
        super.onMessageEvent(event);
        int type = event.getType();
        // Types 10001 and 10014 both trigger a reload; 10014 is also the type that onFollowResult
        // posts after a follow change.
        if (10001 == type || 10014 == type) {
            DebugLog.logInfo("TEST=LOGIN_SUCCESS request" + type);
            if (UserManager.getInstence().userIsLogin()) {
                DebugLog.logInfo("TEST=LOGIN_SUCCESS request");
                isFirstReqFollowExpert = true;
                pageFollowExpert = 1;
                requestFollowExperts();
            } else {
                // Signed out: switch to the login prompt and load the recommended list.
                showLoginPrompt();
                requestHotExperts();
            }
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
        // Only a failed load-more (page above 1) is undone: the page steps back and the footer
        // shows its failed state; if page 3 fails, the page returns to 2 and the next load-more
        // asks for 3 again.
        if (requesting && pageFollowExpert > 1) {
            pageFollowExpert--;
            followAdapter.loadMoreFail();
        }
        requesting = false;
        refreshLayout_follow_expert.setRefreshing(false);
    }

    /**
     * 获取推荐专家列表
     */
    @Override
    public void showHotExperts(List<HotExpertResultBean.HotExpert> hotExpertList) {
        // Stops the refresh spinner even when the result is empty.
        refreshLayout_follow_expert.setRefreshing(false);
        // A null or empty result leaves the previous recommendations on screen.
        if (hotExpertList != null && hotExpertList.size() > 0) {
            this.hotExpertList.clear();
            this.hotExpertList.addAll(hotExpertList);
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFollowExperts(List<FollowExpertResultBean.FollowExpert> expertResultList) {
        // The guard is cleared first so a load-more triggered by the update below can start a new
        // request.
        requesting = false;
        refreshLayout_follow_expert.setRefreshing(false);
        DebugLog.logInfo("TEST=expertList="+expertResultList);
        if (expertResultList != null && expertResultList.size() > 0) {
            // The first page of a fresh load replaces the list and any other non-empty page is
            // appended; after a refresh, a first page of 10 replaces the old rows, then page 2
            // adds 10 more for 20 in all.
            if (isFirstReqFollowExpert && pageFollowExpert == 1) {
                DebugLog.logInfo("TEST=addfirst");
                showFollowList();// 显示关注列表
                followExpertList.clear();
                followExpertList.addAll(expertResultList);
                followAdapter.notifyDataSetChanged();
                followAdapter.loadMoreComplete();
                // Later pages append until the next reset sets this back to true.
                isFirstReqFollowExpert = false;
            } else {
                DebugLog.logInfo("TEST=addall");
                followExpertList.addAll(expertResultList);
                followAdapter.notifyDataSetChanged();
                followAdapter.loadMoreComplete();
            }
        } else {
            // An empty first page means the user follows nobody, so the list is cleared, the empty
            // state shown and recommendations fetched instead; an empty later page only ends
            // load-more.
            if (isFirstReqFollowExpert && pageFollowExpert == 1) {// 第一页为空
                DebugLog.logInfo("TEST=isReqPage1FollowExpert");
                followExpertList.clear();
                followAdapter.notifyDataSetChanged();
                showFollowEmpty();// 显示空页面
                requestHotExperts();
            } else {// 后续页为空
                DebugLog.logInfo("TEST=!!isReqPage1FollowExpert");
                followAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 取消关注专家
     */
    private void cancelFollow(int expertId) {
        // Sends the current user's id and identity with the expert id, so a signed-in user is
        // expected.
        presenter.cancelFollowExpert(UserManager.getInstence().getUserInfo().getUser_id(),
                UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    /**
     * 关注专家
     */
    private void follow(int expertId) {
        // Same arguments as cancelFollow; onFollowResult picks between the two from the row's
        // is_follow_expert.
        presenter.followExpert(UserManager.getInstence().getUserInfo().getUser_id(),
                UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    // 推荐专家
    private void requestHotExperts() {
        // Called for signed-out loads, refreshes and events, and when the first page of followed
        // experts is empty.
        presenter.requestHotExperts(5);
    }

    @OnClick(R.id.textView_follow_not_login)
    public void toLogin() {
        // Wired to textView_follow_not_login by the generated binding.
        LoginManager.getInstance().init(context);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected FollowExpertPresenter createPresenter() {
        // The presenter reports back through this fragment's FollowExpertView methods.
        return new FollowExpertPresenter(this);
    }

}
