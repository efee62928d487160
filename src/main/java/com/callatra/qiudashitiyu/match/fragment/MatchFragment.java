/*
 * Shows a paged list of football or basketball matches, grouped under date headers, across four
 * tabs (results, live, schedule, followed). It keeps that list in step with filters, follow taps,
 * pushed score updates and analytics page events. Both adapters are built over one shared sections
 * list, and the sport toggle swaps which adapter the RecyclerView shows, clears the rows and
 * resets every filter. Each list load goes through requestMatchList, which builds a request from
 * fragment state plus per-tab filter values kept in the "sp_other_info" SPUtils store and hands it
 * to the presenter. The presenter's callbacks rebuild sections, replacing them on page 1 and
 * appending on later pages.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.activity.BasketballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.BasketballSettingActivity;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.FootballSettingActivity;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.NewMatchListRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewMatchListResult;
import com.callatra.qiudashitiyu.match.bean.NewMatchListSection;
import com.callatra.qiudashitiyu.match.bean.WebSocketMatchBean;

import app.common.NotificationHelper;

import app.common2.ActivityNavigator;
import app.common2.DebugLog;
import app.common2.ToastUtils;

import app.config.AppConfig;

import app.dialog.LeagueFilterDialog;
import app.dialog.LoginManager;
import app.dialog.MatchIndexDialog;
import app.dialog.MatchScreenPopup;

import adapter.MatchListAdapter;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;

import base.BaseFragment;
import base.EventMessage;

import presenter.MatchPresenter;

import contract.MatchListView;

/**
 * Implements MatchListView so the presenter made in createPresenter can call back with list,
 * follow and toggle results. It is also the refresh listener for the swipe layout, so a pull-down
 * lands in onRefresh.
 */
