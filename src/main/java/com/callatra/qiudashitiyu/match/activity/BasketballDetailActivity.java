/*
 * Shows a basketball match detail screen made of a collapsing header (teams, score, status,
 * overtime) over a tab pager of fragments. initData reads match_num, initListeners wires the
 * collapsing title and builds the tabs, and initViews asks the presenter for match info, data and
 * detail. Presenter callbacks then push results into the header or the matching fragment. The tab
 * config's display flag decides whether the analysis and resource tabs exist, which shifts every
 * later tab index. Websocket events refresh the header only for the same match, and the follow
 * icon toggles through the presenter.
 */
package com.callatra.qiudashitiyu.match.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.BasketballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatResultBean;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.WebSocketMatchBean;
import com.callatra.qiudashitiyu.match.fragment.BasketballActualFragment;
import com.callatra.qiudashitiyu.match.fragment.BasketballLineupFragment;
import com.callatra.qiudashitiyu.match.fragment.BasketballStatisticsFragment;
import com.callatra.qiudashitiyu.match.fragment.MatchAnalyseFragment;
import com.callatra.qiudashitiyu.match.fragment.MatchResourceFragment;
import com.callatra.qiudashitiyu.weight.TwinkleTextView;

import app.common.NotificationHelper;
import app.common2.ActivityNavigator;
import app.common2.ImageLoader;
import app.common2.ResourceIds;
import app.common2.ToastUtils;
import app.dialog.LoginManager;

import analytics.Analytics;

import base.EventMessage;

import presenter.BasketballDetailPresenter;

import contract.BasketballDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 篮球详情
 */
public class BasketballDetailActivity extends BaseActivity<BasketballDetailPresenter> implements BasketballDetailView {

    /**
     * ButterKnife injects these fields from the layout ids, which is why they are not private.
     */
    @BindView(R.id.textView_resourceDetails_match_team_1)
    public TextView textView_resourceDetails_match_team_1;
    @BindView(R.id.textView_resourceDetails_match_team_2)
    public TextView textView_resourceDetails_match_team_2;
    @BindView(R.id.appBar_basketball_detail)
    public AppBarLayout appBar_basketball_detail;
    @BindView(R.id.txt_center_title)
    public TextView txt_center_title;
    @BindView(R.id.tabLayout_basketball_detail)
    public TabLayout tabLayout_basketball_detail;
    @BindView(R.id.viewPager_basketball_detail)
    public ViewPager viewPager_basketball_detail;
    @BindView(R.id.imageView_basketball_detail_match_team_1_logo)
    public ImageView imageView_basketball_detail_match_team_1_logo;
    @BindView(R.id.imageView_basketball_detail_match_team_2_logo)
    public ImageView imageView_basketball_detail_match_team_2_logo;
    @BindView(R.id.textView_left_league)
    public TextView textView_left_league;
    @BindView(R.id.textView_center_time)
    public TextView textView_center_time;
    @BindView(R.id.textView_basketball_detail_score)
    public TextView textView_basketball_detail_score;
    @BindView(R.id.textView_basketball_detail_pace)
    public TextView textView_basketball_detail_pace;
    @BindView(R.id.twinkleTextView_basketball_detail_pace)
    public TwinkleTextView twinkleTextView_basketball_detail_pace;
    @BindView(R.id.textView_basketball_detail_overtime)
    public TextView textView_basketball_detail_overtime;
    @BindView(R.id.textView_basketball_detail_half_score)
    public TextView textView_basketball_detail_half_score;
    @BindView(R.id.imageView_right_collected)
    public ImageView imageView_right_collected;

    /**
     * Key for every presenter request and for filtering websocket updates; it is set in initData
     * and must be present before initViews issues requests.
     */
    private String matchNum;
    /**
     * Stays null until onMatchInfo receives non-null info; matchFollow and the event handler check
     * for this, while onStatResult and onCollectClick dereference it directly.
     */
    private NewMatch match;

