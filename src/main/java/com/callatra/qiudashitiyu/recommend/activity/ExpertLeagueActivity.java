/*
 * Shows, as a vertical list with dividers, the leagues that ExpertLeaguePresenter loads for one
 * expert whose id and name arrive in the launching intent's extras. initData reads the extras and
 * builds the title from the name plus a string resource. initListeners sets up the RecyclerView
 * and its adapter over expertList. initViews asks the presenter to load by expertId, and the
 * presenter answers through showExpertLeagues.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueResultBean;

import app.common.DividerDecoration;

import app.recommend.adapter.ExpertLeagueAdapter;

import presenter.ExpertLeaguePresenter;

import contract.ExpertLeagueView;

import java.util.ArrayList;
import java.util.List;

public class ExpertLeagueActivity extends BaseActivity<ExpertLeaguePresenter> implements ExpertLeagueView {

    @BindView(R.id.recyclerView_expert_league)
    public RecyclerView recyclerView_expert_league;

    private ExpertLeagueAdapter adapter;

    /**
     * Backs the adapter and is refilled in place by showExpertLeagues rather than replaced.
     */
    private List<ExpertLeagueResultBean.ExpertLeague> expertList = new ArrayList<>();

    private int expertId;

    private String expertName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_league;
    }

    @Override
    protected void initViews() {
        presenter.loadExpertLeagues(expertId);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // A missing expert_id reads as 0, and a missing expert_name reads as null, which string
        // concatenation then prints as "null" in the title.
        expertId = bundle.getInt("expert_id");
        expertName = bundle.getString("expert_name");

        mainTitle.setText(expertName + getResources().getString(R.string.specialtyLeague));
    }

    @Override
    protected void initListeners() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setColorRes(R.color.color_e3e3e3)
                .build();
        recyclerView_expert_league.addItemDecoration(divider);
        recyclerView_expert_league.setLayoutManager(linearLayoutManager);
        adapter = new ExpertLeagueAdapter(R.layout.item_expert_league, expertList);
        recyclerView_expert_league.setAdapter(adapter);
    }

    @Override
    protected ExpertLeaguePresenter createPresenter() {
        return new ExpertLeaguePresenter(this);
    }

    @Override
    public void showExpertLeagues(List<ExpertLeagueResultBean.ExpertLeague> expertLeagues) {
        // The list is cleared before the null and empty check, so a null or empty answer leaves it
        // empty instead of still showing the previous leagues.
        expertList.clear();
        if (expertLeagues != null && expertLeagues.size() > 0) {
            expertList.addAll(expertLeagues);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {

    }

}
