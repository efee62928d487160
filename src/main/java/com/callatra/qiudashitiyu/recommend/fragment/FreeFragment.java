/*
 * Shows the free-resource recommendation list with pull-to-refresh, offset-based load-more,
 * per-row follow buttons and a subscribe bar. initData loads page 1 and asks the presenter for the
 * subscription state and the subscribe caption. The presenter answers through showFreeResources,
 * showSubscribeState, showSubscribeContext, onSubscribeChanged and onFollowChanged. The page and
 * loadingMore fields carry load-more progress between a request and its answer, so a failure rolls
 * back only a page that load-more added. Following or unfollowing updates the row in place and
 * posts event code 10014, which FollowResourceFragment reloads on.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import app.recommend.adapter.ResourceExpertAdapter;

import analytics.Analytics;

import base.BaseFragment;
import base.EventMessage;

import app.common.DividerDecoration;
import app.common.NotificationHelper;

import contract.FreeResourceView;

import app.dialog.CommonDialogManager;
import app.dialog.ExpertNotificationManager;
import app.dialog.LoginManager;

import java.util.ArrayList;
import java.util.List;

import presenter.FreeResourcePresenter;

import app.common2.ActivityNavigator;
import app.common2.AppGuard;
import app.common2.DebugLog;
import app.common2.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 推荐 免费资源
 */
