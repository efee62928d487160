/*
 * Stores the injury report passed to setInjury and draws it through show(), which waits until
 * initView has created the adapter. initView calls show() itself, so a report set before the view
 * exists still appears. The report is shown as a single list row, and the empty label is visible
 * when no report is held.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.InjuryResult;
import com.callatra.qiudashitiyu.news.bean.NewsDetailsInjuryResult;

import java.util.ArrayList;
import java.util.List;

import app.adapter.InjuryAdapter;
import app.base.BasePresenter;
import base.BaseFragment;

/**
 * 情报: a football match's injury and suspension report. The report is handed in by the host
 * screen and may arrive before the view exists; it is shown as soon as both are there.
 */
public class FootballInformationFragment extends BaseFragment<BasePresenter> {
    private TextView textView_football_information_empty;
    private InjuryAdapter injuryAdapter;
    /**
     * Null until setInjury is called; setting it back to null clears the list and brings the empty
     * label back.
     */
    private InjuryResult injuryResult;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_information;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        textView_football_information_empty = view.findViewById(R.id.textView_football_information_empty);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_football_information);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        injuryAdapter = new InjuryAdapter(R.layout.item_football_injury, new ArrayList<NewsDetailsInjuryResult.ContentInjury>());
        recyclerView.setAdapter(injuryAdapter);
        show();
    }

    public void setInjury(InjuryResult injuryResult) {
        this.injuryResult = injuryResult;
        show();
    }

    /**
     * Only forwards to setInjury.
     */
    public void showInjuryData(InjuryResult injuryResult) {
        setInjury(injuryResult);
    }

    private void show() {
        if (injuryAdapter == null) return;
        // A fresh list is built on each call and holds at most one item, the whole report;
        // InjuryResult must be a subtype of ContentInjury for the add to compile.
        List<NewsDetailsInjuryResult.ContentInjury> list = new ArrayList<>();
        if (injuryResult != null) {
            list.add(injuryResult);
        }
        injuryAdapter.setNewData(list);
        textView_football_information_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
