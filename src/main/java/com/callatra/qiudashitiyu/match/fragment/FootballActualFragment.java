/*
 * Keeps the latest match data handed in through updateLiveInfo in fields and draws it with show().
 * show() does nothing until initView has built the two lists, so data given early appears when the
 * view is made, and data given later appears at once. show() fills the names and score line and
 * hands both lists their full data, while onEventReceived only appends pushed items for the
 * current matchNum. Both paths switch the empty labels, and pushes are dropped until both the view
 * and a matchNum exist.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.FootballEvents;
import com.callatra.qiudashitiyu.match.bean.FootballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.Phrases;
import com.callatra.qiudashitiyu.match.bean.WebSocketFootballEventBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketTextLiveBean;

import java.util.ArrayList;
import java.util.List;

import adapter.FootballEventAdapter;
import adapter.FootballTextLiveAdapter;
import app.base.BasePresenter;
import base.BaseFragment;
import base.EventMessage;

/**
 * 实况: a football match's event timeline (host left, guest right) and its text live. The data
 * is handed in by the host screen and may arrive before the view exists; it is shown as soon as
 * both are there. Socket pushes for the same match append new events (10018) and new text-live
 * lines (10021).
 */
public class FootballActualFragment extends BaseFragment<BasePresenter> {
    private TextView textView_football_actual_host;
    private TextView textView_football_actual_score;
    private TextView textView_football_actual_guest;
    private TextView textView_football_actual_event_empty;
    private TextView textView_football_actual_textlive_empty;
    private FootballEventAdapter eventAdapter;
    private FootballTextLiveAdapter textLiveAdapter;

    /**
     * Set only by updateLiveInfo; while it is null, onEventReceived drops every push because there
     * is no match to compare against.
     */
    private String matchNum;
    private FootballLiveInfoResultBean.FootballLiveInfo liveInfo;
    /**
     * result and scoreAll together choose the score text in show(); the team names go straight to
     * the header views.
     */
    private int result;
    private String scoreAll;
    private String hostName;
    private String guestName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_actual;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        textView_football_actual_host = view.findViewById(R.id.textView_football_actual_host);
        textView_football_actual_score = view.findViewById(R.id.textView_football_actual_score);
        textView_football_actual_guest = view.findViewById(R.id.textView_football_actual_guest);
        textView_football_actual_event_empty = view.findViewById(R.id.textView_football_actual_event_empty);
        textView_football_actual_textlive_empty = view.findViewById(R.id.textView_football_actual_textlive_empty);

        RecyclerView eventList = view.findViewById(R.id.recyclerView_football_actual_event);
        eventList.setLayoutManager(new LinearLayoutManager(getContext()));
        eventList.setNestedScrollingEnabled(false);
        eventAdapter = new FootballEventAdapter(new ArrayList<FootballEvents>());
        eventList.setAdapter(eventAdapter);

        RecyclerView textLiveList = view.findViewById(R.id.recyclerView_football_actual_textlive);
        textLiveList.setLayoutManager(new LinearLayoutManager(getContext()));
        textLiveList.setNestedScrollingEnabled(false);
        textLiveAdapter = new FootballTextLiveAdapter(R.layout.item_football_textlive, new ArrayList<Phrases>());
        textLiveList.setAdapter(textLiveAdapter);
        // The text views and adapters are assigned before this call, so show() passes its adapter
        // check and draws any data stored before the view existed.
        show();
    }

    /**
     * Shows the live data of match matchNum. result, scoreAll and the team names are the match's
     * as the host screen holds them.
     */
    public void updateLiveInfo(String matchNum, FootballLiveInfoResultBean.FootballLiveInfo liveInfo, int result,
                               String scoreAll, String hostName, String guestName) {
        this.matchNum = matchNum;
        this.liveInfo = liveInfo;
        this.result = result;
        this.scoreAll = scoreAll;
        this.hostName = hostName;
        this.guestName = guestName;
        show();
    }

    /**
     * Has the same effect as updateLiveInfo; it only forwards all six arguments.
     */
    public void showLiveData(String matchNum, FootballLiveInfoResultBean.FootballLiveInfo liveInfo, int result,
                             String scoreAll, String hostName, String guestName) {
        updateLiveInfo(matchNum, liveInfo, result, scoreAll, hostName, guestName);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        // initView sets both adapters and all text views together, so a non-null eventAdapter also
        // makes textLiveAdapter and the labels usable; matchNum must be known to filter pushes.
        if (eventAdapter == null || matchNum == null) return;
        if (event.getCode() == 10018) {
            WebSocketFootballEventBean bean = (WebSocketFootballEventBean) event.getData();
            // A push counts only when it names this match and carries at least one item; for
            // example, a 10018 push for another match_num, or one with an empty data list, changes
            // nothing. Calling equals on matchNum keeps a null match_num from failing.
            if (bean != null && matchNum.equals(bean.getMatch_num()) && bean.getData() != null && !bean.getData().isEmpty()) {
                eventAdapter.addData(bean.getData());
                textView_football_actual_event_empty.setVisibility(View.GONE);
            }
        } else if (event.getCode() == 10021) {
            WebSocketTextLiveBean bean = (WebSocketTextLiveBean) event.getData();
            // Uses the same filter as for events: a text-live push for another match, or one with
            // no lines, is ignored. Otherwise the lines are appended after the existing ones and
            // the empty label is hidden.
            if (bean != null && matchNum.equals(bean.getMatch_num()) && bean.getData() != null && !bean.getData().isEmpty()) {
                textLiveAdapter.addData(bean.getData());
                textView_football_actual_textlive_empty.setVisibility(View.GONE);
            }
        }
    }

    private void show() {
        // Null until initView runs; returning here leaves the stored fields for initView's own
        // call to show().
        if (eventAdapter == null) return;
        textView_football_actual_host.setText(hostName);
        textView_football_actual_guest.setText(guestName);
        // A match that has not started (result 0) or has no score yet shows "VS".
        textView_football_actual_score.setText(result == 0 || TextUtils.isEmpty(scoreAll) ? "VS" : scoreAll);
        // A null liveInfo or a null list is treated like an empty one: the adapter gets a fresh
        // empty list and the matching empty label shows.
        List<FootballEvents> events = liveInfo == null ? null : liveInfo.getEvents();
        List<Phrases> phrases = liveInfo == null ? null : liveInfo.getPhrases();
        eventAdapter.setNewData(events == null ? new ArrayList<FootballEvents>() : events);
        textLiveAdapter.setNewData(phrases == null ? new ArrayList<Phrases>() : phrases);
        // The empty labels follow the lists just handed in: visible for a null or empty list, gone
        // otherwise.
        textView_football_actual_event_empty.setVisibility(events == null || events.isEmpty() ? View.VISIBLE : View.GONE);
        textView_football_actual_textlive_empty.setVisibility(phrases == null || phrases.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
