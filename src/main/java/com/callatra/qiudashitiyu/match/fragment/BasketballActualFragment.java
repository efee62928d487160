/*
 * Draws a basketball live-info bean into a score list, a text-live list and an empty-text label.
 * setLiveInfo, or showLiveData which only forwards to it, stores the match number and bean and
 * calls show; initView calls show as well, so whichever runs last fills the lists. onEventReceived
 * then appends pushed text-live lines, but only once the view and a match number both exist.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.BasketballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.LiveScore;
import com.callatra.qiudashitiyu.match.bean.Phrases;
import com.callatra.qiudashitiyu.match.bean.WebSocketTextLiveBean;

import java.util.ArrayList;
import java.util.List;

import adapter.BasketballScoreAdapter;
import adapter.BasketballTextLiveAdapter;
import app.base.BasePresenter;
import base.BaseFragment;
import base.EventMessage;

/**
 * 实况: a basketball match's score table (per period, overtime and total, one row per team) and
 * its text live. The data is handed in by the host screen and may arrive before the view exists.
 * Socket pushes for the same match append new text-live lines (10021).
 */
public class BasketballActualFragment extends BaseFragment<BasePresenter> {
    private TextView textView_basketball_actual_textlive_empty;
    private BasketballScoreAdapter scoreAdapter;
    private BasketballTextLiveAdapter textLiveAdapter;

    private String matchNum;
    private BasketballLiveInfoResultBean liveInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basketball_actual;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the fragment loads nothing itself and only draws what it is handed.
        return null;
    }

    @Override
    protected void initView(View view) {
        textView_basketball_actual_textlive_empty = view.findViewById(R.id.textView_basketball_actual_textlive_empty);

        RecyclerView scoreList = view.findViewById(R.id.recyclerView_basketball_actual_scores);
        scoreList.setLayoutManager(new LinearLayoutManager(getContext()));
        scoreList.setNestedScrollingEnabled(false);
        scoreAdapter = new BasketballScoreAdapter(R.layout.item_basketball_scores, new ArrayList<LiveScore>());
        scoreList.setAdapter(scoreAdapter);

        RecyclerView textLiveList = view.findViewById(R.id.recyclerView_basketball_actual_textlive);
        textLiveList.setLayoutManager(new LinearLayoutManager(getContext()));
        textLiveList.setNestedScrollingEnabled(false);
        textLiveAdapter = new BasketballTextLiveAdapter(R.layout.item_basketball_textlive, new ArrayList<Phrases>());
        textLiveList.setAdapter(textLiveAdapter);
        // Draws data stored by an earlier setLiveInfo; show calls made before this point returned
        // at once because scoreAdapter was still null.
        show();
    }

    /**
     * May come before or after initView: it only stores the two values, and show draws them once
     * the adapters exist.
     */
    public void setLiveInfo(String matchNum, BasketballLiveInfoResultBean liveInfo) {
        this.matchNum = matchNum;
        this.liveInfo = liveInfo;
        show();
    }

    public void showLiveData(String matchNum, BasketballLiveInfoResultBean liveInfo) {
        setLiveInfo(matchNum, liveInfo);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        // Skips pushes until the view is built and a match number is set, which also keeps
        // matchNum.equals below from ever seeing null.
        if (textLiveAdapter == null || matchNum == null) return;
        if (event.getCode() == 10021) {
            WebSocketTextLiveBean bean = (WebSocketTextLiveBean) event.getData();
            // A push for another match, or an empty batch, leaves the list and the label as they
            // are.
            if (bean != null && matchNum.equals(bean.getMatch_num()) && bean.getData() != null && !bean.getData().isEmpty()) {
                // addData appends, so pushed lines follow the current ones in the order they
                // arrive.
                textLiveAdapter.addData(bean.getData());
                textView_basketball_actual_textlive_empty.setVisibility(View.GONE);
            }
        }
    }

    private void show() {
        if (scoreAdapter == null) return;
        List<LiveScore> scores = liveInfo == null ? null : liveInfo.getScores();
        List<Phrases> phrases = liveInfo == null ? null : liveInfo.getPhrases();
        // Null lists become empty ones, so a missing part clears its adapter instead of leaving
        // the rows of an earlier call.
        scoreAdapter.setNewData(scores == null ? new ArrayList<LiveScore>() : scores);
        textLiveAdapter.setNewData(phrases == null ? new ArrayList<Phrases>() : phrases);
        // Example: a bean with scores but a null or empty phrases list shows the empty label; a
        // bean with two phrases hides it.
        textView_basketball_actual_textlive_empty.setVisibility(phrases == null || phrases.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
