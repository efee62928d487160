/*
 * Fills team-statistic and per-side player-statistic lists and four team-name labels from a stat
 * bean. setStatData, or showStatistics which only forwards to it, stores the match number, bean
 * and both names and calls show; initView calls show too, so either order draws the data.
 * onEventReceived then edits the adapters in place, swapping the whole team list on a team push
 * and replacing named players' lines on a player push. Pushes never update the stored bean, so a
 * later show call redraws from it and drops the pushed changes.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.BasketballStatResultBean;
import com.callatra.qiudashitiyu.match.bean.PlayerStat;
import com.callatra.qiudashitiyu.match.bean.TeamStat;
import com.callatra.qiudashitiyu.match.bean.WebSocketPlayerStatBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketTeamStatBean;

import java.util.ArrayList;
import java.util.List;

import adapter.PlayerStatAdapter;
import adapter.TeamStatAdapter;
import app.base.BasePresenter;
import base.BaseFragment;
import base.EventMessage;

/**
 * 统计: a basketball match's team statistics (host bar left, guest bar right) and each side's
 * player statistics, guest first. The data is handed in by the host screen and may arrive before
 * the view exists. Socket pushes for the same match replace the team statistics (10020) and the
 * lines of the players they name (10019).
 */
public class BasketballStatisticsFragment extends BaseFragment<BasePresenter> {
    private TextView textView_basketball_statistics_team_1;
    private TextView textView_basketball_statistics_team_2;
    private TextView textView_basketball_statistics_guest_name;
    private TextView textView_basketball_statistics_host_name;
    private TextView textView_basketball_statistics_empty;
    private TeamStatAdapter teamStatAdapter;
    private PlayerStatAdapter guestPlayerAdapter;
    private PlayerStatAdapter hostPlayerAdapter;

    private String matchNum;
    private BasketballStatResultBean statResult;
    private String guestName;
    private String hostName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basketball_statistics;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; all data comes in through setStatData and socket events.
        return null;
    }

    @Override
    protected void initView(View view) {
        textView_basketball_statistics_team_1 = view.findViewById(R.id.textView_basketball_statistics_team_1);
        textView_basketball_statistics_team_2 = view.findViewById(R.id.textView_basketball_statistics_team_2);
        textView_basketball_statistics_guest_name = view.findViewById(R.id.textView_basketball_statistics_guest_name);
        textView_basketball_statistics_host_name = view.findViewById(R.id.textView_basketball_statistics_host_name);
        textView_basketball_statistics_empty = view.findViewById(R.id.textView_basketball_statistics_empty);

        teamStatAdapter = new TeamStatAdapter(new ArrayList<TeamStat>());
        setUpList(view.findViewById(R.id.recyclerView_basketball_statistics_team), teamStatAdapter);
        guestPlayerAdapter = new PlayerStatAdapter(R.layout.item_basketball_statistics_player, new ArrayList<PlayerStat>());
        setUpList(view.findViewById(R.id.recyclerView_basketball_statistics_guest), guestPlayerAdapter);
        hostPlayerAdapter = new PlayerStatAdapter(R.layout.item_basketball_statistics_player, new ArrayList<PlayerStat>());
        setUpList(view.findViewById(R.id.recyclerView_basketball_statistics_host), hostPlayerAdapter);
        // Draws data stored before the view existed; earlier show calls returned because
        // teamStatAdapter was still null.
        show();
    }

    /**
     * Shared setup of the three lists: a vertical linear layout and no nested scrolling of their
     * own.
     */
    private void setUpList(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Names come guest first, then host; swapping them swaps only the labels, since the player
     * lists come from the bean.
     */
    public void setStatData(String matchNum, BasketballStatResultBean statResult, String guestName, String hostName) {
        this.matchNum = matchNum;
        this.statResult = statResult;
        this.guestName = guestName;
        this.hostName = hostName;
        show();
    }

    public void showStatistics(String matchNum, BasketballStatResultBean statResult, String guestName, String hostName) {
        setStatData(matchNum, statResult, guestName, hostName);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        // Skips pushes until the view is built and a match number is set, which also keeps
        // matchNum.equals below from seeing null.
        if (teamStatAdapter == null || matchNum == null) return;
        if (event.getCode() == 10020) {
            WebSocketTeamStatBean bean = (WebSocketTeamStatBean) event.getData();
            // A push with an empty list still passes this check and clears the team table, unlike
            // the text-live handling, which skips empty batches.
            if (bean != null && matchNum.equals(bean.getMatch_num()) && bean.getData() != null) {
                teamStatAdapter.setNewData(bean.getData());
            }
        } else if (event.getCode() == 10019) {
            WebSocketPlayerStatBean bean = (WebSocketPlayerStatBean) event.getData();
            if (bean != null && matchNum.equals(bean.getMatch_num()) && bean.getData() != null) {
                // The host list is searched first: a name found in both lists replaces only the
                // host row, and a name found in neither is dropped without adding a row.
                for (PlayerStat stat : bean.getData()) {
                    if (!replacePlayer(hostPlayerAdapter, stat)) {
                        replacePlayer(guestPlayerAdapter, stat);
                    }
                }
            }
        }
    }

    /**
     * Replaces the line of the player with the same name; false when the list has no such player.
     */
    private static boolean replacePlayer(PlayerStatAdapter adapter, PlayerStat stat) {
        // Linear search by exact, case-sensitive name; the first match wins, rows with a null name
        // are skipped and a stat with a null name matches none.
        List<PlayerStat> players = adapter.getData();
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).getPlayer_name() != null && players.get(i).getPlayer_name().equals(stat.getPlayer_name())) {
                // setData swaps the item at that position and refreshes only that row.
                adapter.setData(i, stat);
                return true;
            }
        }
        return false;
    }

    private void show() {
        if (teamStatAdapter == null) return;
        // team_1 takes the host and team_2 the guest, the same sides as the host-left, guest-right
        // bars.
        textView_basketball_statistics_team_1.setText(hostName);
        textView_basketball_statistics_team_2.setText(guestName);
        textView_basketball_statistics_guest_name.setText(guestName);
        textView_basketball_statistics_host_name.setText(hostName);
        List<TeamStat> teamStats = statResult == null ? null : statResult.getTeam_stat();
        List<PlayerStat> guestStats = statResult == null ? null : statResult.getGuest_player_stat();
        List<PlayerStat> hostStats = statResult == null ? null : statResult.getHost_player_stat();
        teamStatAdapter.setNewData(teamStats == null ? new ArrayList<TeamStat>() : teamStats);
        guestPlayerAdapter.setNewData(guestStats == null ? new ArrayList<PlayerStat>() : guestStats);
        hostPlayerAdapter.setNewData(hostStats == null ? new ArrayList<PlayerStat>() : hostStats);
        // The label depends only on a null bean: a bean whose lists are all empty hides it and
        // shows three empty lists.
        textView_basketball_statistics_empty.setVisibility(statResult == null ? View.VISIBLE : View.GONE);
    }
}
