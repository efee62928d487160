/*
 * Shows the analysis tab of a match page in four sections: league standing for both sides,
 * head-to-head history, each side's recent results and each side's upcoming fixtures. initView
 * builds each section as a RecyclerView with an inflated header row whose labels depend on
 * matchType: 1 keeps host before guest, and any other value swaps them. Data moves in one loop.
 * setTeams or a tapped filter toggle calls updateFilters, which turns the four toggle states into
 * two codes and asks the presenter for data, and onAnalyzeResult refills the backing lists in
 * place and notifies the adapters. Tapping a fixture's follow icon calls presenter.followMatch,
 * and onFollowResult flips that row's stored flag. Requesting needs both bound views and team ids,
 * so setTeams and initView each check whether the other has already run.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.bean.MatchAnalyzeResult;

import app.common.DividerDecoration;
import app.common.NotificationHelper;

import app.common2.DateUtils;
import app.common2.DebugLog;
import app.common2.ToastUtils;

import app.dialog.LoginManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import analytics.Analytics;

import base.BaseFragment;
import base.EventMessage;

import adapter.AnalyzeMatchResultAdapter;
import adapter.AnalyzeRankAdapter;
import adapter.AnalyzeScheduleAdapter;

import presenter.MatchAnalysePresenter;

import views.MatchAnalyseView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 赛事详情界面-分析界面
 */

public class MatchAnalyseFragment extends BaseFragment<MatchAnalysePresenter> implements MatchAnalyseView {
    /**
     * Read from the arguments and sent unchanged with every analysis request.
     */
    private String matchNum;
    /**
     * 1 keeps host-first order in labels, rows and standings; any other value mirrors them. It
     * also picks the win/draw/loss or win/loss header wording and the flag given to each adapter.
     */
    private int matchType;
    /**
     * Full-page empty layout, shown when the result is null or when every section comes back
     * without content.
     */
    @BindView(R.id.include_empty)
    public View include_empty;
    @BindView(R.id.linearLayout_analyse_integral_rank)
    public LinearLayout linearLayout_analyse_integral_rank;
    @BindView(R.id.recyclerView_analyse_integral_rank)
    public RecyclerView recyclerView_analyse_integral_rank;
    @BindView(R.id.recyclerView_recent_result_team_1)
    public RecyclerView recyclerView_recent_result_team_1;
    @BindView(R.id.recyclerView_recent_result_team_2)
    public RecyclerView recyclerView_recent_result_team_2;
    @BindView(R.id.recyclerView_history_battle)
    public RecyclerView recyclerView_history_battle;
    @BindView(R.id.linearLayout_analyse_recent_result)
    public LinearLayout linearLayout_analyse_recent_result;
    @BindView(R.id.linearLayout_analyse_history)
    public LinearLayout linearLayout_analyse_history;
    @BindView(R.id.textView_history_match)
    public TextView textView_history_match;
    @BindView(R.id.textView_history_host_guest)
    public TextView textView_history_host_guest;
    @BindView(R.id.textView_recent_result_match)
    public TextView textView_recent_result_match;
    @BindView(R.id.textView_recent_result_host_guest)
    public TextView textView_recent_result_host_guest;
    /**
     * Code from 0 to 3 built by updateFilters; besides being sent, showHistory reads it to choose
     * between hiding the section and showing an empty placeholder.
     */
    int historyFilter = 0;
    /**
     * Same encoding as historyFilter but for the recent-results toggles; it is only sent with the
     * request.
     */
    int recentFilter = 0;
    private AnalyzeRankAdapter rankAdapter;
    /**
     * Backing list handed to rankAdapter at construction, so showRank must clear and refill this
     * same instance rather than assign a new list.
     */
    private List<MatchAnalyzeResult.RankTeam> rankTeams = new ArrayList<>();
    private TextView historyTeamName;
    private TextView historyDes;
    private AnalyzeMatchResultAdapter historyAdapter;
    /**
     * Backing list shared with historyAdapter; refilled in place for the same reason as rankTeams.
     */
    private List<MatchAnalyzeResult.Matches> historyMatches = new ArrayList<>();
    private TextView recentTeam1Name;
    private TextView recentTeam1Des;
    private AnalyzeMatchResultAdapter recentTeam1Adapter;
    private TextView recentTeam2Name;
    private TextView recentTeam2Des;
    private AnalyzeMatchResultAdapter recentTeam2Adapter;
    /**
     * Each list is owned by its matching recent-results adapter and is refilled in place on every
     * result.
     */
    private List<MatchAnalyzeResult.Matches> recentTeam1Matches = new ArrayList<>();
    private List<MatchAnalyzeResult.Matches> recentTeam2Matches = new ArrayList<>();
    /**
     * Null until setTeams runs; written into section headers on the next result.
     */
    private String hostName;
    private String guestName;
    /**
     * Besides tagging rows, a non-null value tells initView that setTeams has already run.
     */
    private String hostTeamId;
    private String guestTeamId;
    @BindView(R.id.recyclerView_analyse_schedule_team_1)
    public RecyclerView recyclerView_analyse_schedule_team_1;
    @BindView(R.id.recyclerView_analyse_schedule_team_2)
    public RecyclerView recyclerView_analyse_schedule_team_2;
    @BindView(R.id.linearLayout_analyse_schedule)
    public LinearLayout linearLayout_analyse_schedule;
    private AnalyzeScheduleAdapter scheduleTeam1Adapter;
    private AnalyzeScheduleAdapter scheduleTeam2Adapter;
    private TextView scheduleTeamName;
    private TextView scheduleTeam2Name;
    /**
     * Row indexes in these lists are the positions sent to followMatch and used again in
     * onFollowResult to find the row to update.
     */
    private List<MatchAnalyzeResult.Matches> scheduleTeam1Matches = new ArrayList<>();
    private List<MatchAnalyzeResult.Matches> scheduleTeam2Matches = new ArrayList<>();