    /**
     * Insertion order here defines tab positions, and the titles in setupTabs are assigned by the
     * same positions.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    BasketballActualFragment actualFragment;
    BasketballStatisticsFragment statisticsFragment;
    BasketballLineupFragment lineupFragment;
    MatchResourceFragment resourceFragment;
    MatchAnalyseFragment analyseFragment;

    //表示AppBar的展开或折叠状态
    private final static int EXPANDED = 0;//展开
    private final static int TOOLBAR_ATTACHED = 1;//收起
    private final static int HALF_COLLAPSED_ATTACHED = 2;//收起
    /**
     * The listener stores HALF_COLLAPSED_ATTACHED at offset 0, TOOLBAR_ATTACHED at full scroll and
     * EXPANDED for anything in between; comparing against the stored value makes the title change
     * only on transitions.
     */
    private int appBarState = EXPANDED;//标识appBar在开始的状态为展开状态


    @Override
    protected BasketballDetailPresenter createPresenter() {
        return new BasketballDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basketball_detail;
    }

    @Override
    protected void initViews() {
        // The constant 2 passed here is the same one used for the analysis and resource fragments,
        // for follow requests and for the websocket match_type filter.
        presenter.requestMatchInfo(matchNum);
        presenter.requestMatchData(2, matchNum);
        presenter.requestMatchDetail(matchNum);
    }

    @Override
    protected void initImmersionBar() {
        // A transparent status bar lets the header draw behind it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    protected void initData() {
        // match_num 可能以 String 或 int 传入
        Bundle bundle = getIntent().getExtras();
        // Bundle.getString returns null when the extra was stored as an int, so the int form is
        // tried next. For example, int 1234 becomes "1234", and an absent key yields getInt's
        // default of 0, giving "0".
        matchNum = bundle.getString("match_num");
        if (matchNum == null) {
            matchNum = String.valueOf(bundle.getInt("match_num"));
        }
    }