public class MatchFragment extends BaseFragment<MatchPresenter> implements MatchListView,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Views bound from fragment_match; tvTitle and llyCheck swap visibility in initView for one
     * channel configuration, and imageView_match_rightScreen is the filter button that tab changes
     * show or hide.
     */
    @BindView(R.id.tvTitle)
    public View tvTitle;
    @BindView(R.id.llyCheck)
    public View llyCheck;
    @BindView(R.id.imageView_match_rightScreen)
    public ImageView imageView_match_rightScreen;
    @BindView(R.id.tabLayout_match)
    public TabLayout tabLayout_match;
    @BindView(R.id.textView_matchSelect_football)
    public CheckedTextView textView_matchSelect_football;
    @BindView(R.id.textView_matchSelect_basketball)
    public CheckedTextView textView_matchSelect_basketball;
    @BindView(R.id.recyclerView_matchList)
    public RecyclerView recyclerView_matchList;
    @BindView(R.id.refreshLayout_matchList)
    public SwipeRefreshLayout refreshLayout_matchList;
    @BindView(R.id.layout_empty)
    public RelativeLayout layout_empty;

    /**
     * Both adapters render the same sections list, so whichever one is attached to the
     * RecyclerView shows the current rows; the detached one is kept ready for the next sport
     * switch.
     */
    private MatchListAdapter footballAdapter;
    private MatchListAdapter basketballAdapter;
    // 赛事类型,1:足球,2:篮球
    private int matchType = 1;

    //类型：1=赛果，2=即时，3=赛程，4=我的关注
    private int tabType;
    /**
     * Tab position, not tabType, of the last tab whose selection went through; used to snap back
     * when the followed tab is tapped while logged out. Starts at 1 to match the live tab selected
     * in initView.
     */
    private int lastTabPosition = 1;

    // 筛选类型：0=无筛选，1=指数筛选，3=汇集筛选
    private int screenMode = 0;
    //筛选类型：0=无筛选，1=有消息动态，2=有数据分析
    private int screenType;
    // 联赛类型
    private int leagueType = 1;

    /**
     * One-based page sent to the server. It is reset to 1 on refresh, tab change, filter change,
     * sport switch and some bus events, and incremented by either adapter's load-more listener.
     * onMatchListResult uses pageNum == 1 to decide between replacing and appending.
     */
    private int pageNum = 1;

    /**
     * Flat list holding a header entry for each run of same-date matches, followed by those match
     * entries. Adapter positions index this list directly, so click handlers, follow toggles and
     * score pushes all read sections.get(position).
     */
    private List<NewMatchListSection> sections = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected MatchPresenter createPresenter() {
        // The presenter gets this fragment as its view; later calls such as loadMatchList,
        // loadFollowCount and followMatch report back through the MatchListView methods below.
        return new MatchPresenter(this);
    }

    /**
     * First load for the starting state (football, live tab, page 1), plus the follow count that
     * drives the badge on the fourth tab.
     */
    @Override
    protected void initData() {
        requestMatchList();
        requestFollowCount();
    }

    /**
     * Pull-to-refresh always restarts from page 1; the spinner is stopped at the top of
     * onMatchListResult and onFollowListResult.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        requestMatchList();
    }

    /**
     * Builds the adapters, then the four tabs: three plain TextView tabs and a custom follow tab
     * whose badge view is kept for later. The selection listener is attached only after the
     * initial selection, so selecting the live tab here fires no request; initData does the first
     * load.
     */
    @Override
    protected void initView() {
        isLoaded = false;


        loadingView.setVisibility(View.GONE);

        //初始化数据
        initRecyclerViews();
        // Fixed mode spreads the four tabs across the width instead of letting the strip scroll.
        tabLayout_match.setTabMode(TabLayout.MODE_FIXED);
        // Tabs are appended in call order at positions 0, 1 and 2; throughout the listener tabType
        // equals position + 1.
        addTab(0, getString(R.string.match_result));
        addTab(2, getString(R.string.immediate));
        addTab(3, getString(R.string.schedule));

        // 自定义关注数量布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_match_tab_follow, null);
        // Badge on the follow tab; onFollowListResult shows it with the followed-match count or
        // hides it.
        followCountView = view.findViewById(R.id.textView_match_tab_follow_num);
        // Added last, so the follow tab sits at position 3. onTabSelected and onTabUnselected rely
        // on that position to reach the title inside its inflated layout rather than treating the
        // custom view as a TextView.
        tabLayout_match.addTab(tabLayout_match.newTab().setCustomView(view));

        // 初始选中tab
        tabType = 2;
        // tabType was set to 2 just before, matching position 1 under the position + 1 rule;
        // highlighting has to be done by hand because the listener is not yet registered.
        tabLayout_match.selectTab(tabLayout_match.getTabAt(1));
        highlightSelectedTab(tabLayout_match.getTabAt(1));
        tabLayout_match.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Skips re-selection of the current tab, e.g. position 2 when tabType is already
                // 3. It also keeps the logged-out snap-back from reloading: that snap-back selects
                // lastTabPosition, whose position + 1 still equals the unchanged tabType.
                if (tabType == tab.getPosition() + 1) return;

                // Each of the first three cases highlights the tab and sends the hide event for
                // the old tabType before assigning the new one, then the show event. The
                // assignment has to sit between the two reports so each carries the right page
                // name.
                switch (tab.getPosition()) {
                    case 0:
                        highlightSelectedTab(tab);
                        reportTabInvisible(matchType, tabType);
                        tabType = 1;
                        reportTabVisible(matchType, tabType);
                        imageView_match_rightScreen.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        highlightSelectedTab(tab);
                        reportTabInvisible(matchType, tabType);
                        tabType = 2;
                        reportTabVisible(matchType, tabType);
                        imageView_match_rightScreen.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        highlightSelectedTab(tab);
                        reportTabInvisible(matchType, tabType);
                        tabType = 3;
                        reportTabVisible(matchType, tabType);
                        imageView_match_rightScreen.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        // The follow tab's custom view is an inflated layout, so its title is
                        // styled here directly; highlightSelectedTab casts the custom view to
                        // TextView and only fits positions 0 to 2.
                        TextView tabTextView = tab.getCustomView().findViewById(R.id.textView_match_tab_follow);
                        // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so this
                        // sets the title to 14sp.
                        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                        tabTextView.setTextColor(Color.parseColor("#333333"));
                        tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // Only a logged-in user actually moves to tabType 4; the filter button is
                        // hidden there because the followed list takes no filters.
                        if (UserManager.getInstence().userIsLogin()) {
                            imageView_match_rightScreen.setVisibility(View.GONE);
                            reportTabInvisible(matchType, tabType);
                            tabType = 4;
                            reportTabVisible(matchType, tabType);
                        } else {
                            // Logged out: opens the login flow, then after 500 ms reselects the
                            // previous tab. The early return skips the reload, so tabType and
                            // lastTabPosition keep their old values.
                            LoginManager.getInstance().init(getActivity());
                            // 未登录时延迟切回上一个tab
                            tabLayout_match.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // This local tab shadows the listener argument; it is the tab
                                    // at lastTabPosition, restyled by hand because the selection
                                    // guard returns before any highlighting.
                                    TabLayout.Tab tab = tabLayout_match.getTabAt(lastTabPosition);
                                    tabLayout_match.selectTab(tab);
                                    highlightSelectedTab(tab);
                                }
                            }, 500);
                            return;
                        }
                        break;
                }

                // Reached only after a real tab change: reload from page 1, sync the filter
                // button, then remember this position for a later snap-back.
                pageNum = 1;
                requestMatchList();
                updateScreenButtonVisibility();
                lastTabPosition = tabLayout_match.getSelectedTabPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the grey, normal-weight style. Position 3 needs a lookup inside its
                // layout, while the other tabs are TextViews themselves.
                TextView tabTextView;
                if (tab.getPosition() == 3) {
                    tabTextView = tab.getCustomView().findViewById(R.id.textView_match_tab_follow);
                } else {
                    tabTextView = ((TextView) tab.getCustomView());
                }
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTextView.setTextColor(Color.parseColor("#666666"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // For one channel value, when the tab list config's display flag is 0, the sport toggle is
        // replaced by a plain title. The football row click handler checks the same condition and
        // then opens no detail screen.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 0 && "oppo".equals(AppConfig.umengChannel)) {
            llyCheck.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a centred TextView as the tab's custom view in the unselected grey;
     * highlightSelectedTab and onTabUnselected restyle it later.
     */
    private void addTab(int position, String name) {
        TextView textView = new TextView(getContext());
        textView.setText(name);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#666666"));
        tabLayout_match.addTab(tabLayout_match.newTab().setCustomView(textView));
    }

    /**
     * Dark bold style for the selected plain tab; it expects the custom view to be a TextView,
     * which holds for positions 0 to 2.
     */
    private void highlightSelectedTab(TabLayout.Tab tab) {
        TextView tabTextView = ((TextView) tab.getCustomView());
        tabTextView.setTextColor(Color.parseColor("#333333"));
        tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * The filter button is hidden only while position 3, the follow tab, is selected.
     */
    private void updateScreenButtonVisibility() {
        if (tabLayout_match.getSelectedTabPosition() == 3) {
            imageView_match_rightScreen.setVisibility(View.GONE);
        } else {
            imageView_match_rightScreen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callers pass the old sport or tab explicitly, so the hide event can be sent before or
     * regardless of the field change; the same name goes to analytics and to the debug log.
     */
    private void reportTabInvisible(int matchType, int tabType) {
        Analytics.reportInvisible(buildEventName(matchType, tabType));
        DebugLog.logInfo("UMText fragment onInvisible=" + buildEventName(matchType, tabType) + ";" + matchType + ";" + tabType + ";");
    }

    private void reportTabVisible(int matchType, int tabType) {
        Analytics.reportVisible(buildEventName(matchType, tabType));
        DebugLog.logInfo("UMText fragment onVisible=" + buildEventName(matchType, tabType) + ";" + matchType + ";" + tabType + ";");
    }

    /**
     * Joins a sport prefix and a tab suffix; for example, matchType 2 with tabType 3 gives
     * "Basketballschedule". Any matchType other than 1 counts as basketball, and an unknown
     * tabType returns the bare prefix.
     */
    private String buildEventName(int matchType, int tabType) {
        String result = matchType == 1 ? "Football" : "Basketball";
        switch (tabType) {
            case 1:
                return result + "result";
            case 2:
                return result + "immediate";
            case 3:
                return result + "schedule";
            case 4:
                return result + "follow";
        }
        return result;
    }

    private void initRecyclerViews() {
        // One vertical layout manager serves both adapters, since only the adapter is swapped on
        // sport change.
        RecyclerView.LayoutManager llm = new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView_matchList.setLayoutManager(llm);
        // Football match rows and date headers, both backed by the shared sections list.
        footballAdapter = new MatchListAdapter(R.layout.item_recyclerview_football, R.layout.item_matchlist_head, sections);
        footballAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows hold only a date and open nothing.
                if (!sections.get(position).isHeader) {
                    // Same channel and display-flag condition as in initView: football rows are
                    // listed but do not open details.
                    if (UserManager.getInstence().getTabListConfig().getDisplay() == 0 && "oppo".equals(AppConfig.umengChannel)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The detail screen is keyed by the row's match_num.
                    bundle.putString("match_num", sections.get(position).t.getMatch_num());
                    ActivityNavigator.navigateTo(getActivity(), FootballDetailActivity.class, bundle, false);
                }
            }
        });
        footballAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow icon reacts. followMatch gets sport 1, the match number, the
                // row's date and schedule hour joined by one space, and the adapter position,
                // which comes back in onAttentionToggle.
                if (view.getId() == R.id.imageView_item_football_collected) {
                    if (UserManager.getInstence().userIsLogin()) {
                        presenter.followMatch(1, sections.get(position).t.getMatch_num(), sections.get(position).t.getDate() + " " + sections.get(position).t.getSchedule_hour(), position);
                    } else {
                        // Logged out: a follow tap opens login instead.
                        LoginManager.getInstance().init(getActivity());
                    }
                }
            }
        });
        // Load-more bumps pageNum and asks for the next page. onMatchListResult appends to
        // sections when pageNum is above 1 and calls loadMoreEnd on an empty page.
        footballAdapter.setEnableLoadMore(true);
        footballAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                requestMatchList();
            }
        }, recyclerView_matchList);

        // Basketball rows use their own item layout but the same header layout and the same
        // sections list.
        basketballAdapter = new MatchListAdapter(R.layout.item_recyclerview_basketball, R.layout.item_matchlist_head, sections);
        basketballAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the football handler, there is no channel check before opening details.
                if (!sections.get(position).isHeader) {
                    Bundle bundle = new Bundle();
                    bundle.putString("match_num", sections.get(position).t.getMatch_num());
                    ActivityNavigator.navigateTo(getActivity(), BasketballDetailActivity.class, bundle, false);
                }
            }
        });
        basketballAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.imageView_item_basketball_collected) {
                    if (UserManager.getInstence().userIsLogin()) {
                        // Same follow call as football but with sport 2; the position again
                        // returns through onAttentionToggle.
                        presenter.followMatch(2, sections.get(position).t.getMatch_num(), sections.get(position).t.getDate() + " " + sections.get(position).t.getSchedule_hour(), position);
                    } else {
                        LoginManager.getInstance().init(getActivity());
                    }
                }
            }
        });
        basketballAdapter.setEnableLoadMore(true);
        basketballAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                requestMatchList();
            }
        }, recyclerView_matchList);

        // Football is attached first to match the starting matchType of 1.
        recyclerView_matchList.setAdapter(footballAdapter);
        refreshLayout_matchList.setOnRefreshListener(this);
    }

    /**
     * Builds the list request from fragment state plus per-tab filters stored in "sp_other_info".
     * On the follow tab it disables load-more on both adapters and only asks for the followed
     * matches, because that list comes whole rather than in pages.
     */
    private void requestMatchList() {
        DebugLog.logInfo("requestMatchList=" + tabType);
        if (tabType == 4) {
            basketballAdapter.setEnableLoadMore(false);
            footballAdapter.setEnableLoadMore(false);
            requestFollowCount();
            return;
        }
        NewMatchListRequestBean requestBean = new NewMatchListRequestBean();
        requestBean.setMatch_type(matchType);
        requestBean.setTab_type(tabType);
        requestBean.setLeague_type(leagueType);

        // 筛选类型：0=无筛选，1=有消息动态，2=有数据分析
        if (screenType == 1) {
            // screenType 1 sends only has_information, 2 sends only has_cases; any other value,
            // including the 0 set by resetFilterSettings, clears both.
            requestBean.setHas_information(1);
            requestBean.setHas_cases(0);
        } else if (screenType == 2) {
            requestBean.setHas_information(0);
            requestBean.setHas_cases(1);
        } else {
            requestBean.setHas_information(0);
            requestBean.setHas_cases(0);
        }

        // Fixed page size of 15; page is the one-based pageNum.
        requestBean.setPage(pageNum);
        requestBean.setPage_num(15);

        // For football, each tab reads its own keys (suffixes _result, _immediate, _schedle). The
        // stored index type picks the filter: 1 sends the yazhi value and 3 the size value, both
        // with an empty league_num. Any other value, including -1 from resetFilterSettings or a
        // missing key, sends index type 0 plus the stored league list.
        if (matchType == 1) {
            // 各tab的筛选条件分别从本地存储中获取
            if (tabType == 1) {
                int indexType = SPUtils.getInstance("sp_other_info").getInt("index_result");
                requestBean.setIndex_type(indexType);
                if (indexType == 1) {
                    requestBean.setIndexs(SPUtils.getInstance("sp_other_info").getString("football_yazhi_result"));
                    requestBean.setLeague_num("");
                } else if (indexType == 3) {
                    requestBean.setIndexs(SPUtils.getInstance("sp_other_info").getString("football_size_result"));
                    requestBean.setLeague_num("");
                } else {
                    // Overwrites the stored value with 0, so values such as -1 are never sent as
                    // index_type.
                    requestBean.setIndex_type(0);
                    requestBean.setIndexs("");
                    requestBean.setLeague_num(SPUtils.getInstance("sp_other_info").getString("football_league_result"));
                }
            } else if (tabType == 2) {
                int indexType = SPUtils.getInstance("sp_other_info").getInt("index_immediate");
                requestBean.setIndex_type(indexType);
                if (indexType == 1) {
                    requestBean.setIndexs(SPUtils.getInstance("sp_other_info").getString("football_yazhi_immediate"));
                    requestBean.setLeague_num("");
                } else if (indexType == 3) {
                    requestBean.setIndexs(SPUtils.getInstance("sp_other_info").getString("football_size_immediate"));
                    requestBean.setLeague_num("");
                } else {
                    requestBean.setIndex_type(0);
                    requestBean.setIndexs("");
                    requestBean.setLeague_num(SPUtils.getInstance("sp_other_info").getString("football_league_immediate"));
                }
            } else if (tabType == 3) {
                int indexType = SPUtils.getInstance("sp_other_info").getInt("index_schedle");
                requestBean.setIndex_type(indexType);
                if (indexType == 1) {
                    requestBean.setIndexs(SPUtils.getInstance("sp_other_info").getString("football_yazhi_schedle"));
                    requestBean.setLeague_num("");
                } else if (indexType == 3) {
                    requestBean.setIndexs(SPUtils.getInstance("sp_other_info").getString("football_size_schedle"));
                    requestBean.setLeague_num("");
                } else {
                    requestBean.setIndex_type(0);
                    requestBean.setIndexs("");
                    requestBean.setLeague_num(SPUtils.getInstance("sp_other_info").getString("football_league_schedle"));
                }
            } else {
                // Any other tabType gets empty league and index values.
                requestBean.setLeague_num("");
                requestBean.setIndexs("");
            }
        } else {
            // Basketball has only league filters: indexs is always empty and index_type is not set
            // here.
            if (tabType == 1) {
                requestBean.setLeague_num(SPUtils.getInstance("sp_other_info").getString("basketball_league_result"));
            } else if (tabType == 2) {
                requestBean.setLeague_num(SPUtils.getInstance("sp_other_info").getString("basketball_league_immediate"));
            } else if (tabType == 3) {
                requestBean.setLeague_num(SPUtils.getInstance("sp_other_info").getString("basketball_league_schedle"));
            } else {
                requestBean.setLeague_num("");
            }
            requestBean.setIndexs("");
        }

        // The reply comes back through onMatchListResult.
        presenter.loadMatchList(requestBean);
    }

    private TextView followCountView;

    /**
     * Asks the presenter for the followed matches of the current sport; onFollowListResult sets
     * the badge from the size of the list it receives.
     */
    private void requestFollowCount() {
        presenter.loadFollowCount(matchType);
    }

    // 重置筛选条件
    private void resetFilterSettings() {
        leagueType = 1;
        screenMode = 0;
        screenType = 0;
        SPUtils.getInstance("sp_other_info").put("index_result", -1);
        SPUtils.getInstance("sp_other_info").put("index_immediate", -1);
        SPUtils.getInstance("sp_other_info").put("index_schedle", -1);
        SPUtils.getInstance("sp_other_info").put("football_league_result", "");
        SPUtils.getInstance("sp_other_info").put("football_league_immediate", "");
        SPUtils.getInstance("sp_other_info").put("football_league_schedle", "");
        SPUtils.getInstance("sp_other_info").put("football_yazhi_result", "");
        SPUtils.getInstance("sp_other_info").put("football_yazhi_immediate", "");
        SPUtils.getInstance("sp_other_info").put("football_yazhi_schedle", "");
        SPUtils.getInstance("sp_other_info").put("football_size_result", "");
        SPUtils.getInstance("sp_other_info").put("football_size_immediate", "");
        SPUtils.getInstance("sp_other_info").put("football_size_schedle", "");
        SPUtils.getInstance("sp_other_info").put("basketball_league_result", "");
        SPUtils.getInstance("sp_other_info").put("basketball_league_immediate", "");
        SPUtils.getInstance("sp_other_info").put("basketball_league_schedle", "");
        SPUtils.getInstance("sp_other_info").put("football_league_result_type", -1);
        SPUtils.getInstance("sp_other_info").put("football_league_immediate_type", -1);
        SPUtils.getInstance("sp_other_info").put("football_league_schedle_type", -1);
        SPUtils.getInstance("sp_other_info").put("basketball_league_result_type", -1);
        SPUtils.getInstance("sp_other_info").put("basketball_league_immediate_type", -1);
        SPUtils.getInstance("sp_other_info").put("basketball_league_schedle_type", -1);
    }

    @Override
    protected void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);
        // Bus events are told apart only by their integer code; codes not listed here are left to
        // the base class.
        int code = eventMessage.getCode();
        // Code 10001: refresh the badge. On the follow tab, select position 1, whose listener sets
        // tabType 2 and reloads; elsewhere reload page 1 in place.
        if (code == 10001) {
            requestFollowCount();
            if (tabType == 4) {
                TabLayout.Tab tab = tabLayout_match.getTabAt(1);
                tabLayout_match.selectTab(tab);
            } else {
                pageNum = 1;
                requestMatchList();
            }
        } else if (10015 == code) {
            // Code 10015: redraw the visible adapter from the existing rows, with no request.
            if (matchType == 1) {
                footballAdapter.notifyDataSetChanged();
            } else {
                basketballAdapter.notifyDataSetChanged();
            }
        } else if (10016 == code) {
            // Code 10016: reload page 1. On the follow tab requestMatchList already fetches the
            // followed matches, so the extra count request is skipped.
            pageNum = 1;
            requestMatchList();
            if (tabType != 4) {
                requestFollowCount();
            }
        } else if (code == 10022) {
            // Code 10022 carries a WebSocketMatchBean; pushes for the other sport, or with a
            // missing outer bean or payload, are dropped.
            WebSocketMatchBean dataMatch = (WebSocketMatchBean) eventMessage.getData();
            if (dataMatch == null || dataMatch.getData() == null || dataMatch.getData().getMatch_type() != matchType) {
                return;
            }
            // Linear scan that skips headers and patches every row whose match_num equals the
            // pushed one; each hit is redrawn alone with notifyItemChanged.
            for (int i = 0; i < sections.size(); i++) {
                if (!sections.get(i).isHeader && sections.get(i).t.getMatch_num().equals(dataMatch.getData().getData().getMatch_num())) {
                    if (matchType == 1) {
                        // Football copies the full score, 90-minute scores, half, corners, red and
                        // yellow cards, running time, result and status.
                        sections.get(i).t.setScore_all(dataMatch.getData().getData().getScore_all());
                        sections.get(i).t.setHost_score_90(dataMatch.getData().getData().getHost_score_90());
                        sections.get(i).t.setGuest_score_90(dataMatch.getData().getData().getGuest_score_90());
                        sections.get(i).t.setHalf(dataMatch.getData().getData().getHalf());
                        sections.get(i).t.setCorner(dataMatch.getData().getData().getCorner());
                        sections.get(i).t.setHost_red(dataMatch.getData().getData().getHost_red());
                        sections.get(i).t.setHost_yellow(dataMatch.getData().getData().getHost_yellow());
                        sections.get(i).t.setGuest_red(dataMatch.getData().getData().getGuest_red());
                        sections.get(i).t.setGuest_yellow(dataMatch.getData().getData().getGuest_yellow());
                        sections.get(i).t.setTime_running(dataMatch.getData().getData().getTime_running());
                        sections.get(i).t.setResult(dataMatch.getData().getData().getResult());
                        sections.get(i).t.setStatus(dataMatch.getData().getData().getStatus());
                        footballAdapter.notifyItemChanged(i);
                    } else {
                        // Basketball copies the total and added scores, Ascore and Bscore (set
                        // through a cast to NewMatch), running time, result and status.
                        sections.get(i).t.setGuest_score_all(dataMatch.getData().getData().getGuest_score_all());
                        sections.get(i).t.setHost_score_all(dataMatch.getData().getData().getHost_score_all());
                        sections.get(i).t.setHost_score_add(dataMatch.getData().getData().getHost_score_add());
                        sections.get(i).t.setGuest_score_add(dataMatch.getData().getData().getGuest_score_add());
                        ((NewMatch) sections.get(i).t).setAscore(dataMatch.getData().getData().getAscore());
                        ((NewMatch) sections.get(i).t).setBscore(dataMatch.getData().getData().getBscore());
                        sections.get(i).t.setTime_running(dataMatch.getData().getData().getTime_running());
                        sections.get(i).t.setResult(dataMatch.getData().getData().getResult());
                        sections.get(i).t.setStatus(dataMatch.getData().getData().getStatus());
                        basketballAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void onMatchListResult(NewMatchListResult resultBean) {
        // Stops the pull-to-refresh spinner, whichever path started the load.
        refreshLayout_matchList.setRefreshing(false);
        // The empty layout is shown only for an empty first page; an empty later page leaves the
        // list as it is.
        if (pageNum == 1 && (resultBean.getData() == null || resultBean.getData().size() == 0)) {
            layout_empty.setVisibility(View.VISIBLE);
            recyclerView_matchList.setVisibility(View.GONE);
        } else {
            layout_empty.setVisibility(View.GONE);
            recyclerView_matchList.setVisibility(View.VISIBLE);
        }
        if (matchType == 1) {
            if (resultBean == null || resultBean.getData() == null || resultBean.getData().size() == 0) {
                // Empty first page: drop all rows and also give the adapter its own empty view.
                // Empty later page: loadMoreEnd tells the adapter there is nothing more to fetch.
                if (pageNum == 1) {
                    sections.clear();
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_empty, null);
                    footballAdapter.setEmptyView(view);
                    footballAdapter.notifyDataSetChanged();
                } else {
                    footballAdapter.loadMoreEnd();
                }
            } else {
                if (pageNum == 1) {
                    sections.clear();
                }
                // A header is added when the list is empty or the last entry's date differs; each
                // pass ends by adding a match, so the last entry is always a match row. Example:
                // dates A, A, B give header A, match, match, header B, match. A later page that
                // continues date A adds no new header.
                for (int i = 0; i < resultBean.getData().size(); i++) {
                    if (sections.size() > 0) {
                        if (!sections.get(sections.size() - 1).t.getDate().equals(resultBean.getData().get(i).getDate())) {
                            sections.add(new NewMatchListSection(true, resultBean.getData().get(i).getDate()));
                        }
                    } else {
                        sections.add(new NewMatchListSection(true, resultBean.getData().get(i).getDate()));
                    }
                    sections.add(new NewMatchListSection(resultBean.getData().get(i)));
                }
                // Re-enables load-more, which requestMatchList turns off on the follow tab.
                footballAdapter.setEnableLoadMore(true);
                footballAdapter.notifyDataSetChanged();
                // Ends the current load-more cycle so the next scroll to the bottom can fire
                // again.
                footballAdapter.loadMoreComplete();
            }
        } else {
            if (resultBean == null || resultBean.getData() == null || resultBean.getData().size() == 0) {
                if (pageNum == 1) {
                    sections.clear();
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_empty, null);
                    basketballAdapter.setEmptyView(view);
                    basketballAdapter.notifyDataSetChanged();
                } else {
                    basketballAdapter.loadMoreEnd();
                }
            } else {
                if (pageNum == 1) {
                    sections.clear();
                }
                for (int i = 0; i < resultBean.getData().size(); i++) {
                    if (sections.size() > 0) {
                        if (!sections.get(sections.size() - 1).t.getDate().equals(resultBean.getData().get(i).getDate())) {
                            sections.add(new NewMatchListSection(true, resultBean.getData().get(i).getDate()));
                        }
                    } else {
                        sections.add(new NewMatchListSection(true, resultBean.getData().get(i).getDate()));
                    }
                    sections.add(new NewMatchListSection(resultBean.getData().get(i)));
                }
                basketballAdapter.setEnableLoadMore(true);
                basketballAdapter.notifyDataSetChanged();
                basketballAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onAttentionToggle(int position) {
        // On the follow tab the whole list is refetched. On other tabs the row is flipped locally,
        // so the position passed to followMatch must still point at the same row.
        if (tabType == 4) {
            // 当前在我的关注页,  关注数量在onFollowListResult中已更新
            requestMatchList();
        } else {
            requestFollowCount();
            // is_attention 1 becomes 0 with a cancel toast; any other value becomes 1, logs
            // subscribe_match and shows the follow tip.
            if (sections.get(position).t.getIs_attention() == 1) {
                sections.get(position).t.setIs_attention(0);
                ToastUtils.showCenterToast(getActivity(), context.getResources().getString(R.string.match_cancel_follow_success));
            } else {
                sections.get(position).t.setIs_attention(1);
                Analytics.onEvent(getActivity(), "subscribe_match", null);//赛事关注
                showFollowSuccessTip();
            }
            // Only the toggled row is redrawn, in the adapter for the current sport.
            if (matchType == 1) {
                footballAdapter.notifyItemChanged(position);
            } else {
                basketballAdapter.notifyItemChanged(position);
            }
            NotificationHelper.notifyExpertDaily(getActivity());
        }
    }

    @Override
    public void onFollowListResult(List<NewMatch> resultBeans) {
        refreshLayout_matchList.setRefreshing(false);
        // The badge shows the list size only for a logged-in user with a non-empty list; a null
        // list, an empty list or a logged-out user hides it.
        if (UserManager.getInstence().userIsLogin() && resultBeans != null && resultBeans.size() != 0) {
            followCountView.setVisibility(View.VISIBLE);
            followCountView.setText(resultBeans.size() + "");
        } else {
            followCountView.setVisibility(View.GONE);
        }

        // Outside the follow tab this callback only updates the badge and leaves the rows alone.
        if (tabType != 4) {
            return;
        }
        if (matchType == 1) {
            if (resultBeans == null || resultBeans.size() == 0) {
                // Empty follow list: clears the rows and installs a follow-empty view whose text
                // link is made visible.
                sections.clear();
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_follow_match_empty, null);
                View textView = view.findViewById(R.id.textView_match_empty_follow);
                textView.setVisibility(View.VISIBLE);
                // Tapping the link selects position 1, which runs the live-tab branch of
                // onTabSelected and reloads.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TabLayout.Tab tab = tabLayout_match.getTabAt(1);
                        tabLayout_match.selectTab(tab);
                    }
                });
                footballAdapter.setEmptyView(view);
                footballAdapter.notifyDataSetChanged();
            } else {
                // Always cleared first, because the follow list arrives whole rather than in
                // pages; grouping works as in onMatchListResult.
                sections.clear();
                for (int i = 0; i < resultBeans.size(); i++) {
                    if (sections.size() > 0) {
                        if (!sections.get(sections.size() - 1).t.getDate().equals(resultBeans.get(i).getDate())) {
                            sections.add(new NewMatchListSection(true, resultBeans.get(i).getDate()));
                        }
                    } else {
                        sections.add(new NewMatchListSection(true, resultBeans.get(i).getDate()));
                    }
                    sections.add(new NewMatchListSection(resultBeans.get(i)));
                }
                footballAdapter.notifyDataSetChanged();
                footballAdapter.loadMoreComplete();
            }
        } else {
            // Same handling as the football branch, only on the basketball adapter.
            if (resultBeans == null || resultBeans.size() == 0) {
                sections.clear();
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_follow_match_empty, null);
                View textView = view.findViewById(R.id.textView_match_empty_follow);
                textView.setVisibility(View.VISIBLE);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TabLayout.Tab tab = tabLayout_match.getTabAt(1);
                        tabLayout_match.selectTab(tab);
                    }
                });
                basketballAdapter.setEmptyView(view);
                basketballAdapter.notifyDataSetChanged();
            } else {
                sections.clear();
                for (int i = 0; i < resultBeans.size(); i++) {
                    if (sections.size() > 0) {
                        if (!sections.get(sections.size() - 1).t.getDate().equals(resultBeans.get(i).getDate())) {
                            sections.add(new NewMatchListSection(true, resultBeans.get(i).getDate()));
                        }
                    } else {
                        sections.add(new NewMatchListSection(true, resultBeans.get(i).getDate()));
                    }
                    sections.add(new NewMatchListSection(resultBeans.get(i)));
                }
                basketballAdapter.notifyDataSetChanged();
                basketballAdapter.loadMoreComplete();
            }
        }
    }

    @OnClick
    public void matchSelectFootball() {
        // Switching sport: clears rows, attaches the football adapter, updates the toggle, resets
        // the page and every filter, reloads the list and badge, and moves the analytics page to
        // the football name for the same tab.
        if (matchType != 1) {
            // Clearing before attaching keeps the football adapter from binding basketball rows
            // left in the shared list.
            sections.clear();
            recyclerView_matchList.setAdapter(footballAdapter);
            matchType = 1;
            textView_matchSelect_football.setChecked(true);
            textView_matchSelect_basketball.setChecked(false);
            pageNum = 1;

            // 切换足球/篮球，重置筛选
            resetFilterSettings();

            requestMatchList();
            requestFollowCount();
            DebugLog.logInfo("type1=" + matchType);
            // Sport numbers are given outright because this branch runs only when the previous
            // sport was basketball.
            reportTabInvisible(2, tabType);
            reportTabVisible(1, tabType);
        }
    }

    @OnClick
    public void matchSelectBasketball() {
        // Mirror of matchSelectFootball for basketball, in the same order.
        if (matchType != 2) {
            sections.clear();
            recyclerView_matchList.setAdapter(basketballAdapter);
            matchType = 2;
            textView_matchSelect_football.setChecked(false);
            textView_matchSelect_basketball.setChecked(true);
            pageNum = 1;

            // 切换足球/篮球，重置筛选
            resetFilterSettings();

            requestMatchList();
            requestFollowCount();
            DebugLog.logInfo("type2=" + matchType);
            reportTabInvisible(1, tabType);
            reportTabVisible(2, tabType);
        }
    }

    @Override
    public void onDestroy() {
        // Wipes the stored filters so a new instance starts from the reset values instead of the
        // last session's choices.
        resetFilterSettings();
        super.onDestroy();
    }

    @OnClick
    public void showScreen() {
        // When the display flag is 0 the popup is skipped and the league dialog opens at once.
        // Otherwise the popup's type decides: 1 opens the league dialog, 2 the index dialog in
        // mode 1, 3 the index dialog in mode 3, and 4 or 5 set screenType.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 0) {
            LeagueFilterDialog.getInstance().showDialog(getActivity(), matchType, tabType, new LeagueFilterDialog.OnLeagueConfirmListener() {
                @Override
                public void onConfirm(int type, String leagueIds) {
                    // A league choice stores index type 0 for the current tab, so requestMatchList
                    // takes the league branch and reads the stored league list; screenMode returns
                    // to 0.
                    pageNum = 1;
                    leagueType = type;
                    screenMode = 0;
                    if (tabType == 1) {
                        SPUtils.getInstance("sp_other_info").put("index_result", 0);
                    } else if (tabType == 2) {
                        SPUtils.getInstance("sp_other_info").put("index_immediate", 0);
                    } else if (tabType == 3) {
                        SPUtils.getInstance("sp_other_info").put("index_schedle", 0);
                    }
                    requestMatchList();
                }
            });
            return;
        }
        MatchScreenPopup.showPopup(getActivity(), imageView_match_rightScreen, matchType, screenType, new MatchScreenPopup.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int type, int screen) {
                DebugLog.logInfo("selectType=" + type + "；" + screen);
                switch (type) {
                    case 1:
                        // 联赛筛选
                        LeagueFilterDialog.getInstance().showDialog(getActivity(), matchType, tabType, new LeagueFilterDialog.OnLeagueConfirmListener() {
                            @Override
                            public void onConfirm(int type, String leagueIds) {
                                // Same handling as the direct league dialog above.
                                pageNum = 1;
                                leagueType = type;
                                screenMode = 0;
                                if (tabType == 1) {
                                    SPUtils.getInstance("sp_other_info").put("index_result", 0);
                                } else if (tabType == 2) {
                                    SPUtils.getInstance("sp_other_info").put("index_immediate", 0);
                                } else if (tabType == 3) {
                                    SPUtils.getInstance("sp_other_info").put("index_schedle", 0);
                                }
                                requestMatchList();
                            }
                        });
                        break;
                    case 2:
                        // 亚盘筛选
                        MatchIndexDialog.getInstance().show(getActivity(), matchType, 1, screenMode, tabType, new MatchIndexDialog.ResultCallback() {
                            @Override
                            public void onResult(String indexs) {
                                // Stores index type 1 for the current tab, or 0 when the result
                                // string is empty, and resets leagueType. For example, a non-empty
                                // result on the schedule tab writes index_schedle = 1, so the next
                                // request sends football_yazhi_schedle. screenMode 1 is passed to
                                // the dialog next time.
                                pageNum = 1;
                                screenMode = 1;
                                leagueType = 1;
                                if (TextUtils.isEmpty(indexs)) {
                                    if (tabType == 1) {
                                        SPUtils.getInstance("sp_other_info").put("index_result", 0);
                                    } else if (tabType == 2) {
                                        SPUtils.getInstance("sp_other_info").put("index_immediate", 0);
                                    } else if (tabType == 3) {
                                        SPUtils.getInstance("sp_other_info").put("index_schedle", 0);
                                    }
                                } else {
                                    if (tabType == 1) {
                                        SPUtils.getInstance("sp_other_info").put("index_result", 1);
                                    } else if (tabType == 2) {
                                        SPUtils.getInstance("sp_other_info").put("index_immediate", 1);
                                    } else if (tabType == 3) {
                                        SPUtils.getInstance("sp_other_info").put("index_schedle", 1);
                                    }
                                }
                                requestMatchList();
                            }
                        });
                        break;
                    case 3:
                        MatchIndexDialog.getInstance().show(getActivity(), matchType, 3, screenMode, tabType, new MatchIndexDialog.ResultCallback() {
                            @Override
                            public void onResult(String indexs) {
                                // 大小盘汇集筛选
                                pageNum = 1;
                                // Same as the case above with value 3. For example, a non-empty
                                // result on the live tab writes index_immediate = 3, so the
                                // request sends football_size_immediate.
                                screenMode = 3;
                                leagueType = 1;
                                if (TextUtils.isEmpty(indexs)) {
                                    if (tabType == 1) {
                                        SPUtils.getInstance("sp_other_info").put("index_result", 0);
                                    } else if (tabType == 2) {
                                        SPUtils.getInstance("sp_other_info").put("index_immediate", 0);
                                    } else if (tabType == 3) {
                                        SPUtils.getInstance("sp_other_info").put("index_schedle", 0);
                                    }
                                } else {
                                    if (tabType == 1) {
                                        SPUtils.getInstance("sp_other_info").put("index_result", 3);
                                    } else if (tabType == 2) {
                                        SPUtils.getInstance("sp_other_info").put("index_immediate", 3);
                                    } else if (tabType == 3) {
                                        SPUtils.getInstance("sp_other_info").put("index_schedle", 3);
                                    }
                                }
                                requestMatchList();
                            }
                        });
                        break;
                    case 4:
                    case 5:
                        // Types 4 and 5 take the popup's screen value as screenType, which
                        // requestMatchList turns into has_information or has_cases.
                        screenType = screen;
                        pageNum = 1;
                        requestMatchList();
                        break;
                }
            }
        });
    }

    @OnClick
    public void toMatchSetting() {
        // Opens the settings screen for the current sport.
        if (matchType == 1) {
            ActivityNavigator.navigateTo(getActivity(), FootballSettingActivity.class, false);
        } else {
            ActivityNavigator.navigateTo(getActivity(), BasketballSettingActivity.class, false);
        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Pairs with onFragmentVisible so analytics closes the current sport and tab page whenever
        // the fragment is hidden.
        reportTabInvisible(matchType, tabType);
    }


    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Sets the status bar colour and light icons each time the fragment shows, then logs the
        // sport list event and reopens the current tab page in analytics.
        ImmersionBar.with(getActivity())
                .statusBarColor(R.color.main_red)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
        if (matchType == 1) {
            Analytics.onEvent(getActivity(), "SoccerList", null);//足球列表
        } else {
            Analytics.onEvent(getActivity(), "BasketballList", null);//篮球列表
        }
        reportTabVisible(matchType, tabType);
    }
}
