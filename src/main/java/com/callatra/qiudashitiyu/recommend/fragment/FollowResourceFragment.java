/*
 * Shows the logged-in user's followed-expert resources as a paged list with pull-to-refresh and
 * load-more, or a login prompt when no user is logged in. initData, onRefresh and handleEvent
 * check login, reset page to 1 and call loadFollowedExperts, which builds a request from the
 * shared page field and hands it to the presenter. The presenter answers through
 * showFollowResources, onRequestFailed or onRequestError. These use page to decide whether to
 * replace or append rows, and they step page back after a failed load-more. Load-more raises page
 * before sending, so page holds the number of the page being requested.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.callatra.qiudashitiyu.recommend.bean.MyFollowExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import app.recommend.adapter.MultiTypeResourceAdapter;

import base.BaseFragment;
import base.EventMessage;

import app.common.DividerDecoration;

import contract.FollowResourceView;

import app.dialog.LoginManager;

import java.util.ArrayList;
import java.util.List;

import presenter.FollowResourcePresenter;

import app.common2.ActivityNavigator;
import app.common2.DebugLog;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @desc 关注 资源
 */
public class FollowResourceFragment extends BaseFragment<FollowResourcePresenter> implements FollowResourceView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The three views are assigned by FollowResourceFragment_ViewBinding and set to null by its
     * unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.refreshLayout_follow_expertResource)
    public SwipeRefreshLayout refreshLayout_follow_expertResource;
    @BindView(R.id.recyclerView_followExpertResource)
    public RecyclerView recyclerView_followExpertResource;
    @BindView(R.id.layout_no_login)
    public LinearLayout layout_no_login;
    /**
     * Created in initView. showFollowResources and both failure callbacks call methods on it, so
     * they depend on initView having run first.
     */
    private MultiTypeResourceAdapter adapter;


    // 关注的专家资源列表
    private List<ResourceResult> resources = new ArrayList<>();
    /**
     * 1-based page number sent to the server. It is set to 1 by initial load, refresh and events,
     * raised by load-more and lowered again after a failed load-more.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_resource;
    }


    @Override
    protected void initListener() {
    }

    @Override
    protected FollowResourcePresenter createPresenter() {
        return new FollowResourcePresenter(this);
    }

    @Override
    protected void initData() {
        // Login is checked first because loadFollowedExperts reads the user id from the logged-in
        // user's info.
        if (UserManager.getInstence().userIsLogin()) {
            showContent();
            page = 1;
            loadFollowedExperts();
        } else {
            showLoginPrompt();
        }
    }

    @Override
    public void onRefresh() {
        // When logged out no request is sent, so the spinner must be stopped here; otherwise
        // showFollowResources or a failure callback stops it.
        if (UserManager.getInstence().userIsLogin()) {
            page = 1;
            loadFollowedExperts();
        } else {
            refreshLayout_follow_expertResource.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
        // Undoes the load-more increment so the next scroll retries the same page. For example, if
        // page 3 fails, page returns to 2 and the next load-more asks for 3 again. A failed page 1
        // stays at 1.
        if (page > 1) {
            page--;
        }
        refreshLayout_follow_expertResource.setRefreshing(false);
        adapter.loadMoreFail();
    }

    @Override
    protected void initView() {
        // 刷新
        refreshLayout_follow_expertResource.setOnRefreshListener(this);

        // 分割线
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setDividerSize(R.dimen.dp_0_5)
                .setInsetStart(R.dimen.dp_15)
                .setInsetEnd(R.dimen.dp_15)
                .setColorRes(R.color.color_f5f5f5).build();
        recyclerView_followExpertResource.addItemDecoration(divider);
        recyclerView_followExpertResource.setLayoutManager(layoutManager);
        // 适配器
        adapter = new MultiTypeResourceAdapter(resources);
        recyclerView_followExpertResource.setAdapter(adapter);
        // 子布局点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the layout_expert child is handled. position indexes the shared resources
                // list.
                if (view.getId() == R.id.layout_expert) {
                    ExpertDetailsActivity2.start(getActivity(), resources.get(position).getExpert().getExpert_id(), 0);
                }
            }
        });
        // Item 点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DebugLog.logInfo("onItemClick=" + position);
                Bundle bundle = new Bundle();
                // The detail screen is given only the resource id, under the key resource_id.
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
                // page is raised before the request so loadFollowedExperts sends the next number.
                // The failure callbacks lower it again.
                page++;
                DebugLog.logInfo("onLoadMoreRequested=" + page);
                loadFollowedExperts();
            }
        }, recyclerView_followExpertResource);
    }

    @Override
    protected void handleEvent(EventMessage eventMessage) {
        super.handleEvent(eventMessage);
        int type = eventMessage.getCode();
        // Both codes rerun the same login check as initData and reload from page 1.
        // FreeFragment.onFollowChanged posts 10014 after a follow change.
        if (type == 10001 || type == 10014) {
            if (UserManager.getInstence().userIsLogin()) {
                showContent();
                page = 1;
                loadFollowedExperts();
            } else {
                showLoginPrompt();
            }
        }
    }

    /**
     * FollowResourceFragment_ViewBinding wires this method to clicks on the
     * textView_follow_not_login view.
     */
    @OnClick
    public void toLogin() {
        LoginManager.getInstance().init(context);
    }

    @Override
    public void showFollowResources(List<ResourceResult> resourceList) {
        refreshLayout_follow_expertResource.setRefreshing(false);
        DebugLog.logInfo("resourceList=" + resourceList);
        // A non-empty page 1 replaces the list, and later non-empty pages append to it. For
        // example, a second page of 10 grows 10 rows to 20. An empty or null page 1 clears the
        // list and installs a not-following empty view. An empty later page calls loadMoreEnd to
        // stop load-more.
        if (resourceList != null && resourceList.size() > 0) {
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
                // A new empty view is inflated each time page 1 comes back empty. The adapter
                // displays it while the list has no rows.
                View view = View.inflate(getActivity(), R.layout.layout_follow_not_follow, null);
                TextView textView_follow_not_follow = view.findViewById(R.id.textView_follow_not_follow);
                textView_follow_not_follow.setText(getResources().getString(R.string.u_not_follow_resource));
                adapter.setEmptyView(view);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onRequestError(String errorCode, String errorMessage) {
        super.onRequestError(errorCode, errorMessage);
        // Same recovery as onRequestFailed: step back a load-more page, stop the spinner and mark
        // the load-more as failed.
        if (page > 1) {
            page--;
        }
        refreshLayout_follow_expertResource.setRefreshing(false);
        adapter.loadMoreFail();
    }

    /**
     * 获取关注的专家资源列表
     */
    private void loadFollowedExperts() {
        MyFollowExpertListRequestBean requestBean = new MyFollowExpertListRequestBean();
        requestBean.setExpert_platform(1);
        // initData, onRefresh and handleEvent each check userIsLogin() before calling this method,
        // since it reads the user id from the logged-in user's info.
        requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        // The server is paged by page number with 10 rows per page. FreeFragment sends an offset
        // instead.
        requestBean.setPage(page);
        requestBean.setPagesize(10);
        presenter.getFollowResources(requestBean);
    }


    /**
     * showContent and showLoginPrompt switch the prompt and the list as a pair, so only one of
     * them is visible.
     */
    private void showContent() {
        layout_no_login.setVisibility(View.GONE);
        recyclerView_followExpertResource.setVisibility(View.VISIBLE);
    }

    private void showLoginPrompt() {
        layout_no_login.setVisibility(View.VISIBLE);
        recyclerView_followExpertResource.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DebugLog.logInfo("FollowResourceFragmentvisible=" + isVisibleToUser);
    }
}