    @Override
    protected void initListeners() {
        // The base toolbar is hidden because this screen draws its own header and back button.
        toolbar.setVisibility(View.GONE);


        //添加OnOffsetChangeListener监听器
        appBar_basketball_detail.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // With a total scroll range of 300, an offset of 0 hides the title, -300 shows it
                // and -150 hides it. The center title is visible only when the bar is fully
                // collapsed.
                if (verticalOffset == 0) {
                    //展开状态
                    if (appBarState != HALF_COLLAPSED_ATTACHED) {
                        //折叠-》展开
                        txt_center_title.setVisibility(View.GONE);
                    }
                    appBarState = HALF_COLLAPSED_ATTACHED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //折叠状态
                    if (appBarState != TOOLBAR_ATTACHED) {
                        //展开-》折叠
                        txt_center_title.setVisibility(View.VISIBLE);
                    }
                    appBarState = TOOLBAR_ATTACHED;
                } else {
                    //中间状态
                    if (appBarState != EXPANDED) {
                        txt_center_title.setVisibility(View.GONE);
                    }
                    appBarState = EXPANDED;
                }
            }
        });
        // Tabs are built here, before any presenter callback can select a tab by index.
        setupTabs();
    }

    private void initFragments() {
        // Clearing prevents fragments from accumulating if the tabs are rebuilt.
        if (fragmentList != null)
            fragmentList.clear();
        actualFragment = new BasketballActualFragment();
        fragmentList.add(actualFragment);
        statisticsFragment = new BasketballStatisticsFragment();
        fragmentList.add(statisticsFragment);
        // With display 1 the order is actual, statistics, analyse, lineup, resource (five pages);
        // otherwise it is actual, statistics, lineup (three pages), and the optional fragments
        // stay null.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            analyseFragment = MatchAnalyseFragment.newInstance(matchNum, 2);
            fragmentList.add(analyseFragment);
        }
        lineupFragment = new BasketballLineupFragment();
        fragmentList.add(lineupFragment);
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            resourceFragment = MatchResourceFragment.newInstance(2, matchNum);
            fragmentList.add(resourceFragment);
        }
    }

    private void setupTabs() {
        // Fragments must exist before the adapter is attached, because the adapter reads
        // fragmentList directly.
        initFragments();
        // 设置Adapter
        FragmentPagerAdapter adapter = new BasketballDetailActivity.FragmentAdapter(getSupportFragmentManager());
        viewPager_basketball_detail.setAdapter(adapter);
        // setupWithViewPager creates one tab per page, so the getTabAt indexes below are valid
        // only for the page count produced by initFragments.
        tabLayout_basketball_detail.setupWithViewPager(viewPager_basketball_detail);
        tabLayout_basketball_detail.setTabMode(TabLayout.MODE_FIXED);


        tabLayout_basketball_detail.getTabAt(0).setText(ResourceIds.getStringRes("actual_situation", BasketballDetailActivity.this));
        tabLayout_basketball_detail.getTabAt(1).setText(ResourceIds.getStringRes("statistics", BasketballDetailActivity.this));

        // In five-tab mode the initial selection and bold styling are left to onMatchInfo; in
        // three-tab mode the first tab is selected and bolded here.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            tabLayout_basketball_detail.getTabAt(2).setText(ResourceIds.getStringRes("analyse", BasketballDetailActivity.this));
            tabLayout_basketball_detail.getTabAt(3).setText(ResourceIds.getStringRes("lineup", BasketballDetailActivity.this));
            tabLayout_basketball_detail.getTabAt(4).setText(ResourceIds.getStringRes("resource", BasketballDetailActivity.this));
        } else {
            tabLayout_basketball_detail.getTabAt(2).setText(ResourceIds.getStringRes("lineup", BasketballDetailActivity.this));
            viewPager_basketball_detail.setCurrentItem(0);
            setTabTextStyle(tabLayout_basketball_detail.getTabAt(0), true);
        }
        // Using the tab count as the offscreen limit keeps every page retained, so fragments that
        // are not visible still hold the data pushed into them.
        viewPager_basketball_detail.setOffscreenPageLimit(tabLayout_basketball_detail.getTabCount());
        // 监听 tab 的切换
        tabLayout_basketball_detail.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The page follows the tab, and only the selected tab's text is bold.
                viewPager_basketball_detail.setCurrentItem(tab.getPosition());
                setTabTextStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTextStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        // Code 10022 carries a websocket match update. It is applied only when its match_type is
        // 2, the local match is loaded, and its match_num equals this screen's matchNum.
        switch (event.getCode()) {
            case 10022:
                WebSocketMatchBean matchBean = (WebSocketMatchBean) event.getData();
                if (matchBean != null) {
                    if (matchBean.getData() != null && matchBean.getData().getMatch_type() == 2) {
                        if (match != null && matchNum.equals(matchBean.getData().getData().getMatch_num())) {
                            updateMatchInfo(matchBean.getData().getData());
                        }
                    }
                }
                break;
        }

    }


    /**
     * The parameter shadows the field: score and status come from the update, while the team names
     * come from this.match, so match must already be loaded.
     */
    private void updateMatchInfo(NewMatch match) {
        //比分
        String score = match.getScore_all();
        // An empty combined score shows "VS" in the collapsed title.
        if (score.isEmpty()) {
            score = "VS";
        }
        //客
        String away = this.match.getGuest_team_name();
        // Names longer than 6 characters keep their first 5 plus "...", so an 8-character name
        // becomes 5 characters plus "..." while a 6-character name is kept whole.
        if (away.length() > 6) {
            away = away.substring(0, 5) + "...";
        }
        //主
        String home = this.match.getHost_team_name();
        if (home.length() > 6) {
            home = home.substring(0, 5) + "...";
        }
        txt_center_title.setText(getResources().getString(R.string.guest) + away + " " + score + " " + home);

        //显示状态和时间
        switch (match.getResult()) {
            // Results 1, 3, 5, 7 and 10 show status plus running time with the blinking indicator;
            // an empty or "0" running time falls back to the plain status with the indicator
            // stopped.
            case 1:
            case 3:
            case 5:
            case 7:
            case 10:
                if (TextUtils.isEmpty(match.getTime_running()) || "0".equals(match.getTime_running())) {
                    textView_basketball_detail_pace.setText(match.getStatus());
                    twinkleTextView_basketball_detail_pace.release();
                    twinkleTextView_basketball_detail_pace.setVisibility(View.GONE);
                } else {
                    textView_basketball_detail_pace.setText(match.getStatus() + match.getTime_running());
                    twinkleTextView_basketball_detail_pace.setVisibility(View.VISIBLE);
                    // The indicator blinks once a second, and beginRun is skipped if it is already
                    // running so repeated updates do not restart it.
                    twinkleTextView_basketball_detail_pace.setDelayMillis(1000);
                    if (!twinkleTextView_basketball_detail_pace.isRun()) {
                        twinkleTextView_basketball_detail_pace.beginRun();
                    }
                }
                break;
            default:
                // Every other result shows only the status text and stops the indicator.
                textView_basketball_detail_pace.setText(match.getStatus());
                twinkleTextView_basketball_detail_pace.release();
                twinkleTextView_basketball_detail_pace.setVisibility(View.GONE);
        }

        //比分
        switch (match.getResult()) {
            // Results 0, 16, 13 and 14 hide the half score and show "VS"; all others show the half
            // score and the combined score.
            case 0:
            case 16:
            case 13:
            case 14:
                textView_basketball_detail_half_score.setVisibility(View.GONE);
                textView_basketball_detail_score.setText("VS");
                break;
            default:
                textView_basketball_detail_half_score.setText(match.getHalf());
                textView_basketball_detail_half_score.setVisibility(View.VISIBLE);
                textView_basketball_detail_score.setText(match.getScore_all());
        }
        //加时比分
        String overTimeText = "";
        // Overtime appears only when both sides have a value: host "12" and guest "10" give
        // "加[12-10] " with a trailing space, host first.
        if (!TextUtils.isEmpty(match.getHost_overtime()) && !TextUtils.isEmpty(match.getGuest_overtime())) {
            overTimeText = "加[" + match.getHost_overtime() + "-" + match.getGuest_overtime() + "] ";
        }
        textView_basketball_detail_overtime.setText(overTimeText);

        if (TextUtils.isEmpty(overTimeText)) {
            textView_basketball_detail_overtime.setVisibility(View.GONE);
        } else {
            textView_basketball_detail_overtime.setVisibility(View.VISIBLE);
        }
    }

    private void setTabTextStyle(TabLayout.Tab tab, boolean isSelected) {
        // The trimmed tab text is rebuilt with one style span covering the whole string, bold when
        // selected and normal otherwise.
        String tabText = tab.getText().toString().trim();
        SpannableString ss = new SpannableString(tabText);
        StyleSpan span = new StyleSpan(isSelected ? Typeface.BOLD : Typeface.NORMAL);
        ss.setSpan(span, 0, tabText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(ss);
    }

    /**
     * The adapter is backed by fragmentList, so its page count and order are exactly those built
     * in initFragments.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

    }

    @OnClick(R.id.imageView_back)
    public void back() {
        onBackPressed();

    }

    @Override
    public void onCollectClick() {
        // Event code 10016 is posted before the local flag flips. The flag and icon are toggled
        // locally, and a new follow also logs analytics, triggers a notification and shows the
        // follow dialog.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<String>(10016, null));
        if (match.getIs_attention() == 1) {
            match.setIs_attention(0);
            imageView_right_collected.setImageDrawable(getResources().getDrawable(R.drawable.icon_match_uncollected));
            ToastUtils.showCenterToast(BasketballDetailActivity.this, getResources().getString(R.string.cancel_follow));
        } else {
            match.setIs_attention(1);
            imageView_right_collected.setImageDrawable(getResources().getDrawable(R.drawable.icon_match_collected));
            Analytics.onEvent(this, "subscribe_match", null);
            NotificationHelper.notifyExpertDaily(this);
            showFollowMatchDialog();
        }
    }


    @OnClick(R.id.imageView_right_collected)
    public void matchFollow() {
        // Taps are ignored until match info has loaded; a logged-out user is sent to the login
        // flow instead of a follow request.
        if (match == null)
            return;
        if (UserManager.getInstence().userIsLogin()) {
            // The time sent is date plus a space plus schedule hour, which is different from the
            // schedule date shown in the header.
            presenter.followMatch(2, matchNum, match.getDate() + " " + match.getSchedule_hour());
        } else {
            LoginManager.getInstance().init(BasketballDetailActivity.this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // initData reads extras from getIntent, so a new intent restarts the activity to load the
        // new match rather than reusing stale state.
        super.onNewIntent(intent);
        finish();
        ActivityNavigator.start(BasketballDetailActivity.this, BasketballDetailActivity.class, intent, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page event is logged on every resume, not only on the first open.
        Analytics.onEvent(this, "BasketballDetail", null);
    }

    @Override
    public void onLoadEmpty() {

    }

    @Override
    public void onLiveInfo(BasketballLiveInfoResultBean resultBean) {
        // actualFragment always exists because initFragments creates it unconditionally.
        actualFragment.setLiveInfo(matchNum, resultBean);

    }

    @Override
    public void onStatResult(BasketballStatResultBean resultBean) {
        // Reads team names from match, so this callback relies on onMatchInfo having already
        // stored it.
        statisticsFragment.setStatData(matchNum, resultBean, match.getGuest_team_name(), match.getHost_team_name());
    }

    @Override
    public void onMatchInfo(NewMatch info) {
        // A null info changes nothing on screen.
        if (info != null) {
            // match is stored before updateMatchInfo, which reads team names from
            // this.match. A null info leaves the previous match in place.
            match = info;
            presenter.requestTeamData(info.getHost_team(), info.getGuest_team(), matchNum);
            if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
                // Resource and analysis fragments exist only in five-tab mode, so both are
                // null-checked; the resource list refreshes only when cases is positive.
                if (info.getCases() > 0 && resourceFragment != null) {
                    resourceFragment.refresh();
                }
            }
            if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
                if (analyseFragment != null) {
                    analyseFragment.setTeams(match.getGuest_team(), match.getGuest_team_name(), match.getHost_team(), match.getHost_team_name());
                }
            }
            updateMatchInfo(info);
            // 根据比赛结果设置默认选中的tab
            if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
                // In five-tab mode the default tab follows the result. Result 0 opens resource
                // (index 4) when cases is positive and analyse (index 2) otherwise, results 9 to
                // 16 open resource, and any other result opens the first tab. Styling is applied
                // explicitly because selecting an already-selected tab does not fire
                // onTabSelected.
                switch (match.getResult()) {
                    case 0:
                        if (info.getCases() > 0) {
                            tabLayout_basketball_detail.selectTab(tabLayout_basketball_detail.getTabAt(4));
                            setTabTextStyle(tabLayout_basketball_detail.getTabAt(4), true);
                        } else {
                            tabLayout_basketball_detail.selectTab(tabLayout_basketball_detail.getTabAt(2));
                            setTabTextStyle(tabLayout_basketball_detail.getTabAt(2), true);
                        }
                        break;
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                        tabLayout_basketball_detail.selectTab(tabLayout_basketball_detail.getTabAt(4));
                        setTabTextStyle(tabLayout_basketball_detail.getTabAt(4), true);
                        break;
                    default:
                        tabLayout_basketball_detail.selectTab(tabLayout_basketball_detail.getTabAt(0));
                        setTabTextStyle(tabLayout_basketball_detail.getTabAt(0), true);
                }
            }
            // Guest details fill the team_1 slots and host details the team_2 slots, so the guest
            // is shown first.
            ImageLoader.loadTeamHead(this, match.getGuest_team_logo(), imageView_basketball_detail_match_team_1_logo);
            ImageLoader.loadTeamHead(this, match.getHost_team_logo(), imageView_basketball_detail_match_team_2_logo);
            // 显示客队名称和主队名称
            textView_resourceDetails_match_team_1.setText(getResources().getString(R.string.guest) + match.getGuest_team_name());
            textView_resourceDetails_match_team_2.setText(match.getHost_team_name());
            textView_left_league.setText(match.getLeague_short_name());
            textView_center_time.setText(match.getSchedule_date() + " " + match.getSchedule_hour());

            // The follow icon reflects the server's is_attention value each time info arrives.
            if (match.getIs_attention() == 1) {
                imageView_right_collected.setImageDrawable(getResources().getDrawable(R.drawable.icon_match_collected));
            } else {
                imageView_right_collected.setImageDrawable(getResources().getDrawable(R.drawable.icon_match_uncollected));
            }
        }
    }

    @Override
    public void onLineupResult(MatchLineupResult lineupResult) {
        // The lineup fragment is created unconditionally, so it is always present to receive this
        // result.
        lineupFragment.setLineup(lineupResult);
    }
}
