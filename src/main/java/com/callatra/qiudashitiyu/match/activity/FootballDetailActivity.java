/*
 * Shows the detail screen for one football match, identified by the match_num extra that initData
 * reads. initListeners builds the tabs and pager, which need matchNum first, and initViews asks
 * the presenter for live data, match detail and, when the tab config display flag is 1, analysis
 * data. Results come back through the FootballDetailView callbacks: showMatch stores the match and
 * fills the header, and the other callbacks forward data to the page fragments. Pushed match
 * updates arrive as EventBus messages and refresh only the header. The tab config display flag
 * picks between a five-tab layout and a two-tab layout everywhere it is checked.
 */
package com.callatra.qiudashitiyu.match.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.callatra.qiudashitiyu.match.bean.FootballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.InjuryResult;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.WebSocketMatchBean;
import com.callatra.qiudashitiyu.match.fragment.FootballActualFragment;
import com.callatra.qiudashitiyu.match.fragment.FootballInformationFragment;
import com.callatra.qiudashitiyu.match.fragment.FootballLineupFragment;
import com.callatra.qiudashitiyu.match.fragment.MatchAnalyseFragment;
import com.callatra.qiudashitiyu.match.fragment.MatchResourceFragment;
import com.callatra.qiudashitiyu.weight.TwinkleTextView;

import app.common.NotificationHelper;

import app.common2.ActivityNavigator;
import app.common2.DebugLog;
import app.common2.ImageLoader;
import app.common2.ResourceIds;
import app.common2.ToastUtils;

import app.dialog.LoginManager;

import analytics.Analytics;

import base.EventMessage;

import presenter.FootballDetailPresenter;