public class FreeFragment extends BaseFragment<FreeResourcePresenter> implements FreeResourceView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The five views are assigned by FreeFragment_ViewBinding and set to null by its unbind.
     */
    @BindView(R.id.refreshLayout_freeResourceFragment)
    public SwipeRefreshLayout refreshLayout_freeResourceFragment;
    @BindView(R.id.recyclerView_freeResource)
    public RecyclerView recyclerView_freeResource;
    @BindView(R.id.textView_subscribe_context)
    public TextView textView_subscribe_context;
    @BindView(R.id.textView_subsribe)
    public TextView textView_subsribe;
    @BindView(R.id.relativeLayout_subscribe)
    public RelativeLayout relativeLayout_subscribe;

    /**
     * Shared with the adapter: it is changed in place and then the adapter is notified.
     */
    private List<ResourceResult> resources = new ArrayList<>();
    private ResourceExpertAdapter adapter;
    /**
     * 1-based page, which loadFreeResources turns into a 15-row offset.
     */
    private int page;
    /**
     * True while a load-more request is in flight, so a failure can step page back.
     */
    private boolean loadingMore = false;
    /**
     * Local copy of the subscription state. showSubscribeState sets it from the server and
     * onSubscribeChanged flips it. subscribe() reads it to choose between the cancel dialog and a
     * direct subscribe.
     */
    private boolean subscribed = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_free;
    }


    @Override
    protected void initListener() {
    }

    @Override
    protected FreeResourcePresenter createPresenter() {
        return new FreeResourcePresenter(this);
    }

    @Override
    protected void initData() {
        // handleEvent also reruns this method, so it reloads page 1 and re-fetches both subscribe
        // values. Unlike FollowResourceFragment, no login check comes first.
        page = 1;
        loadFreeResources();
        presenter.getSubscribeState();
        presenter.getSubscribeContext();
    }

    private void updateSubscribeVisibility() {
        // The bar is shown only when the tab list config's show flag is 1; any other value hides
        // it. initView is the only caller.
        if (UserManager.getInstence().getTabListConfig().getShow() == 1) {
            relativeLayout_subscribe.setVisibility(View.VISIBLE);
        } else {
            relativeLayout_subscribe.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSubscribeChanged() {
        // This is the answer to changeSubscribe. It flips the last known state instead of reading
        // a new one. Only a new subscription shows the success dialog; cancelling only restyles
        // the button. The styles per state match showSubscribeState.
        subscribed = !subscribed;
        if (subscribed) {
            textView_subsribe.setText(getResources().getString(R.string.cancel_subscribe));
            textView_subsribe.setTextColor(getResources().getColor(R.color.color_999999));
            textView_subsribe.setBackground(getResources().getDrawable(R.drawable.shape_corners_3_stroke_d2d7dc));
            CommonDialogManager.getInstance().show(context, 1, getResources().getString(R.string.subscribe_success), getResources().getString(R.string.subscribe_confirm), null, null, null);
        } else {
            textView_subsribe.setText(getResources().getString(R.string.subscribe_free_resource));
            textView_subsribe.setTextColor(getResources().getColor(R.color.main_color));
            textView_subsribe.setBackground(getResources().getDrawable(R.drawable.shape_corners_3_color_white_stroke_maincolor));
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reloads only the list. The subscribe state and caption keep the values loaded by
        // initData.
        page = 1;
        loadFreeResources();
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
        // A failed refresh leaves page at 1, and a failed load-more steps back one page.
        rollBackLoadMorePage();
        refreshLayout_freeResourceFragment.setRefreshing(false);
        adapter.loadMoreFail();
    }

    @Override
    protected void initView() {
        updateSubscribeVisibility();

        // 分割线
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setDividerSize(R.dimen.dp_0_5)
                .setColorRes(R.color.color_f5f5f5)
                .build();
        recyclerView_freeResource.addItemDecoration(divider);
        recyclerView_freeResource.setLayoutManager(layoutManager);
        // 适配器
        adapter = new ResourceExpertAdapter(R.layout.item_recyclervew_recommend_free_resource, resources);
        recyclerView_freeResource.setAdapter(adapter);
        // 子布局点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on layout_expert open the expert page. Taps on textView_follow toggle the
                // follow state. Other child ids are ignored.
                if (view.getId() == R.id.layout_expert) {
                    ExpertDetailsActivity2.start(getActivity(), resources.get(position).getExpert().getExpert_id(), 0);
                } else if (view.getId() == R.id.textView_follow) {
                    // Following needs a logged-in user. Otherwise the login flow opens and no
                    // request is sent.
                    if (!UserManager.getInstence().userIsLogin()) {
                        LoginManager.getInstance().init(context);
                        return;
                    }
                    // 如果已关注, 点击取消关注
                    if (resources.get(position).getExpert().getIs_follow_expert() == 1) {
                        CommonDialogManager.getInstance().show(context, 2, getResources().getString(R.string.tip),
                                getResources().getString(R.string.are_you_cancel_follow),
                                getResources().getString(R.string.cancel),
                                getResources().getString(R.string.confirm), new CommonDialogManager.DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        presenter.toggleFollow(resources.get(position).getExpert().getExpert_id(), position);
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                    } else {
                        presenter.toggleFollow(resources.get(position).getExpert().getExpert_id(), position);
                    }
                }
            }
        });
        // Item 点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DebugLog.logInfo("onItemClick=" + position);
                Bundle bundle = new Bundle();
                bundle.putInt("resource_id", resources.get(position).getResource_id());
                ActivityNavigator.startActivity(getActivity(), ResourceDetailsActivity.class,
                        bundle, false);
            }
        });
        // 加载更多
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                // Marks this request as a load-more, so rollBackLoadMorePage lowers page only for
                // it. A refresh leaves the flag false.
                loadingMore = true;
                DebugLog.logInfo("onLoadMoreRequested=" + page);
                loadFreeResources();
            }
        }, recyclerView_freeResource);

        // 刷新
        refreshLayout_freeResourceFragment.setOnRefreshListener(this);
    }

    @Override
    protected void handleEvent(EventMessage eventMessage) {
        super.handleEvent(eventMessage);
        int type = eventMessage.getCode();
        // Either code reruns initData, which reloads page 1 and both subscribe values.
        if (type == 10001 || type == 10014) {
            initData();
        }
    }

    @Override
    public void showSubscribeContext(String startDate) {
        // Null or empty text leaves the caption as it was. Otherwise the date string is shown
        // after the prefix 昨日.
        if (TextUtils.isEmpty(startDate)) {
            return;
        }
        textView_subscribe_context.setText("昨日" + startDate);
    }

    @Override
    public void onFollowChanged(int position) {
        // The row's flag flips from its current value. A value of 1 becomes 0 with a toast and an
        // unfollow request. Any other value becomes 1 with a one-time notification prompt and a
        // follow request. Only that row is redrawn, and code 10014 is then posted.
        if (resources.get(position).getExpert().getIs_follow_expert() == 1) {
            resources.get(position).getExpert().setIs_follow_expert(0);
            ToastUtils.show(context, getResources().getString(R.string.cancel_follow));
            unfollowExpert(resources.get(position).getExpert().getExpert_id());
        } else {
            resources.get(position).getExpert().setIs_follow_expert(1);

            NotificationHelper.notifyExpertOnce(getActivity());
            followExpert(resources.get(position).getExpert().getExpert_id());

            afterFollowExpert();
        }
        adapter.notifyItemChanged(position);
        // 通知刷新我的关注列表
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    /**
     * Page 1 replaces the list and later pages append. A null result leaves the list untouched; an
     * empty page 1 empties it.
     */
    @Override
    public void showFreeResources(List<ResourceResult> resourceList) {
        // loadingMore is cleared on every answer, so a later failure is not treated as a
        // load-more.
        loadingMore = false;
        refreshLayout_freeResourceFragment.setRefreshing(false);
        if (resourceList == null) {
            adapter.loadMoreEnd();
        } else if (resourceList.size() > 0) {
            if (page == 1) {
                resources.clear();
            }
            resources.addAll(resourceList);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                resources.clear();
                adapter.notifyDataSetChanged();
            }
            // An empty page, first or later, ends load-more. A first page also clears the list.
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onRequestError(String errorCode, String errorMessage) {
        super.onRequestError(errorCode, errorMessage);
        rollBackLoadMorePage();
        refreshLayout_freeResourceFragment.setRefreshing(false);
        adapter.loadMoreFail();
    }

    @Override
    public void showSubscribeState(boolean subscribed) {
        // Sets the flag and button style without a dialog. Its text, colour and background for
        // each state match onSubscribeChanged, so the two must be changed together.
        this.subscribed = subscribed;
        if (subscribed) {
            textView_subsribe.setText(getResources().getString(R.string.cancel_subscribe));
            textView_subsribe.setTextColor(getResources().getColor(R.color.color_999999));
            textView_subsribe.setBackground(getResources().getDrawable(R.drawable.shape_corners_3_stroke_d2d7dc));
        } else {
            textView_subsribe.setText(getResources().getString(R.string.subscribe_free_resource));
            textView_subsribe.setTextColor(getResources().getColor(R.color.main_color));
            textView_subsribe.setBackground(getResources().getDrawable(R.drawable.shape_corners_3_color_white_stroke_maincolor));
        }
    }

    @OnClick
    public void subscribe() {
        // FreeFragment_ViewBinding wires this method to textView_subsribe. When logged out, the
        // login flow opens and nothing else happens.
        if (!UserManager.getInstence().userIsLogin()) {
            LoginManager.getInstance().init(getActivity());
            return;
        }
        // 已订阅后点击只提供取消订阅的入口
        if (subscribed) {
            // Once subscribed, a tap only offers cancellation. changeSubscribe runs only if the
            // dialog is confirmed.
            CommonDialogManager.getInstance().show(context, 2, null,
                    getResources().getString(R.string.subscribe_free_resource_cancel),
                    getResources().getString(R.string.give_up),
                    getResources().getString(R.string.cancel_subscribe), new CommonDialogManager.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            presenter.changeSubscribe();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else {
            // Subscribing first needs AppGuard.isAvailable. If that check fails, a dialog is shown
            // whose open action calls AppGuard.reset, and this tap sends no subscribe request.
            if (!AppGuard.isAvailable(getActivity())) {
                ExpertNotificationManager.getInstance().show(getActivity(), new ExpertNotificationManager.ExpertNotificationCallback() {
                    @Override
                    public void onOpen() {
                        AppGuard.reset(getActivity());
                    }

                    @Override
                    public void cancel() {
                    }
                });
                return;
            }
            presenter.changeSubscribe();
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        DebugLog.logInfo("TESTVISIBLE FreeFragment onInVisible");
    }

    @Override
    public void onVisible() {
        super.onVisible();
        DebugLog.logInfo("TESTVISIBLE FreeFragment onVisible");
        // Records the Free analytics event each time the base class reports the fragment as
        // visible.
        Analytics.onEvent(getContext(), "Free", null);
    }

    /**
     * 取关专家
     */
    private void unfollowExpert(int expert_id) {
        // Reads the user id and identity from the logged-in user's info. Its only caller is
        // onFollowChanged, which follows the login check in the click handler.
        presenter.unfollowExpert(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expert_id);
    }

    /**
     * 添加关注的专家
     */
    private void followExpert(int expertId) {
        presenter.followExpert(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    private void rollBackLoadMorePage() {
        // Steps page back only when the failed request came from load-more and page is above 1,
        // then clears the flag. For example, a failed refresh keeps page 1. A failed load-more of
        // page 4 returns page to 3, so the next scroll asks for 4 again.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
    }

    /**
     * 获取免费资源列表
     */
    private void loadFreeResources() {
        RecommendResourceRequestBean requestBean = new RecommendResourceRequestBean();
        // is_free, match_type and platform are fixed for this list; only the user id and offset
        // change between requests.
        requestBean.setIs_free(1);
        requestBean.setMatch_type(0);
        requestBean.setPagesize(15);
        requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        requestBean.setPlatform("1");
        // The offset uses the same 15 as pagesize: page 1 gives 0 and page 3 gives 30. Both
        // numbers must change together.
        requestBean.setOffset((page - 1) * 15);
        presenter.getFreeResources(requestBean);
    }
}
