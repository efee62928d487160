/*
 * Shows the experts on a winning streak in a horizontal list, reusing DiscoverExpertFragment's
 * layouts. initData asks RedManPresenter for the list, and the answer arrives in onRedManList,
 * which refills redManList, the list the adapter was built on. Tapping an expert opens its
 * details, and tapping past the list opens expert search. Unlike DiscoverExpertFragment, it takes
 * no arguments.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.expert.activity.SearchExpertActivity;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.RedManResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.common2.ActivityNavigator;
import app.recommend.adapter.RedManAdapter;

import base.BaseFragment;

import contract.RedManView;

import presenter.RedManPresenter;

/**
 * 发现-红人: the experts on a winning streak, with a trailing "更多专家" entry.
 */
public class RedManFragment extends BaseFragment<RedManPresenter> implements RedManView {
    /**
     * Final and shared with the adapter, so it is refilled in place and never reassigned.
     */
    private final List<RedManResultBean.RedManResult> redManList = new ArrayList<>();
    private RedManAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_expert;
    }

    @Override
    protected RedManPresenter createPresenter() {
        return new RedManPresenter(this);
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_discover_expert);
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Uses the same item layout as the recommended experts; only the adapter and the row type
        // differ.
        adapter = new RedManAdapter(R.layout.item_recyclerview_discover_expert, redManList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or past the list's end belong to the trailing entry; with three red
                // men, position 3 opens search.
                if (position < redManList.size()) {
                    ExpertDetailsActivity2.start(requireContext(), redManList.get(position).getExpert_id(), 0);
                } else {
                    ActivityNavigator.start(requireContext(), SearchExpertActivity.class, false);
                }
            }
        });
    }

    /**
     * Also called by DiscoverFragment on pull to refresh.
     */
    @Override
    public void initData() {
        if (presenter != null) {
            // No match type is passed, so every refresh asks for the same list.
            presenter.requestRedMan();
        }
    }

    @Override
    public void onRedManList(List<RedManResultBean.RedManResult> results) {
        // A clear followed by an add, so a refresh replaces the rows and a null result leaves
        // none.
        redManList.clear();
        if (results != null) {
            redManList.addAll(results);
        }
        // adapter is set in initView, which must therefore have run before results arrive.
        adapter.notifyDataSetChanged();
    }
}
