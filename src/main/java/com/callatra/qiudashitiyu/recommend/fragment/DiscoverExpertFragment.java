/*
 * Shows one sport's recommended experts in a horizontal list. newInstance stores the match type in
 * the arguments, readArguments restores it, and initData asks DiscoverExpertPresenter for that
 * sport's experts. The presenter answers through onRecommendExpertList, which refills expertList,
 * the same list the adapter was built on, and redraws. Tapping an expert opens its details, and
 * tapping the trailing entry opens expert search. initView must run before a result arrives,
 * because it creates the adapter.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.expert.activity.SearchExpertActivity;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.RecommendExpertResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.common2.ActivityNavigator;
import app.recommend.adapter.RecommendExpertAdapter;

import base.BaseFragment;

import contract.DiscoverExpertView;

import presenter.DiscoverExpertPresenter;

/**
 * 发现-足球专家/篮球专家: the recommended experts of one sport (1 football, 2 basketball), with a
 * trailing "更多专家" entry.
 */
public class DiscoverExpertFragment extends BaseFragment<DiscoverExpertPresenter> implements DiscoverExpertView {
    /**
     * Final and handed to the adapter, so its contents are replaced in place and the list is never
     * reassigned.
     */
    private final List<RecommendExpertResultBean.RecommendExpert> expertList = new ArrayList<>();
    private RecommendExpertAdapter adapter;
    /**
     * The value restored in readArguments, defaulting to 1.
     */
    private int matchType;

    /**
     * The match type goes through the arguments Bundle instead of a field, so it survives when the
     * fragment is recreated from its arguments.
     */
    public static DiscoverExpertFragment newInstance(int matchType) {
        DiscoverExpertFragment fragment = new DiscoverExpertFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("match_type", matchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_expert;
    }

    @Override
    protected DiscoverExpertPresenter createPresenter() {
        return new DiscoverExpertPresenter(this);
    }

    @Override
    protected void readArguments() {
        // Falls back to 1 whether the arguments are null or lack the key.
        matchType = getArguments() == null ? 1 : getArguments().getInt("match_type", 1);
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_discover_expert);
        // Typed as LinearLayoutManager so setOrientation can make the list scroll sideways.
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps a reference to expertList, so later changes to that list show up once
        // notifyDataSetChanged is called.
        adapter = new RecommendExpertAdapter(R.layout.item_recyclerview_discover_expert, expertList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position at or past the end of expertList belongs to the trailing entry. For
                // example, with five experts, position 5 opens search instead of indexing past the
                // list.
                if (position < expertList.size()) {
                    ExpertDetailsActivity2.start(requireContext(), expertList.get(position).getExpert_id(), 0);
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
        // Skips the request while presenter is null, so an early call does nothing instead of
        // throwing.
        if (presenter != null) {
            presenter.requestRecommendExperts(matchType);
        }
    }

    @Override
    public void onRecommendExpertList(List<RecommendExpertResultBean.RecommendExpert> results) {
        // Clearing first makes a refresh replace the list rather than append to it; a null result
        // leaves the list empty.
        expertList.clear();
        if (results != null) {
            expertList.addAll(results);
        }
        // Needs initView to have run, since adapter is assigned there.
        adapter.notifyDataSetChanged();
    }
}