import contract.FootballDetailView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FootballDetailActivity extends BaseActivity<FootballDetailPresenter> implements FootballDetailView {
    @BindView(R.id.tabLayout_football_detail)
    public TabLayout tabLayout_football_detail;
    @BindView(R.id.viewPager_football_detail)
    public ViewPager viewPager_football_detail;
    @BindView(R.id.appBar_football_detail)
    public AppBarLayout appBar_football_detail;
    @BindView(R.id.textView_football_detail_half_score)
    public TextView textView_football_detail_half_score;
    @BindView(R.id.textView_football_detail_overtime)
    public TextView textView_football_detail_overtime;
    @BindView(R.id.textView_football_detail_score)
    public TextView textView_football_detail_score;
    @BindView(R.id.twinkleTextView_football_detail_pace)
    public TwinkleTextView twinkleTextView_football_detail_pace;
    @BindView(R.id.textView_football_detail_pace)
    public TextView textView_football_detail_pace;
    @BindView(R.id.imageView_football_detail_match_team_1_logo)
    public ImageView imageView_football_detail_match_team_1_logo;
    @BindView(R.id.imageView_football_detail_match_team_2_logo)
    public ImageView imageView_football_detail_match_team_2_logo;
    @BindView(R.id.textView_resourceDetails_match_team_1)
    public TextView textView_resourceDetails_match_team_1;
    @BindView(R.id.textView_resourceDetails_match_team_2)
    public TextView textView_resourceDetails_match_team_2;
    @BindView(R.id.textView_left_league)
    public TextView textView_left_league;
    @BindView(R.id.textView_center_time)
    public TextView textView_center_time;
    @BindView(R.id.txt_center_title)
    public TextView txt_center_title;
    @BindView(R.id.imageView_right_collected)
    public ImageView imageView_right_collected;
    /**
     * These stay null until initFragments runs. informationFragment, analyseFragment and
     * resourceFragment are created only when the display flag is 1, so code that uses them either
     * checks for null or assumes that layout.
     */
    FootballLineupFragment lineupFragment;
    FootballInformationFragment informationFragment;
    FootballActualFragment actualFragment;
    MatchAnalyseFragment analyseFragment;
    MatchResourceFragment resourceFragment;
    /**
     * Match id as a string. It is passed to every presenter load and to two fragment factories,
     * and compared against pushed updates.
     */
    private String matchNum;
    /**
     * Stays null until showMatch receives a non-null match. matchFollow, onEventReceived,
     * showLiveInfo and toggleAttention all read it.
     */
    private NewMatch match;
    /**
     * Backs DetailPagerAdapter. Its order must match the tab titles set by index in
     * initViewPagerAndTabs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Last header state seen by the offset listener: 2 is fully expanded, 1 is fully collapsed and
     * 0 is in between. It lets the title's visibility change only when the state changes.
     */
    private int appBarState;

    /**
     * Rebuilds the page list from scratch, so a second call does not duplicate pages. The fields
     * keep references to the same instances the pager shows, which later callbacks use to push
     * data into them.
     */
    private void initFragments() {
        if (fragments != null) {
            fragments.clear();
        }
        // Display 1 gives five pages in the order actual, information, analyse, lineup, resource.
        // Any other value gives two pages: actual, then lineup.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            actualFragment = new FootballActualFragment();
            fragments.add(actualFragment);
            informationFragment = new FootballInformationFragment();
            fragments.add(informationFragment);
            analyseFragment = MatchAnalyseFragment.newInstance(matchNum, 1);
            fragments.add(analyseFragment);
            lineupFragment = new FootballLineupFragment();
            fragments.add(lineupFragment);
            resourceFragment = MatchResourceFragment.newInstance(1, matchNum);
            fragments.add(resourceFragment);
        } else {
            actualFragment = new FootballActualFragment();
            fragments.add(actualFragment);
            lineupFragment = new FootballLineupFragment();
            fragments.add(lineupFragment);
        }
    }

    /**
     * The adapter is set before setupWithViewPager, so the TabLayout creates one tab per fragment.
     * That is why getTabAt(0..4) or getTabAt(0..1) exist for each layout.
     */
    private void initViewPagerAndTabs() {
        initFragments();
        viewPager_football_detail.setAdapter(new DetailPagerAdapter(getSupportFragmentManager()));
        // A limit of 5 is at least the number of pages in either layout, so the pager does not
        // tear down any page as the user swipes.
        viewPager_football_detail.setOffscreenPageLimit(5);
        tabLayout_football_detail.setupWithViewPager(viewPager_football_detail);
        tabLayout_football_detail.setTabMode(TabLayout.MODE_FIXED);
        // The tab titles must follow the same order as initFragments. For example, with display 1,
        // index 3 is the lineup page and index 4 is the resource page.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            tabLayout_football_detail.getTabAt(0).setText(ResourceIds.getStringRes("actual_situation", this));
            tabLayout_football_detail.getTabAt(1).setText(ResourceIds.getStringRes("information", this));
            tabLayout_football_detail.getTabAt(2).setText(ResourceIds.getStringRes("analyse", this));
            tabLayout_football_detail.getTabAt(3).setText(ResourceIds.getStringRes("lineup", this));
            tabLayout_football_detail.getTabAt(4).setText(ResourceIds.getStringRes("resource", this));
        } else {
            tabLayout_football_detail.getTabAt(0).setText(ResourceIds.getStringRes("actual_situation", this));
            tabLayout_football_detail.getTabAt(1).setText(ResourceIds.getStringRes("lineup", this));
        }
        // Besides syncing the pager, the listener bolds the selected tab's title and unbolds the
        // one it leaves. Reselecting a tab changes nothing.
        tabLayout_football_detail.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager_football_detail.setCurrentItem(tab.getPosition());
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Refreshes the header from a match. Score, status and period come from the argument, but the
     * team names come from the stored this.match, so showMatch must have stored a match before
     * this runs.
     */
    private void updateMatchInfo(NewMatch match) {
        String score = match.getScore_all();
        // Applies to the collapsed title only. For example, "2-1" gives "Host 2-1 Guest", while ""
        // or "0-0" gives "Host VS Guest".
        if (score.isEmpty() || "0-0".equals(score)) {
            score = "VS";
        }
        String team2 = this.match.getGuest_team_name();
        // A name longer than 6 characters is cut to its first 5 plus "...". For example,
        // "ABCDEFGH" becomes "ABCDE...", while a 6-character name is kept whole.
        team2 = team2.length() > 6 ? team2.substring(0, 5) + "..." : team2;
        String team1 = this.match.getHost_team_name();
        team1 = team1.length() > 6 ? team1.substring(0, 5) + "..." : team1;

        txt_center_title.setText(team1 + " " + score + " " + team2);
        // For results 1 and 3, a running time other than empty or "0" is appended to the status
        // and starts the blinking indicator. Otherwise only the status shows and the indicator is
        // released and hidden.
        switch (match.getResult()) {
            case 1:
            case 3:
                if (!TextUtils.isEmpty(match.getTime_running()) && !"0".equals(match.getTime_running())) {
                    textView_football_detail_pace.setText(match.getStatus() + match.getTime_running());
                    twinkleTextView_football_detail_pace.setVisibility(View.VISIBLE);
                    twinkleTextView_football_detail_pace.setDelayMillis(1000);
                    if (!twinkleTextView_football_detail_pace.isRun()) {
                        twinkleTextView_football_detail_pace.beginRun();
                    }
                } else {
                    textView_football_detail_pace.setText(match.getStatus());
                    twinkleTextView_football_detail_pace.release();
                    twinkleTextView_football_detail_pace.setVisibility(View.GONE);
                }
                break;
            // Results 7, 8 and 9 follow the same rule but show the 加时 label in place of the status
            // text.
            case 7:
            case 8:
            case 9:
                if (!TextUtils.isEmpty(match.getTime_running()) && !"0".equals(match.getTime_running())) {
                    twinkleTextView_football_detail_pace.setVisibility(View.VISIBLE);
                    twinkleTextView_football_detail_pace.setDelayMillis(1000);
                    if (!twinkleTextView_football_detail_pace.isRun()) {
                        twinkleTextView_football_detail_pace.beginRun();
                    }
                    textView_football_detail_pace.setText("加时" + match.getTime_running());
                } else {
                    twinkleTextView_football_detail_pace.release();
                    twinkleTextView_football_detail_pace.setVisibility(View.GONE);
                    textView_football_detail_pace.setText("加时");
                }
                break;
            // Any other result never blinks. A status of "未" clears the pace text, and any other
            // status is shown as it is.
            default:
                if ("未".equals(match.getStatus())) {
                    textView_football_detail_pace.setText("");
                } else {
                    textView_football_detail_pace.setText(match.getStatus());
                }
                twinkleTextView_football_detail_pace.release();
                twinkleTextView_football_detail_pace.setVisibility(View.GONE);
        }
        // Results 0, 6, 13, 15 and 17 hide the half-time score and show VS. Every other result
        // shows both the half-time and full score.
        switch (match.getResult()) {
            case 0:
            case 6:
            case 13:
            case 15:
            case 17:
                textView_football_detail_half_score.setVisibility(View.GONE);
                textView_football_detail_score.setText("VS");
                break;
            default:
                textView_football_detail_half_score.setText(match.getHalf());
                textView_football_detail_half_score.setVisibility(View.VISIBLE);
                textView_football_detail_score.setText(match.getScore_all());
                break;
        }

        // 加时和点球比分
        String overTime = "";
        // Each part is added only when both the host and guest values are non-empty. For example,
        // overtime 1/1 and penalties 4/3 give "加[1-1] 点[4-3]".
        if (!TextUtils.isEmpty(match.getHost_overtime()) && !TextUtils.isEmpty(match.getGuest_overtime())) {
            overTime = "加[" + match.getHost_overtime() + "-" + match.getGuest_overtime() + "] ";
        }
        if (!TextUtils.isEmpty(match.getHost_penalty()) && !TextUtils.isEmpty(match.getGuest_penalty())) {
            overTime += "点[" + match.getHost_penalty() + "-" + match.getGuest_penalty() + "]";
        }
        // The line is hidden when neither part applies, so a match without extra time takes no
        // space for it.
        if (TextUtils.isEmpty(overTime)) {
            textView_football_detail_overtime.setVisibility(View.GONE);
        } else {
            textView_football_detail_overtime.setText(overTime);
            textView_football_detail_overtime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the tab text with a copy styled bold or normal over its whole trimmed length. Tabs
     * without text are skipped.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean bold) {
        if (tab == null || tab.getText() == null) return;
        String text = tab.getText().toString().trim();  // 去除可能的空格
        SpannableString spannableString = new SpannableString(text);
        int style = bold ? Typeface.BOLD : Typeface.NORMAL;
        spannableString.setSpan(new StyleSpan(style), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(spannableString);
    }

    /**
     * A null match is ignored, so the screen keeps whatever it showed before. Otherwise the match
     * is stored, the presenter subscribes to updates for matchNum, the fragments get team and
     * lineup data, and the header is filled.
     */
    @Override
    public void showMatch(NewMatch match) {
        if (match != null) {
            this.match = match;
            presenter.subscribeMatch(matchNum);
            if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
                // Only a positive case count refreshes the resource page.
                if (match.getCases() > 0 && resourceFragment != null) {
                    resourceFragment.refresh();
                }
                if (analyseFragment != null) {
                    analyseFragment.setTeams(this.match.getHost_team(), this.match.getHost_team_name(),
                            this.match.getGuest_team(), this.match.getGuest_team_name());
                }
            }
            if (lineupFragment != null) {
                lineupFragment.setMatch(match);
            }
            updateMatchInfo(match);
            // Picks the starting tab in the five-tab layout. A positive case count opens resource
            // (4), otherwise has_lineup 1 opens lineup (3), otherwise it opens the first tab. The
            // chosen tab is bolded here too.
            if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
                if (match.getCases() > 0) {
                    tabLayout_football_detail.selectTab(tabLayout_football_detail.getTabAt(4));
                    updateTabStyle(tabLayout_football_detail.getTabAt(4), true);  // 选中项设为粗体
                } else if (match.getHas_lineup() == 1) {
                    tabLayout_football_detail.selectTab(tabLayout_football_detail.getTabAt(3));
                    updateTabStyle(tabLayout_football_detail.getTabAt(3), true);
                } else {
                    // 默认选中第一个
                    tabLayout_football_detail.selectTab(tabLayout_football_detail.getTabAt(0));
                    updateTabStyle(tabLayout_football_detail.getTabAt(0), true);
                }
            }
            ImageLoader.loadTeamHead(this, this.match.getHost_team_logo(), imageView_football_detail_match_team_1_logo);
            ImageLoader.loadTeamHead(this, this.match.getGuest_team_logo(), imageView_football_detail_match_team_2_logo);

            textView_resourceDetails_match_team_1.setText(this.match.getHost_team_name());
            textView_resourceDetails_match_team_2.setText(this.match.getGuest_team_name());
            textView_left_league.setText(this.match.getLeague_short_name());
            textView_center_time.setText(this.match.getSchedule_date() + " " + this.match.getSchedule_hour());

            DebugLog.logInfo("is_attention=" + this.match.getIs_attention());
            // The follow icon reflects is_attention. toggleAttention later flips the stored value
            // and this icon together.
            if (this.match.getIs_attention() == 1) {
                imageView_right_collected.setImageDrawable(getResources().getDrawable(R.drawable.icon_match_collected));
            } else {
                imageView_right_collected.setImageDrawable(getResources().getDrawable(R.drawable.icon_match_uncollected));
            }
        }
    }

    /**
     * Requests the match data from the presenter. Analysis data is requested only in the five-tab
     * layout, where the analyse page exists.
     */
    @Override
    protected void initViews() {
        presenter.loadLiveData(1, matchNum);
        presenter.loadMatchDetail(matchNum);
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            presenter.loadAnalyseData(1, matchNum);
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).init();
    }

    /**
     * Reads match_num from the launch extras.
     */
    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        matchNum = bundle.getString("match_num");
        // Falls back to an int extra when the string form is absent. For example, int 12345
        // becomes "12345", and a missing key gives "0".
        if (matchNum == null) {
            matchNum = String.valueOf(bundle.getInt("match_num"));
        }
    }

    /**
     * Hides the base toolbar, which this screen replaces with its own header, and then builds the
     * pager. Building the pager here needs matchNum, which initData sets.
     */
    @Override
    protected void initListeners() {
        toolbar.setVisibility(View.GONE);
        appBar_football_detail.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when fully expanded and reaches minus the total scroll range
                // when fully collapsed. The centered title is visible only in the collapsed state.
                if (i == 0) {
                    //完全展开
                    if (appBarState != 2) {
                        txt_center_title.setVisibility(View.GONE);
                    }
                    appBarState = 2;
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    //完全掩藏
                    if (appBarState != 1) {
                        txt_center_title.setVisibility(View.VISIBLE);
                    }
                    appBarState = 1;
                } else {
                    //中间状态
                    if (appBarState != 0) {
                        txt_center_title.setVisibility(View.GONE);
                    }
                    appBarState = 0;
                }
            }
        });

        initViewPagerAndTabs();
    }

    /**
     * Handles pushed match updates, which arrive with code 10022 and a WebSocketMatchBean payload.
     * Only updates with match_type 1 are considered.
     */
    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        if (event.getCode() == 10022) {
            WebSocketMatchBean webSocketMatchBean = (WebSocketMatchBean) event.getData();
            if (webSocketMatchBean != null && webSocketMatchBean.getData() != null && webSocketMatchBean.getData().getMatch_type() == 1) {
                // Ignores updates until showMatch has stored a match, since updateMatchInfo reads
                // team names from it. Also ignores updates for other matches. The stored match
                // itself is not replaced.
                if (match != null && matchNum.equals(webSocketMatchBean.getData().getData().getMatch_num())) {
                    updateMatchInfo(webSocketMatchBean.getData().getData());
                }
            }
        }
    }

    /**
     * Flips the stored follow flag and its icon locally, and posts an event with code 10016.
     * Unfollowing shows a toast. Following records an analytics event, posts a notification and
     * shows the follow dialog.
     */
    @Override
    public void toggleAttention() {
        EventBus.getDefault().post(new EventMessage<>(10016, null));
        if (match.getIs_attention() == 1) {
            match.setIs_attention(0);
            imageView_right_collected.setImageDrawable(getResources().getDrawable(R.drawable.icon_match_uncollected));//改关注之后关注按钮样式
            ToastUtils.showCenterToast(this, getResources().getString(R.string.cancel_follow));
        } else {
            match.setIs_attention(1);
            imageView_right_collected.setImageDrawable(getResources().getDrawable(R.drawable.icon_match_collected));//改关注之后关注按钮样式
            Analytics.track(this, "subscribe_match", null);
            NotificationHelper.notifyExpertDaily(this);
            showFollowMatchDialog();
        }
    }

    /**
     * Does nothing before a match is loaded. A logged-in user gets a presenter follow request,
     * sent with type 1, matchNum and the match date plus the scheduled hour. Anyone else is sent
     * to the login flow.
     */
    @OnClick(R.id.imageView_right_collected)
    public void matchFollow() {
        DebugLog.logInfo("onclick matchfollow");
        if (match == null) return;
        if (UserManager.getInstence().userIsLogin()) {
            presenter.attentionMatch(1, matchNum, match.getDate() + " " + match.getSchedule_hour());
        } else {
            LoginManager.getInstance().init(this);
        }
    }

    /**
     * A new launch intent finishes this instance and opens a fresh one with the new extras, so no
     * state from the previous match carries over.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
        ActivityNavigator.open(this, FootballDetailActivity.class, intent.getExtras(), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.track(this, "SoccerDetail", null);
    }

    @Override
    public void onNoData() {

    }

    /**
     * Uses informationFragment, which exists only in the five-tab layout.
     */
    @Override
    public void showInjury(InjuryResult injuryResult) {
        informationFragment.setInjury(injuryResult);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_football_detail;
    }

    @OnClick(R.id.txt_left_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected FootballDetailPresenter createPresenter() {
        return new FootballDetailPresenter(this);
    }


    /**
     * Needs a stored match, because the result, total score and team names are passed along with
     * the live data.
     */
    @Override
    public void showLiveInfo(FootballLiveInfoResultBean.FootballLiveInfo infoResult) {
        actualFragment.updateLiveInfo(matchNum, infoResult, match.getResult(), match.getScore_all(),
                match.getHost_team_name(), match.getGuest_team_name());
    }

    @Override
    public void showLineup(MatchLineupResult lineupResult) {
        lineupFragment.setLineup(lineupResult);
    }

    /**
     * Hands the pager the prebuilt instances from fragments. The page count is simply the list
     * size.
     */
    private class DetailPagerAdapter extends FragmentPagerAdapter {
        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }
}
