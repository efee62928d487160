package com.callatra.qiudashitiyu.match.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.LineUp;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.NewMatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.GuestLineUpAdapter;
import app.adapter.HostLineUpAdapter;
import app.base.BasePresenter;
import app.common.FormationViews;
import app.common2.ImageLoader;
import base.BaseFragment;

/**
 * 阵容: a football match's starting players drawn on the pitch by formation (host from its
 * goalkeeper down, guest from its forwards down to its goalkeeper) and both benches. Match and
 * line-up are handed in by the host screen and may arrive before the view exists.
 */
public class FootballLineupFragment extends BaseFragment<BasePresenter> {
    @BindView(R.id.linearLayout_football_lineup_formation)
    LinearLayout linearLayout_football_lineup_formation;
    @BindView(R.id.linearLayout_football_lineup_info)
    LinearLayout linearLayout_football_lineup_info;
    @BindView(R.id.textView_football_lineup_formation_team_1)
    TextView textView_football_lineup_formation_team_1;
    @BindView(R.id.textView_football_lineup_formation_team_2)
    TextView textView_football_lineup_formation_team_2;
    @BindView(R.id.recyclerView_football_lineup_alternate_host)
    RecyclerView recyclerView_football_lineup_alternate_host;
    @BindView(R.id.recyclerView_football_lineup_alternate_guest)
    RecyclerView recyclerView_football_lineup_alternate_guest;
    @BindView(R.id.layout_football_lineup_empty)
    RelativeLayout layout_football_lineup_empty;
    @BindView(R.id.linearLayout_football_lineup_data)
    LinearLayout linearLayout_football_lineup_data;
    @BindView(R.id.tv_host_team_icon_2)
    ImageView tv_host_team_icon_2;
    @BindView(R.id.tv_gust_team_icon_2)
    ImageView tv_gust_team_icon_2;
    @BindView(R.id.tv_host_team_name_2)
    TextView tv_host_team_name_2;
    @BindView(R.id.tv_gust_team_name_2)
    TextView tv_gust_team_name_2;
    @BindView(R.id.tv_host_team_name_3)
    TextView tv_host_team_name_3;
    @BindView(R.id.tv_gust_team_name_3)
    TextView tv_gust_team_name_3;

    private HostLineUpAdapter hostAdapter;
    private GuestLineUpAdapter guestAdapter;
    private NewMatch match;
    private MatchLineupResult lineupResult;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_lineup;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        recyclerView_football_lineup_alternate_host.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView_football_lineup_alternate_host.setNestedScrollingEnabled(false);
        hostAdapter = new HostLineUpAdapter(R.layout.item_football_formation_host, new ArrayList<LineUp>());
        recyclerView_football_lineup_alternate_host.setAdapter(hostAdapter);
        recyclerView_football_lineup_alternate_guest.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView_football_lineup_alternate_guest.setNestedScrollingEnabled(false);
        guestAdapter = new GuestLineUpAdapter(R.layout.item_football_formation_guest, new ArrayList<LineUp>());
        recyclerView_football_lineup_alternate_guest.setAdapter(guestAdapter);
        showMatch();
        showLineup();
    }

    /**
     * The match gives the team names and logos above the pitch and the benches.
     */
    public void setMatch(NewMatch match) {
        this.match = match;
        showMatch();
    }

    public void setLineup(MatchLineupResult lineupResult) {
        this.lineupResult = lineupResult;
        showLineup();
    }

    public void showLineupData(MatchLineupResult lineupResult) {
        setLineup(lineupResult);
    }

    private void showMatch() {
        if (match == null || tv_host_team_name_2 == null) return;
        ImageLoader.loadTeamHead(getContext(), match.getHost_team_logo(), tv_host_team_icon_2);
        ImageLoader.loadTeamHead(getContext(), match.getGuest_team_logo(), tv_gust_team_icon_2);
        tv_host_team_name_2.setText(match.getHost_team_name());
        tv_gust_team_name_2.setText(match.getGuest_team_name());
        tv_host_team_name_3.setText(match.getHost_team_name());
        tv_gust_team_name_3.setText(match.getGuest_team_name());
    }

    private void showLineup() {
        if (linearLayout_football_lineup_data == null) return;
        // No starting players on either side means no line-up yet: only the empty panel shows.
        if (lineupResult == null || isEmpty(lineupResult.getHost_lineup()) && isEmpty(lineupResult.getGuest_lineup())) {
            layout_football_lineup_empty.setVisibility(View.VISIBLE);
            linearLayout_football_lineup_data.setVisibility(View.GONE);
            return;
        }
        layout_football_lineup_empty.setVisibility(View.GONE);
        linearLayout_football_lineup_data.setVisibility(View.VISIBLE);
        textView_football_lineup_formation_team_1.setText(lineupResult.getHost_formation());
        textView_football_lineup_formation_team_2.setText(lineupResult.getGuest_formation());

        List<List<LineUp>> hostLines = splitLines(lineupResult.getHost_formation(), lineupResult.getHost_lineup());
        List<List<LineUp>> guestLines = splitLines(lineupResult.getGuest_formation(), lineupResult.getGuest_lineup());
        // The guest faces the host, so its lines are drawn from its forwards back to its keeper.
        Collections.reverse(guestLines);
        List<List<LineUp>> lines = new ArrayList<>(hostLines);
        lines.addAll(guestLines);
        linearLayout_football_lineup_formation.removeAllViews();
        // Rows up to the host's last line take the host colour.
        FormationViews.addFootballFormation(getContext(), linearLayout_football_lineup_formation, lines, hostLines.size() - 1);

        hostAdapter.setNewData(lineupResult.getHost_bench() == null ? new ArrayList<LineUp>() : lineupResult.getHost_bench());
        guestAdapter.setNewData(lineupResult.getGuest_bench() == null ? new ArrayList<LineUp>() : lineupResult.getGuest_bench());
    }

    private static boolean isEmpty(List<LineUp> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Splits the starting players into the lines of the pitch: the goalkeeper first, then one line
     * per number of the formation. For example "4-4-2" with eleven players gives lines of 1, 4, 4
     * and 2. Players the formation does not cover (or all but the keeper, when it gives no
     * numbers) fill further lines of at most five.
     */
    private static List<List<LineUp>> splitLines(String formation, List<LineUp> players) {
        List<List<LineUp>> lines = new ArrayList<>();
        if (isEmpty(players)) return lines;
        List<Integer> sizes = new ArrayList<>();
        sizes.add(1);
        if (!TextUtils.isEmpty(formation)) {
            for (String part : formation.split("-")) {
                try {
                    sizes.add(Integer.parseInt(part.trim()));
                } catch (NumberFormatException e) {
                    break;
                }
            }
        }
        int index = 0;
        for (int size : sizes) {
            if (index >= players.size()) break;
            int end = Math.min(index + size, players.size());
            lines.add(new ArrayList<>(players.subList(index, end)));
            index = end;
        }
        while (index < players.size()) {
            int end = Math.min(index + 5, players.size());
            lines.add(new ArrayList<>(players.subList(index, end)));
            index = end;
        }
        return lines;
    }
}
