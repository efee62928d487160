/*
 * Draws a line-up bean as a formation of starter rows plus two bench lists, or an empty
 * placeholder. setLineup, or showLineupData which only forwards to it, stores the bean and calls
 * show, and initView calls show too, so either order works. show cuts each side's starters into
 * rows of five with rows, joins host rows before guest rows and passes the index of the host's
 * last row to FormationViews.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.LineUp;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;

import java.util.ArrayList;
import java.util.List;

import app.adapter.GuestLineUpAdapter;
import app.adapter.HostLineUpAdapter;
import app.base.BasePresenter;
import app.common.FormationViews;
import base.BaseFragment;

/**
 * 阵容: a basketball match's starting players (host rows first, then guest rows, at most five a
 * row) and both benches. The line-up is handed in by the host screen and may arrive before the
 * view exists.
 */
public class BasketballLineupFragment extends BaseFragment<BasePresenter> {
    private LinearLayout linearLayout_basketball_lineup_formation;
    private LinearLayout linearLayout_basketball_lineup_data;
    private View layout_basketball_lineup_empty;
    private HostLineUpAdapter hostAdapter;
    private GuestLineUpAdapter guestAdapter;
    private MatchLineupResult lineupResult;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basketball_lineup;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        linearLayout_basketball_lineup_formation = view.findViewById(R.id.linearLayout_basketball_lineup_formation);
        linearLayout_basketball_lineup_data = view.findViewById(R.id.linearLayout_basketball_lineup_data);
        layout_basketball_lineup_empty = view.findViewById(R.id.layout_basketball_lineup_empty);
        RecyclerView hostList = view.findViewById(R.id.recyclerView_basketball_lineup_alternate_host);
        hostList.setLayoutManager(new LinearLayoutManager(getContext()));
        hostList.setNestedScrollingEnabled(false);
        // Bench lists reuse the football formation item layouts, each side with its own adapter.
        hostAdapter = new HostLineUpAdapter(R.layout.item_football_formation_host, new ArrayList<LineUp>());
        hostList.setAdapter(hostAdapter);
        RecyclerView guestList = view.findViewById(R.id.recyclerView_basketball_lineup_alternate_guest);
        guestList.setLayoutManager(new LinearLayoutManager(getContext()));
        guestList.setNestedScrollingEnabled(false);
        guestAdapter = new GuestLineUpAdapter(R.layout.item_football_formation_guest, new ArrayList<LineUp>());
        guestList.setAdapter(guestAdapter);
        // Draws a line-up stored before the view existed; earlier show calls returned because
        // hostAdapter was still null.
        show();
    }

    public void setLineup(MatchLineupResult lineupResult) {
        this.lineupResult = lineupResult;
        show();
    }

    public void showLineupData(MatchLineupResult lineupResult) {
        setLineup(lineupResult);
    }

    private void show() {
        if (hostAdapter == null) return;
        List<List<LineUp>> hostRows = rows(lineupResult == null ? null : lineupResult.getHost_lineup());
        List<List<LineUp>> guestRows = rows(lineupResult == null ? null : lineupResult.getGuest_lineup());
        // With no starters on either side the placeholder shows, and the method returns before the
        // formation and benches are touched.
        if (hostRows.isEmpty() && guestRows.isEmpty()) {
            layout_basketball_lineup_empty.setVisibility(View.VISIBLE);
            linearLayout_basketball_lineup_data.setVisibility(View.GONE);
            return;
        }
        layout_basketball_lineup_empty.setVisibility(View.GONE);
        linearLayout_basketball_lineup_data.setVisibility(View.VISIBLE);
        // Host rows come first, so the host's last row sits at hostRows.size() - 1: 7 host
        // starters give rows of 5 and 2 and index 1, while no host starters give -1.
        List<List<LineUp>> all = new ArrayList<>(hostRows);
        all.addAll(guestRows);
        // Clears the earlier drawing so a repeat call does not add a second formation below the
        // first.
        linearLayout_basketball_lineup_formation.removeAllViews();
        // Rows up to the host's last row take the host colour.
        FormationViews.addBasketballFormation(getContext(), linearLayout_basketball_lineup_formation, all, hostRows.size() - 1);
        // lineupResult cannot be null here, because a null bean yields no rows and returns above;
        // a null bench becomes an empty list.
        hostAdapter.setNewData(lineupResult.getHost_bench() == null ? new ArrayList<LineUp>() : lineupResult.getHost_bench());
        guestAdapter.setNewData(lineupResult.getGuest_bench() == null ? new ArrayList<LineUp>() : lineupResult.getGuest_bench());
    }

    /**
     * Cuts the starting players into rows of at most five, in their order.
     */
    private static List<List<LineUp>> rows(List<LineUp> players) {
        List<List<LineUp>> rows = new ArrayList<>();
        // A null list gives no rows, which show treats as an empty side.
        if (players == null) return rows;
        // Example: 12 players give i = 0, 5 and 10 and rows of 5, 5 and 2; exactly 5 players give
        // one row.
        for (int i = 0; i < players.size(); i += 5) {
            // subList is a view of the bean's list, so each row is copied into its own list that
            // later changes to the bean's list cannot affect.
            rows.add(new ArrayList<>(players.subList(i, Math.min(i + 5, players.size()))));
        }
        return rows;
    }
}
