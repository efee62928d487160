/*
 * Shows a paged list of resources for one match in a RecyclerView and opens detail screens from
 * it. newInstance stores the match type and number in the arguments, and readArguments copies them
 * back. initView sets up the list, its click handlers, load-more and the empty view. Pages are
 * fetched through ResourcePresenter in requestData, and the results arrive in onResourceLoaded,
 * which replaces the rows on page 1 and appends them on later pages. page starts at 0 and only
 * becomes 1 through refresh, so onViewReady fetches only when refresh ran first.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import app.recommend.adapter.MultiTypeResourceAdapter;

import base.BaseFragment;

import app.common.DividerDecoration;

import presenters.ResourcePresenter;

import app.common2.ActivityNavigator;
import app.common2.DebugLog;

import views.ResourceView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchResourceFragment extends BaseFragment<ResourcePresenter> implements ResourceView {

    /**
     * Both come from the arguments; getString gives null for matchNum if the fragment was built
     * without newInstance.
     */
    private int matchType;
    /**
     * Current page, 1-based once set; it stays 0 until refresh or a load-more request changes it.
     */
    private int page;
    private String matchNum;
    /**
     * Holds every row loaded so far. Click handlers index it by adapter position, so it must stay
     * in step with what the adapter shows.
     */
    private List<ResourceResult> resultList = new ArrayList<>();
    private MultiTypeResourceAdapter adapter;
    @BindView(R.id.recyclerView_football_resource)
    public RecyclerView recyclerView_football_resource;

    /**
     * The keys written here are exactly the ones readArguments reads back.
     */
    public static MatchResourceFragment newInstance(int matchType, String matchNum) {
        Bundle args = new Bundle();
        args.putInt("match_type", matchType);
        args.putString("match_num", matchNum);
        MatchResourceFragment football = new MatchResourceFragment();
        football.setArguments(args);
        return football;
    }

    @Override
    protected void readArguments() {
        matchType = getArguments().getInt("match_type");
        matchNum = getArguments().getString("match_num");
    }

    @Override
    protected ResourcePresenter createPresenter() {
        return new ResourcePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_resource;
    }

    @Override
    protected void initView() {
        lazyLoad = false;
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setDividerSize(R.dimen.dp_0_5).setInsetStart(R.dimen.dp_15).setInsetEnd(R.dimen.dp_15)
                .setColorRes(R.color.color_f5f5f5)
                .build();
        recyclerView_football_resource.addItemDecoration(divider);
        recyclerView_football_resource.setLayoutManager(linearLayoutManager);
        adapter = new MultiTypeResourceAdapter(resultList, null);
        recyclerView_football_resource.setAdapter(adapter);
        // Only taps on the view with id layout_expert react. The expert id is taken from the row
        // at that position, and a fixed 0 is passed alongside it.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter b_, View view, int position) {
                if (view.getId() == R.id.layout_expert) {
                    ExpertDetailsActivity2.start(getActivity(), resultList.get(position).getExpert().getExpert_id(), 0);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter b_, View view, int i) {
                DebugLog.logInfo("onItemClick=" + i);
                // Rows whose data_type is 1 open nothing; any other row opens
                // ResourceDetailsActivity with its resource_id in the bundle.
                if (resultList.get(i).getData_type() == 1) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("resource_id", resultList.get(i).getResource_id());
                ActivityNavigator.startActivity(getActivity(), ResourceDetailsActivity.class, bundle, false);
            }
        });
        adapter.setEnableLoadMore(true);
        adapter.openLoadAnimation(new widget.ResourceItemAnimation());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the fetch and is never rolled back here. For example,
                // going from page 1 to page 2 asks for offset 20 even if that reply turns out
                // empty.
                page++;
                DebugLog.logInfo("onLoadMoreRequested=" + page);
                requestData();
            }
        }, recyclerView_football_resource);

        // Inflated without a parent and handed to the adapter as the view for a list with no rows.
        View layout_match_empty = LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_empty, null);
        adapter.setEmptyView(layout_match_empty);
    }

    @Override
    protected void onViewReady() {
        // A refresh asked for before the page was made is made now.
        if (page == 1) requestData();
    }

    /**
     * Resets to the first page. If the presenter does not exist yet, the fetch is skipped and
     * onViewReady makes it later, because page is now 1.
     */
    public void refresh() {
        page = 1;
        if (presenter == null) return;
        requestData();
    }

    private void requestData() {
        // pages are 1-based, 20 items each
        int offset = (page - 1) * 20;
        presenter.loadResources(matchType, matchNum, offset, 20);
    }

    @Override
    public void onResourceLoaded(List<ResourceResult> resultList) {

        // There are three outcomes: null, a non-empty page, or an empty page. Null and empty both
        // end with loadMoreEnd(); only the empty case also notifies the adapter.
        if (resultList == null) {
            adapter.loadMoreEnd();
        } else if (resultList.size() > 0) {
            // Page 1 replaces what was shown and later pages append. The parameter shadows the
            // field, so this.resultList is the list the fragment keeps.
            if (page == 1) {
                this.resultList.clear();
            }
            this.resultList.addAll(resultList);
            adapter.notifyDataSetChanged();
            // loadMoreComplete lets the adapter request the next page again, while loadMoreEnd in
            // the other branches marks that no further pages follow.
            adapter.loadMoreComplete();
        } else {
            adapter.notifyDataSetChanged();
            adapter.loadMoreEnd();
        }
    }
}