    /**
     * Values travel in the argument Bundle so they survive fragment recreation; initArguments
     * reads them back under the same keys.
     */
    public static MatchAnalyseFragment newInstance(String matchNum, int matchType) {
        MatchAnalyseFragment matchAnalyseFragment = new MatchAnalyseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("match_num", matchNum);
        bundle.putInt("match_type", matchType);
        matchAnalyseFragment.setArguments(bundle);
        return matchAnalyseFragment;
    }

    @Override
    protected MatchAnalysePresenter createPresenter() {
        // The presenter is built around this fragment as its view.
        return new MatchAnalysePresenter(this);
    }

    @Override
    protected void initArguments() {
        // Keys must match newInstance. A missing "match_type" reads as 0 through Bundle's int
        // default, which takes every non-1 branch.
        matchNum = getArguments().getString("match_num");
        matchType = getArguments().getInt("match_type");
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds every list before wiring the toggles, because a request can come back and write into
     * the adapters and the header TextViews they own.
     */
    @Override
    protected void initView() {
        lazyLoad = false;
        // Each init method inflates its own header and creates its adapter; all of them must
        // finish before updateFilters can run safely.
        initRankHeader();
        initHistoryHeader();
        initRecentResultTeam1();
        initRecentResultTeam2();
        initScheduleTeam1();
        initScheduleTeam2();

        // Selected state on the four toggles is the only place the filters are stored, so each
        // click flips one and then re-reads all four.
        textView_history_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textView_history_match.isSelected()) {
                    textView_history_match.setSelected(false);
                } else {
                    textView_history_match.setSelected(true);
                }
                // Refreshes the whole page, not just this section, because both filter codes go
                // out in one request.
                updateFilters();
            }
        });

        textView_history_host_guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textView_history_host_guest.isSelected()) {
                    textView_history_host_guest.setSelected(false);
                } else {
                    textView_history_host_guest.setSelected(true);
                }
                updateFilters();
            }
        });

        textView_recent_result_host_guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textView_recent_result_host_guest.isSelected()) {
                    textView_recent_result_host_guest.setSelected(false);
                } else {
                    textView_recent_result_host_guest.setSelected(true);
                }
                updateFilters();
            }
        });

        textView_recent_result_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textView_recent_result_match.isSelected()) {
                    textView_recent_result_match.setSelected(false);
                } else {
                    textView_recent_result_match.setSelected(true);
                }
                updateFilters();
            }
        });
        // Teams that arrived before the page was made are asked for now.
        if (hostTeamId != null) updateFilters();

    }

    /**
     * Chooses header wording by matchType: win/draw/loss, goals and score for type 1, and
     * win/loss, another goals label and a percentage for other types.
     */
    private void initRankHeader() {
        View rankHead = LayoutInflater.from(getActivity()).inflate(R.layout.layout_analyze_rank_head, null);
        TextView head_wdl = (TextView) rankHead.findViewById(R.id.textView_head_wdl);
        TextView head_gfg = (TextView) rankHead.findViewById(R.id.textView_head_gfg);
        TextView head_score = (TextView) rankHead.findViewById(R.id.textView_head_score);
        // The adapter also receives matchType, so rows and header follow the same rule.
        if (matchType == 1) {
            head_wdl.setText(getResources().getString(R.string.wdl));
            head_gfg.setText(getResources().getString(R.string.gfg));
            head_score.setText(getResources().getString(R.string.score));
        } else {
            head_wdl.setText(getResources().getString(R.string.wl));
            head_gfg.setText(getResources().getString(R.string.gfg_2));
            head_score.setText(getResources().getString(R.string.percent));
        }
        // Each list gets its own manager and divider; a RecyclerView cannot share a layout manager
        // with another.
        LinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity())
                .setDividerSize(R.dimen.dp_0_5)
                .setColorRes(R.color.color_e4e3e6)
                .build();
        recyclerView_analyse_integral_rank.addItemDecoration(itemDecoration);
        recyclerView_analyse_integral_rank.setLayoutManager(manager);
        rankAdapter = new AnalyzeRankAdapter(R.layout.item_recyclerview_analyze_rank, rankTeams, matchType);
        // The header takes adapter position 0, above the two team rows.
        rankAdapter.addHeaderView(rankHead);
        recyclerView_analyse_integral_rank.setAdapter(rankAdapter);
    }

    /**
     * historyDes and historyTeamName are kept as fields because showHistory later writes the name
     * and the colored win/draw/loss line into them.
     */
    private void initHistoryHeader() {
        View historyBattleHead = LayoutInflater.from(getActivity()).inflate(R.layout.layout_analyze_match_result_head, null);
        TextView head_corner = (TextView) historyBattleHead.findViewById(R.id.textView_analyze_match_result_corner);
        TextView head_score = (TextView) historyBattleHead.findViewById(R.id.textView_analyze_match_result_score);
        historyDes = (TextView) historyBattleHead.findViewById(R.id.textView_analyze_match_result_des);
        historyTeamName = (TextView) historyBattleHead.findViewById(R.id.textView_analyze_match_result_teamName);
        TextView head_team_host = (TextView) historyBattleHead.findViewById(R.id.textView_analyze_match_result_team_1);
        TextView head_team_guest = (TextView) historyBattleHead.findViewById(R.id.textView_analyze_match_result_team_2);

        if (matchType == 1) {
            head_score.setText(getResources().getString(R.string.goal));
            head_team_host.setText(getResources().getString(R.string.team_host));
            head_team_guest.setText(getResources().getString(R.string.team_guest));
        } else {
            head_score.setText(getResources().getString(R.string.score));
            // For non-1 types the two team columns swap labels, so the guest appears first, and
            // the corner column is hidden.
            head_team_host.setText(getResources().getString(R.string.team_guest));
            head_team_guest.setText(getResources().getString(R.string.team_host));
            head_corner.setVisibility(View.GONE);
        }
        LinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity())
                .setDividerSize(R.dimen.dp_0_5)
                .setColorRes(R.color.color_e4e3e6)
                .build();
        recyclerView_history_battle.addItemDecoration(itemDecoration);
        recyclerView_history_battle.setLayoutManager(manager);
        // The adapter flag is just matchType == 1.
        if (matchType == 1) {
            historyAdapter = new AnalyzeMatchResultAdapter(R.layout.item_recyclerview_analyze_match_result, historyMatches, true);
        } else {
            historyAdapter = new AnalyzeMatchResultAdapter(R.layout.item_recyclerview_analyze_match_result, historyMatches, false);
        }

        historyAdapter.addHeaderView(historyBattleHead);
        recyclerView_history_battle.setAdapter(historyAdapter);
    }

    /**
     * Inflates a separate copy of the match-result header, so each list has its own name and stat
     * TextViews.
     */
    private void initRecentResultTeam1() {
        View recentResult1Head = LayoutInflater.from(getActivity()).inflate(R.layout.layout_analyze_match_result_head, null);
        TextView head_corner = (TextView) recentResult1Head.findViewById(R.id.textView_analyze_match_result_corner);
        TextView head_score = (TextView) recentResult1Head.findViewById(R.id.textView_analyze_match_result_score);
        recentTeam1Des = (TextView) recentResult1Head.findViewById(R.id.textView_analyze_match_result_des);
        // Stored so showRecentResult can set this side's name and stat line.
        recentTeam1Name = (TextView) recentResult1Head.findViewById(R.id.textView_analyze_match_result_teamName);
        TextView head_team_host = (TextView) recentResult1Head.findViewById(R.id.textView_analyze_match_result_team_1);
        TextView head_team_guest = (TextView) recentResult1Head.findViewById(R.id.textView_analyze_match_result_team_2);

        if (matchType == 1) {
            head_score.setText(getResources().getString(R.string.goal));
            head_team_host.setText(getResources().getString(R.string.team_host));
            head_team_guest.setText(getResources().getString(R.string.team_guest));
        } else {
            head_score.setText(getResources().getString(R.string.score));
            head_team_host.setText(getResources().getString(R.string.team_guest));
            head_team_guest.setText(getResources().getString(R.string.team_host));
            head_corner.setVisibility(View.GONE);
        }
        LinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity())
                .setDividerSize(R.dimen.dp_0_5)
                .setColorRes(R.color.color_e4e3e6)
                .build();
        recyclerView_recent_result_team_1.addItemDecoration(itemDecoration);
        recyclerView_recent_result_team_1.setLayoutManager(manager);
        if (matchType == 1) {
            recentTeam1Adapter = new AnalyzeMatchResultAdapter(R.layout.item_recyclerview_analyze_match_result, recentTeam1Matches, true);
        } else {
            recentTeam1Adapter = new AnalyzeMatchResultAdapter(R.layout.item_recyclerview_analyze_match_result, recentTeam1Matches, false);
        }
        recentTeam1Adapter.addHeaderView(recentResult1Head);
        recyclerView_recent_result_team_1.setAdapter(recentTeam1Adapter);
    }

    /**
     * Same build as the first recent-results list, feeding recentTeam2Matches and keeping its own
     * header views.
     */
    private void initRecentResultTeam2() {
        View recentResult2Head = LayoutInflater.from(getActivity()).inflate(R.layout.layout_analyze_match_result_head, null);
        TextView head_corner = (TextView) recentResult2Head.findViewById(R.id.textView_analyze_match_result_corner);
        TextView head_score = (TextView) recentResult2Head.findViewById(R.id.textView_analyze_match_result_score);
        recentTeam2Des = (TextView) recentResult2Head.findViewById(R.id.textView_analyze_match_result_des);
        recentTeam2Name = (TextView) recentResult2Head.findViewById(R.id.textView_analyze_match_result_teamName);
        TextView head_team_host = (TextView) recentResult2Head.findViewById(R.id.textView_analyze_match_result_team_1);
        TextView head_team_guest = (TextView) recentResult2Head.findViewById(R.id.textView_analyze_match_result_team_2);
        if (matchType == 1) {
            head_score.setText(getResources().getString(R.string.goal));
            head_team_host.setText(getResources().getString(R.string.team_host));
            head_team_guest.setText(getResources().getString(R.string.team_guest));
        } else {
            head_score.setText(getResources().getString(R.string.score));
            head_team_host.setText(getResources().getString(R.string.team_guest));
            head_team_guest.setText(getResources().getString(R.string.team_host));
            head_corner.setVisibility(View.GONE);
        }

        LinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity())
                .setDividerSize(R.dimen.dp_0_5)
                .setColorRes(R.color.color_e4e3e6)
                .build();
        recyclerView_recent_result_team_2.addItemDecoration(itemDecoration);
        recyclerView_recent_result_team_2.setLayoutManager(manager);
        if (matchType == 1) {
            recentTeam2Adapter = new AnalyzeMatchResultAdapter(R.layout.item_recyclerview_analyze_match_result, recentTeam2Matches, true);
        } else {
            recentTeam2Adapter = new AnalyzeMatchResultAdapter(R.layout.item_recyclerview_analyze_match_result, recentTeam2Matches, false);
        }
        recentTeam2Adapter.addHeaderView(recentResult2Head);
        recyclerView_recent_result_team_2.setAdapter(recentTeam2Adapter);
    }

    /**
     * Fixture header with only team columns, plus the follow-icon handling for the first side's
     * upcoming matches.
     */
    private void initScheduleTeam1() {
        View scheduleTeam1Head = LayoutInflater.from(getActivity()).inflate(R.layout.layout_analyze_schedule_head, null);
        scheduleTeamName = (TextView) scheduleTeam1Head.findViewById(R.id.textView_analyze_schedule_teamName);
        TextView head_team_host = (TextView) scheduleTeam1Head.findViewById(R.id.textView_analyze_schedule_team_1);
        TextView head_team_guest = (TextView) scheduleTeam1Head.findViewById(R.id.textView_analyze_schedule_team_2);

        if (matchType == 1) {
            head_team_host.setText(getResources().getString(R.string.team_host));
            head_team_guest.setText(getResources().getString(R.string.team_guest));
        } else {
            head_team_host.setText(getResources().getString(R.string.team_guest));
            head_team_guest.setText(getResources().getString(R.string.team_host));
        }
        LinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity())
                .setDividerSize(R.dimen.dp_0_5)
                .setColorRes(R.color.color_e4e3e6)
                .build();
        recyclerView_analyse_schedule_team_1.addItemDecoration(itemDecoration);
        recyclerView_analyse_schedule_team_1.setLayoutManager(manager);
        if (matchType == 1) {
            scheduleTeam1Adapter = new AnalyzeScheduleAdapter(R.layout.item_recyclerview_analyze_schedule, scheduleTeam1Matches, true);
        } else {
            scheduleTeam1Adapter = new AnalyzeScheduleAdapter(R.layout.item_recyclerview_analyze_schedule, scheduleTeam1Matches, false);
        }
        scheduleTeam1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A plain row tap only writes a log line.
                DebugLog.logInfo("TESTITEMCLICK=" + position);
            }
        });

        scheduleTeam1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DebugLog.logInfo("onItemChildClick=" + position);
                // Only the follow icon reacts; taps on other child views do nothing.
                if (view.getId() == R.id.imageView_item_analyze_schedule_collected) {
                    // A logged-out user is sent to the login flow instead, so no request is made
                    // and the icon keeps its state.
                    if (UserManager.getInstence().userIsLogin()) {
                        // 收藏
                        if (scheduleTeam1Matches != null && scheduleTeam1Matches.size() > position) {
                            // Tag 1 marks this list, and position is echoed back so onFollowResult
                            // can find the row. The match time is parsed and reformatted by
                            // DateUtils before it is sent.
                            presenter.followMatch(matchType, scheduleTeam1Matches.get(position).getMatch_id(), DateUtils.formatDateMinuteSeconds(DateUtils.parseDateTime(scheduleTeam1Matches.get(position).getMatch_time())), 1, position);
                        }
                    } else {
                        LoginManager.getInstance().init(getActivity());
                    }
                }
            }
        });

        scheduleTeam1Adapter.addHeaderView(scheduleTeam1Head);
        recyclerView_analyse_schedule_team_1.setAdapter(scheduleTeam1Adapter);
    }

    /**
     * Mirrors the first fixture list for the other side, but tags follow requests with 2 and has
     * no plain row-click logger.
     */
    private void initScheduleTeam2() {
        View scheduleTeam2Head = LayoutInflater.from(getActivity()).inflate(R.layout.layout_analyze_schedule_head, null);
        scheduleTeam2Name = (TextView) scheduleTeam2Head.findViewById(R.id.textView_analyze_schedule_teamName);
        TextView head_team_host = (TextView) scheduleTeam2Head.findViewById(R.id.textView_analyze_schedule_team_1);
        TextView head_team_guest = (TextView) scheduleTeam2Head.findViewById(R.id.textView_analyze_schedule_team_2);

        if (matchType == 1) {
            head_team_host.setText(getResources().getString(R.string.team_host));
            head_team_guest.setText(getResources().getString(R.string.team_guest));
        } else {
            head_team_host.setText(getResources().getString(R.string.team_guest));
            head_team_guest.setText(getResources().getString(R.string.team_host));
        }
        LinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity())
                .setDividerSize(R.dimen.dp_0_5)
                .setColorRes(R.color.color_e4e3e6)
                .build();
        recyclerView_analyse_schedule_team_2.addItemDecoration(itemDecoration);
        recyclerView_analyse_schedule_team_2.setLayoutManager(manager);
        if (matchType == 1) {
            scheduleTeam2Adapter = new AnalyzeScheduleAdapter(R.layout.item_recyclerview_analyze_schedule, scheduleTeam2Matches, true);
        } else {
            scheduleTeam2Adapter = new AnalyzeScheduleAdapter(R.layout.item_recyclerview_analyze_schedule, scheduleTeam2Matches, false);
        }
        scheduleTeam2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.imageView_item_analyze_schedule_collected) {
                    if (UserManager.getInstence().userIsLogin()) {
                        // 收藏
                        if (scheduleTeam2Matches != null && scheduleTeam2Matches.size() > position) {
                            // Tag 2 makes onFollowResult update scheduleTeam2Matches and
                            // scheduleTeam2Adapter.
                            presenter.followMatch(matchType, scheduleTeam2Matches.get(position).getMatch_id(), DateUtils.formatDateMinuteSeconds(DateUtils.parseDateTime(scheduleTeam2Matches.get(position).getMatch_time())), 2, position);
                        }
                    } else {
                        LoginManager.getInstance().init(getActivity());
                    }
                }
            }
        });
        scheduleTeam2Adapter.addHeaderView(scheduleTeam2Head);
        recyclerView_analyse_schedule_team_2.setAdapter(scheduleTeam2Adapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_analyse;
    }


    /**
     * Each pair of toggles becomes one code. For example, with only the history match toggle
     * selected and both recent toggles selected, historyFilter becomes 1 and recentFilter 3.
     */
    private void updateFilters() {
        //筛选参数
        //0：都不选
        //1：只选赛事
        //2：只选主客
        //3：都选
        if (textView_history_host_guest.isSelected() && textView_history_match.isSelected()) {
            historyFilter = 3;
        } else if (textView_history_host_guest.isSelected() && !textView_history_match.isSelected()) {
            historyFilter = 2;
        } else if (!textView_history_host_guest.isSelected() && textView_history_match.isSelected()) {
            historyFilter = 1;
        } else {
            historyFilter = 0;
        }
        if (textView_recent_result_host_guest.isSelected() && textView_recent_result_match.isSelected()) {
            recentFilter = 3;
        } else if (textView_recent_result_host_guest.isSelected() && !textView_recent_result_match.isSelected()) {
            recentFilter = 2;
        } else if (!textView_recent_result_host_guest.isSelected() && textView_recent_result_match.isSelected()) {
            recentFilter = 1;
        } else {
            recentFilter = 0;
        }
        // One request covers every section, carrying both codes alongside the match number and
        // type.
        presenter.getAnalyzeData(matchNum, matchType, recentFilter, historyFilter);
    }

    /**
     * On a null result only the empty layout is shown, and sections keep whatever they showed
     * before. Otherwise the empty layout is hidden first, each section sets its own visibility,
     * and the empty layout comes back only if all of them lacked content.
     */
    @Override
    public void onAnalyzeResult(MatchAnalyzeResult matchAnalyzeResult) {
        if (matchAnalyzeResult == null) {
            //显示空布局
            include_empty.setVisibility(View.VISIBLE);
            return;
        }
        include_empty.setVisibility(View.GONE);
        // Rank content can only be judged by parsing in showRank, so its return value stands in
        // for the rank check below.
        boolean sattusRank = showRank(matchAnalyzeResult);
        showHistory(matchAnalyzeResult);
        showRecentResult(matchAnalyzeResult.getRecent());
        showSchedule(matchAnalyzeResult.getLater());
        MatchAnalyzeResult.RecentResult meeting = matchAnalyzeResult.getMeeting();
        MatchAnalyzeResult.Later later = matchAnalyzeResult.getLater();
        MatchAnalyzeResult.MatchResult recent = matchAnalyzeResult.getRecent();
        // Repeats each section's own emptiness test, so the page-level empty layout appears
        // exactly when no section has rows.
        if ((meeting == null || CollectionUtils.isEmpty(meeting.getMatches()))
                && (later == null || CollectionUtils.isEmpty(later.getGuest()))
                && (later == null || CollectionUtils.isEmpty(later.getHost()))
                && !sattusRank
                && (recent == null || recent.getGuest() == null || CollectionUtils.isEmpty(recent.getGuest().getMatches()))
                && (recent == null || recent.getHost() == null || CollectionUtils.isEmpty(recent.getHost().getMatches()))) {
            include_empty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The first slot gets the host list for type 1 and the guest list otherwise. For example, a
     * host list of 3 fixtures and an empty guest list under type 1 shows the first list, hides the
     * second and keeps the section visible.
     */
    private void showSchedule(MatchAnalyzeResult.Later later) {
        if (later != null) {
            linearLayout_analyse_schedule.setVisibility(View.VISIBLE);
            List<MatchAnalyzeResult.Matches> homeScheduleMatches;
            List<MatchAnalyzeResult.Matches> guestScheduleMatches;
            if (matchType == 1) {
                homeScheduleMatches = later.getHost();
                guestScheduleMatches = later.getGuest();
            } else {
                homeScheduleMatches = later.getGuest();
                guestScheduleMatches = later.getHost();
            }
            if (homeScheduleMatches != null && homeScheduleMatches.size() > 0) {
                recyclerView_analyse_schedule_team_1.setVisibility(View.VISIBLE);
                // The header name is only written when the side has fixtures to show.
                scheduleTeamName.setText(hostName);
                // Clear then addAll keeps the instance the adapter holds.
                scheduleTeam1Matches.clear();
                scheduleTeam1Matches.addAll(homeScheduleMatches);
                scheduleTeam1Adapter.notifyDataSetChanged();
            } else {
                recyclerView_analyse_schedule_team_1.setVisibility(View.GONE);
            }
            if (guestScheduleMatches != null && guestScheduleMatches.size() > 0) {
                recyclerView_analyse_schedule_team_2.setVisibility(View.VISIBLE);
                scheduleTeam2Name.setText(guestName);
                scheduleTeam2Matches.clear();
                scheduleTeam2Matches.addAll(guestScheduleMatches);
                scheduleTeam2Adapter.notifyDataSetChanged();
            } else {
                recyclerView_analyse_schedule_team_2.setVisibility(View.GONE);
            }
            // Runs after both sides are settled, so the section hides only when neither list is
            // showing.
            if (recyclerView_analyse_schedule_team_1.getVisibility() == View.GONE && recyclerView_analyse_schedule_team_2.getVisibility() == View.GONE) {
                linearLayout_analyse_schedule.setVisibility(View.GONE);
            }
        } else {
            // A missing fixtures block hides the whole section.
            linearLayout_analyse_schedule.setVisibility(View.GONE);
        }
    }


    /**
     * With meetings present, it fills the header from the meeting stat, tags the adapter with the
     * host id for type 1 or the guest id otherwise, and refills the rows. Without meetings, the
     * section hides when no filter is active, but stays visible with an empty placeholder when a
     * filter is set, so the filter can still be turned off.
     */
    private void showHistory(MatchAnalyzeResult matchAnalyzeResult) {
        MatchAnalyzeResult.RecentResult recentResult = matchAnalyzeResult.getMeeting();
        if (recentResult != null && recentResult.getMatches() != null && recentResult.getMatches().size() > 0) {
            linearLayout_analyse_history.setVisibility(View.VISIBLE);//历史交锋
            if (matchType == 1) {
                // The meeting stat must carry win, draw and loss values, because setTeamStat reads
                // their lengths.
                setTeamStat(historyTeamName, historyDes, hostName, matchAnalyzeResult.getMeeting().getStat());
                historyAdapter.setTeamId(hostTeamId);
            } else {
                setTeamStat(historyTeamName, historyDes, guestName, matchAnalyzeResult.getMeeting().getStat());
                historyAdapter.setTeamId(guestTeamId);
            }
            historyMatches.clear();
            historyMatches.addAll(recentResult.getMatches());
            historyAdapter.notifyDataSetChanged();
        } else {
            //历史交锋
            if (historyFilter == 0) {
                //什么都不选择
                linearLayout_analyse_history.setVisibility(View.GONE);
            } else {
                // Keeping the section visible also keeps its toggles reachable.
                linearLayout_analyse_history.setVisibility(View.VISIBLE);
                //筛选方式有但是数据为空提示数据为空
                historyMatches.clear();
                // A fresh placeholder is inflated on each empty filtered result and handed to the
                // adapter while historyMatches is empty.
                historyAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_content_empty, null));
                historyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the text " 共N场 胜W平D负L" from four growing prefixes, where each prefix's length is the
     * index where the next number starts. For count 10, win "4", draw "3" and loss "3": the first
     * prefix " 共10场 胜" has length 7, so the win span is [7,8); the second ends after "平" at 9, so
     * draw is [9,10); the third ends after "负" at 11, so loss is [11,12). matchStat and its win,
     * draw and loss strings must be non-null.
     */
    private void setTeamStat(TextView teamName, TextView stat, String teamNameStr, MatchAnalyzeResult.Stat matchStat) {
        teamName.setText(teamNameStr);
        StringBuffer stringBuffer1 = new StringBuffer();
        stringBuffer1.append(" 共" + matchStat.getMatch_count() + "场 胜");
        StringBuffer stringBuffer2 = new StringBuffer();
        // Concatenating a StringBuffer uses its text, so each buffer begins with the previous
        // one's full text. The span offsets depend on that.
        stringBuffer2.append(stringBuffer1 + matchStat.getWin() + "平");
        StringBuffer stringBuffer3 = new StringBuffer();
        stringBuffer3.append(stringBuffer2 + matchStat.getDraw() + "负");
        StringBuffer stringBuffer4 = new StringBuffer();
        stringBuffer4.append(stringBuffer3 + matchStat.getLoss());
        SpannableStringBuilder builder = new SpannableStringBuilder(stringBuffer4);
        ForegroundColorSpan greenSpan1 = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.color_ed3030));
        ForegroundColorSpan greenSpan2 = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.color_ed3030));
        ForegroundColorSpan greenSpan3 = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.color_ed3030));
        ForegroundColorSpan greenSpan4 = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.color_ed3030));
        ForegroundColorSpan greenSpan5 = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.color_3571f8));
        ForegroundColorSpan greenSpan6 = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.color_29983b));
        // Win, draw and loss each get their own color resource; count and labels keep the default
        // text color.
        builder.setSpan(greenSpan1, stringBuffer1.length(), stringBuffer1.length() + matchStat.getWin().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(greenSpan5, stringBuffer2.length(), stringBuffer2.length() + matchStat.getDraw().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(greenSpan6, stringBuffer3.length(), stringBuffer3.length() + matchStat.getLoss().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stat.setText(builder);
    }

    /**
     * Picks the host side for the first slot under type 1 and the guest side otherwise, then fills
     * or hides each slot on its own. The section hides when the result block is null or when both
     * slots are empty.
     */
    private void showRecentResult(MatchAnalyzeResult.MatchResult recent) {
        if (recent != null) {
            linearLayout_analyse_recent_result.setVisibility(View.VISIBLE);//近期战绩
            MatchAnalyzeResult.RecentResult team1;
            MatchAnalyzeResult.RecentResult team2;
            if (matchType == 1) {
                team1 = recent.getHost();
                team2 = recent.getGuest();
            } else {
                team1 = recent.getGuest();
                team2 = recent.getHost();
            }
            // A side with matches must also carry a stat, which setTeamStat dereferences.
            if (team1 != null && team1.getMatches() != null && team1.getMatches().size() > 0) {
                recyclerView_recent_result_team_1.setVisibility(View.VISIBLE);//近期战绩边
                //更新近期战绩战绩
                setTeamStat(recentTeam1Name, recentTeam1Des, hostName, team1.getStat());
                // Refilled in place because recentTeam1Adapter holds this list.
                recentTeam1Matches.clear();
                recentTeam1Matches.addAll(team1.getMatches());
                recentTeam1Adapter.setTeamId(hostTeamId);
                recentTeam1Adapter.notifyDataSetChanged();
            } else {
                recyclerView_recent_result_team_1.setVisibility(View.GONE);
            }
            if (team2 != null && team2.getMatches() != null && team2.getMatches().size() > 0) {
                recyclerView_recent_result_team_2.setVisibility(View.VISIBLE);//近期战绩边
                //更新近期战绩战绩
                setTeamStat(recentTeam2Name, recentTeam2Des, guestName, team2.getStat());
                recentTeam2Matches.clear();
                recentTeam2Matches.addAll(team2.getMatches());
                recentTeam2Adapter.setTeamId(guestTeamId);
                recentTeam2Adapter.notifyDataSetChanged();
            } else {
                recyclerView_recent_result_team_2.setVisibility(View.GONE);
            }
            // Checked after both slots are settled, so one side with rows keeps the section
            // visible.
            if (recyclerView_recent_result_team_1.getVisibility() == View.GONE && recyclerView_recent_result_team_2.getVisibility() == View.GONE) {
                linearLayout_analyse_recent_result.setVisibility(View.GONE);//近期战绩
            }
        } else {
            linearLayout_analyse_recent_result.setVisibility(View.GONE);//近期战绩
        }
    }

    /**
     * Converts the Rank object to JSON with Gson and re-reads its "host" and "guest" values.
     * Standings show, and true is returned, only when both are JSON objects. Any other shape, a
     * missing key or malformed text hides the section and returns false, which onAnalyzeResult
     * counts as no rank content.
     */
    private boolean showRank(MatchAnalyzeResult matchAnalyzeResult) {
        MatchAnalyzeResult.Rank rank = matchAnalyzeResult.getRank();
        if (rank != null) {
            // Going through JSON lets the code test the value's shape without knowing the Java
            // field types of Rank.
            String jsonStr = com.blankj.utilcode.util.GsonUtils.toJson(rank);
            DebugLog.logInfo("sendAnalyzeData=" + jsonStr);
            try {
                JSONObject obj = new JSONObject(jsonStr);
                //取出host的文本字符串
                String hostStr = obj.getString("host");
                //转化为JSONTokener类型
                JSONTokener jsonTokener = new JSONTokener(hostStr);
                //取出host下的字段
                Object hostObject = jsonTokener.nextValue();

                //取出guest的文本字符串
                String guestStr = obj.getString("guest");
                //转化为JSONTokener类型
                JSONTokener jsonTokener2 = new JSONTokener(guestStr);
                //取出guest下的字段
                Object guestObject = jsonTokener2.nextValue();

                // Only object-shaped values can become RankTeam rows; anything else would leave
                // the standings table half empty.
                if (hostObject instanceof JSONObject && guestObject instanceof JSONObject) {
                    linearLayout_analyse_integral_rank.setVisibility(View.VISIBLE);//积分排名
                    //填充积分排名数据
                    rankTeams.clear();
                    //rank t1
                    MatchAnalyzeResult.RankTeam rankTeam1 = com.blankj.utilcode.util.GsonUtils.fromJson(String.valueOf(hostObject), MatchAnalyzeResult.RankTeam.class);
                    //rank t2
                    MatchAnalyzeResult.RankTeam rankTeam2 = com.blankj.utilcode.util.GsonUtils.fromJson(String.valueOf(guestObject), MatchAnalyzeResult.RankTeam.class);
                    // Type 1 puts the host row first; other types put the guest first, matching
                    // the swapped columns used elsewhere.
                    if (matchType == 1) {
                        rankTeams.add(rankTeam1);
                        rankTeams.add(rankTeam2);
                    } else {
                        rankTeams.add(rankTeam2);
                        rankTeams.add(rankTeam1);
                    }
                    // The rows were replaced in rankTeams, so the adapter only needs a full
                    // refresh.
                    rankAdapter.notifyDataSetChanged();
                    return true;
                } else {
                    linearLayout_analyse_integral_rank.setVisibility(View.GONE);//积分排名
                    return false;
                }
            } catch (JSONException e) {
                // A parse failure is logged and treated the same as no standings.
                e.printStackTrace();
                linearLayout_analyse_integral_rank.setVisibility(View.GONE);//积分排名
                return false;
            }
        } else {
            linearLayout_analyse_integral_rank.setVisibility(View.GONE);//积分排名
        }
        // Reached only when rank itself is null.
        return false;
    }

    /**
     * Stores the names and ids used by later renders. The current headers are not relabeled
     * directly; the new values appear once the request fired here returns.
     */
    public void setTeams(String hostTeamId, String hostName, String guestTeamId, String guestName) {
        this.hostName = hostName;
        this.guestName = guestName;
        this.hostTeamId = hostTeamId;
        this.guestTeamId = guestTeamId;
        // Before the page is made there are no filters to read: initView asks then.
        if (textView_history_match == null) return;
        updateFilters();
    }

    /**
     * teamType 1 updates the first fixture list and any other value the second. The row's
     * is_attention flag is inverted: 1 becomes 0 with an unfollow toast, anything else becomes 1
     * with a follow toast and an analytics event.
     */
    @Override
    public void onFollowResult(int teamType, int position) {
        if (teamType == 1) {
            // position must still index the list, because get throws on an index that is out of
            // range.
            if (scheduleTeam1Matches.get(position).getIs_attention() == 1) {
                // 已经收藏 取消收藏
                scheduleTeam1Matches.get(position).setIs_attention(0);
                ToastUtils.showCenterToast(getActivity(), context.getResources().getString(R.string.match_cancel_follow_success));
            } else {
                // 未收藏 添加收藏
                scheduleTeam1Matches.get(position).setIs_attention(1);
                ToastUtils.showCenterToast(getActivity(), context.getResources().getString(R.string.match_follow_success));
                // The analytics event is sent only when a match is followed, never when it is
                // unfollowed.
                Analytics.onEvent(getActivity(), "subscribe_match", null);
            }
            // One is added because the header occupies adapter position 0, so data row n sits at
            // adapter position n + 1.
            scheduleTeam1Adapter.notifyItemChanged(position + 1);
        } else {
            if (scheduleTeam2Matches.get(position).getIs_attention() == 1) {
                // 已经收藏 取消收藏
                scheduleTeam2Matches.get(position).setIs_attention(0);
                ToastUtils.showCenterToast(getActivity(), context.getResources().getString(R.string.match_cancel_follow_success));
            } else {
                // 未收藏 添加收藏
                scheduleTeam2Matches.get(position).setIs_attention(1);
                ToastUtils.showCenterToast(getActivity(), context.getResources().getString(R.string.match_follow_success));
                Analytics.onEvent(getActivity(), "subscribe_match", null);
            }
            scheduleTeam2Adapter.notifyItemChanged(position + 1);
        }
        // Posted after every flip, for both lists and both directions, so other listeners hear
        // about each change.
        EventBus.getDefault().post(new EventMessage<>(10016, null));
        NotificationHelper.notifyExpertDaily(getActivity());
    }
}
