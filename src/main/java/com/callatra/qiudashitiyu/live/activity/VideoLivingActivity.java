/*
 * Runs a live video room screen: it reads the room record from the launching Intent, builds a tab
 * pager with the chat tab first and then football or basketball match tabs, starts the video
 * player, and fills the header with score, notice, heat and expert info. initListeners has to run
 * parseIntentData before anything else, because every later step, including the presenter requests
 * in initViews, reads videoData and matchType. Data comes back through the LiveInfoView callbacks,
 * and each one pushes its result into the matching tab fragment or header view. EventBus messages
 * that name the current room id reload the room, update heat, show the blacklist dialog or close
 * the screen. The static currentRoomId holds the open room's id until onDestroy resets it to zero.
 */
package com.callatra.qiudashitiyu.live.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.live.bean.AddBlackListBean;
import com.callatra.qiudashitiyu.live.bean.CloseLiveBean;
import com.callatra.qiudashitiyu.live.bean.JoinRoomResultBean;
import com.callatra.qiudashitiyu.live.bean.LiveHeatBean;
import com.callatra.qiudashitiyu.live.bean.StartLiveBean;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.live.video.MyVideoController;
import com.callatra.qiudashitiyu.match.bean.BasketballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatResultBean;
import com.callatra.qiudashitiyu.match.bean.FootballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.InjuryResult;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.WebSocketMatchBean;
import com.callatra.qiudashitiyu.match.fragment.BasketballActualFragment;
import com.callatra.qiudashitiyu.match.fragment.BasketballLineupFragment;
import com.callatra.qiudashitiyu.match.fragment.BasketballStatisticsFragment;
import com.callatra.qiudashitiyu.match.fragment.FootballActualFragment;
import com.callatra.qiudashitiyu.match.fragment.FootballInformationFragment;
import com.callatra.qiudashitiyu.match.fragment.FootballLineupFragment;
import com.callatra.qiudashitiyu.match.fragment.MatchAnalyseFragment;
import com.callatra.qiudashitiyu.match.fragment.MatchResourceFragment;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsResult;
import com.yc.video.player.OnVideoStateListener;

import org.greenrobot.eventbus.EventBus;

import app.live.view.LiveInfoView;

import databinding.VideoLivingBinding;

import app.dialog.CommonDialog;
import app.dialog.CommonDialogManager;
import app.dialog.LoginManager;
import app.dialog.ShareExpertDialog;

import base.EventMessage;

import app.liveroom.users.LivingRoomFragment;

import mvp.LiveInfoPresenter;

import app.common.NotificationHelper;

import app.common2.ColorUtils;
import app.common2.DebugLog;
import app.common2.ImageLoader;
import app.common2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频直播间
 */

public class VideoLivingActivity extends BaseActivity<LiveInfoPresenter> implements LiveInfoView {
    /**
     * Bound by hand in initListeners from the first child of frame_content, so it stays null until
     * that method has run.
     */
    VideoLivingBinding binding;
    MyVideoController videoController;
    VideoLivingListResultBean.Data videoData;
    /**
     * Starts as the logged-in user's raw is_live flag. refreshLiveStatus then narrows it so that 1
     * means this user is the expert who owns the room. The value is passed to the chat fragment as
     * its user type.
     */
    int isLive = UserManager.getInstence().getUserInfo().getIs_live();
    /**
     * fragments and titles are parallel lists: titles[i] labels fragments[i]. The adapter counts
     * pages from fragments and reads titles by the same index, so both lists must have the same
     * length.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * 1 is football and 2 is basketball. parseIntentData overwrites it from the room record. Any
     * other value builds no tabs and requests no match data.
     */
    int matchType = 1; // 默认为足球
    /**
     * Replaced in parseIntentData by the room's match number as a string. Pushed match events are
     * compared against it with equals.
     */
    private String matchNum = "86491442";
    /**
     * Null until showExpertDetails arrives. onFollowClick ignores taps while it is null, and
     * onEmpty reads its follow flag.
     */
    private ExpertDetailsResult expertDetails;
    /**
     * Static, so it is shared by every instance. It is set in parseIntentData and reset to 0 in
     * onDestroy.
     */
    public static int currentRoomId;
    /**
     * Null until showMatch or showMatchDetail delivers a match. showFootballLive and
     * showBasketballStats read team names and scores from it.
     */
    private NewMatch currentMatch;
    /**
     * initFragments assigns only the fields for the current matchType and tab configuration; the
     * rest stay null.
     */
    FootballActualFragment footballActualFragment;
    FootballInformationFragment footballInformationFragment;
    FootballLineupFragment footballLineupFragment;
    MatchResourceFragment matchResourceFragment;
    MatchAnalyseFragment matchAnalyseFragment;
    BasketballActualFragment basketballActualFragment;
    BasketballStatisticsFragment basketballStatisticsFragment;
    BasketballLineupFragment basketballLineupFragment;

    /**
     * Holds the caller's lists by reference rather than copies. It serves fragments and titles by
     * position.
     */
    public static class LivePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private List<Fragment> fragmentList; // Fragment列表
        private List<String> titleList; // 标题列表

        public LivePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws if titleList is shorter than fragmentList, which is why initFragments keeps
            // both lists in step.
            return titleList.get(position);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_living;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected LiveInfoPresenter createPresenter() {
        return new LiveInfoPresenter(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoadError() {

    }

    /**
     * Rebuilds both lists for the current sport, with the chat fragment always at index 0.
     * Football gives 6 tabs with analysis enabled (聊天, 实况, 情报, 分析, 阵容, 方案) and 3 without (聊天, 实况,
     * 阵容). Basketball gives 6 with analysis (聊天, 实况, 统计, 分析, 阵容, 方案) and 4 without.
     */
    private void initFragments() {
        // Clearing first stops a repeated call from appending a second set of tabs.
        fragments.clear();
        titles.clear();
        if (matchType == 1) {
            // The chat tab receives the room id, title, notice, both stream URLs, live status, the
            // resolved isLive and the expert id. So isLive must already be refreshed before this
            // runs.
            LivingRoomFragment fragment = LivingRoomFragment.newInstance(videoData.getId(), videoData.getTitle()
                    , videoData.getNotice(), videoData.getP_url(), videoData.getG_url(), videoData.getLive_status(), isLive, videoData.getExpert_id());
            fragments.add(fragment);
            titles.add("聊天");
            if (isAnalysisTabEnabled()) {
                footballActualFragment = new FootballActualFragment();
                fragments.add(footballActualFragment);
                footballInformationFragment = new FootballInformationFragment();
                fragments.add(footballInformationFragment);
                matchAnalyseFragment = MatchAnalyseFragment.newInstance(matchNum, 1);
                fragments.add(matchAnalyseFragment);
                footballLineupFragment = new FootballLineupFragment();
                fragments.add(footballLineupFragment);
                matchResourceFragment = MatchResourceFragment.newInstance(1, matchNum);
                fragments.add(matchResourceFragment);
                titles.add("实况");
                titles.add("情报");
                titles.add("分析");
                titles.add("阵容");
                titles.add("方案");
            } else {
                footballActualFragment = new FootballActualFragment();
                fragments.add(footballActualFragment);
                footballLineupFragment = new FootballLineupFragment();
                fragments.add(footballLineupFragment);
                titles.add("实况");
                titles.add("阵容");
            }
        } else if (matchType == 2) {
            LivingRoomFragment fragment = LivingRoomFragment.newInstance(videoData.getId(), videoData.getTitle()
                    , videoData.getNotice(), videoData.getP_url(), videoData.getG_url(), videoData.getLive_status(), isLive, videoData.getExpert_id());
            fragments.add(fragment);
            titles.add("聊天");
            // Basketball fragments are added in the same order as the titles added below. The
            // optional analysis fragment sits between statistics and lineup, and the optional
            // resource fragment comes last.
            basketballActualFragment = new BasketballActualFragment();
            fragments.add(basketballActualFragment);
            basketballStatisticsFragment = new BasketballStatisticsFragment();
            fragments.add(basketballStatisticsFragment);
            // The three separate isAnalysisTabEnabled checks in this branch must all return the
            // same value. Otherwise the five-title list would not match the fragments added.
            if (isAnalysisTabEnabled()) {
                matchAnalyseFragment = MatchAnalyseFragment.newInstance(matchNum, 2);
                fragments.add(matchAnalyseFragment);
            }
            basketballLineupFragment = new BasketballLineupFragment();
            fragments.add(basketballLineupFragment);
            if (isAnalysisTabEnabled()) {
                matchResourceFragment = MatchResourceFragment.newInstance(2, matchNum);
                fragments.add(matchResourceFragment);
            }
            if (isAnalysisTabEnabled()) {
                titles.add("实况");
                titles.add("统计");
                titles.add("分析");
                titles.add("阵容");
                titles.add("方案");
            } else {
                titles.add("实况");
                titles.add("统计");
                titles.add("阵容");
            }
        }

    }


    /**
     * Builds the fragment lists, attaches them to the ViewPager through LivePagerAdapter, and
     * links the TabLayout so tab labels come from getPageTitle.
     */
    private void initViewPager() {
        initFragments();
        LivePagerAdapter adapter = new LivePagerAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapter);
        // Setting the limit to the total tab count keeps every tab's fragment retained once it is
        // created, rather than destroying pages that scroll out of view.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        //当前为滑动模式
        binding.tabLayout.setTabMode(0);
        //默认显示第一个fragment
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * Reads the stored tab list configuration on every call, so the tab layout and the data
     * requests both follow its current display value. Only a value of 1 enables the analysis and
     * resource tabs.
     */
    private boolean isAnalysisTabEnabled() {
        return UserManager.getInstence().getTabListConfig().getDisplay() == 1;
    }

    /**
     * Sets up the player, its title bar and its preview from videoData. It wires volume and share
     * clicks, sets the stream URL and starts playback only for live_status 1.
     */
    private void initVideoPlayer() {//VideoPLayer设置
        videoController = new MyVideoController(this);
        binding.videoPlayer.setController(videoController);
        binding.videoPlayer.setLooping(false);
        //初始化Volume
        boolean volume = SPUtils.getInstance("sp_other_info").getBoolean("video_volume", true);
        if (volume) {
            videoController.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(R.drawable.icon_volume_open));
            binding.videoPlayer.setVolume(0.5f, 0.5f);
        } else {
            videoController.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(R.drawable.icon_volume_close));
            binding.videoPlayer.setVolume(0f, 0f);
        }
        //初始化分辨率和视频大小
        videoController.getPrepareView().setVideoSize("未知");
        videoController.getPrepareView().setVideoTime("未知");

        // The preview thumbnail is a fixed football or basketball background. For any other
        // matchType it stays unset.
        if (matchType == 1) {//足球
            Glide.with(this).load(R.drawable.bg_football_live).into(videoController.getPrepareView().getThumb());
        } else if (matchType == 2) {
            Glide.with(this).load(R.drawable.bg_basketball_live).into(videoController.getPrepareView().getThumb());
        }
        //设置热度
        videoController.getTitleView().setHotCount(videoData.getHeat() + "");
        binding.heatText.setText(videoData.getHeat() + "");
        // Each tap reads the stored flag, writes its opposite, and updates the icon and player
        // volume to match. Turning sound on from here sets the level to 0.5.
        videoController.getTitleView().getmTvVolume().setOnClickListener(new View.OnClickListener() {//声音点击
            @Override
            public void onClick(View view) {
                //修改Volume
                boolean volume1 = SPUtils.getInstance("sp_other_info").getBoolean("video_volume", true);
                if (volume1) {//开 -> 关
                    SPUtils.getInstance("sp_other_info").put("video_volume", false);
                    videoController.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(R.drawable.icon_volume_close));
                    binding.videoPlayer.setVolume(0, 0);//设置播放时声音大小
                } else {
                    SPUtils.getInstance("sp_other_info").put("video_volume", true);
                    videoController.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(R.drawable.icon_volume_open));
                    binding.videoPlayer.setVolume(0.5f, 0.5f);//设置播放时声音大小
                }
            }
        });
        //分享点击
        videoController.getTitleView().getIv_share().setOnClickListener(this::onShareClick);
        //设置标题
        videoController.getTitleView().setTitle(videoData.getTitle());
        //监听播放状态
        binding.videoPlayer.addOnStateChangeListener(new OnVideoStateListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                DebugLog.logWarning("播放状态" + playState);
            }
        });
        //从上一个Activity中获取视频的地址
        binding.videoPlayer.setUrl(videoData.getG_url());
        // Only live_status 1 starts playback here. Status 0 and 2 leave the preview showing, and
        // showVideoList handles later status changes.
        if (videoData.getLive_status() == 0) {

        } else if (videoData.getLive_status() == 1) {
            binding.videoPlayer.start();
        } else if (videoData.getLive_status() == 2) {

        }
        if (SPUtils.getInstance("sp_other_info").getBoolean("video_volume", true)) {
            videoController.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(R.drawable.icon_volume_open));
            binding.videoPlayer.setVolume(1f, 1f);
        } else {
            videoController.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(R.drawable.icon_volume_close));
            binding.videoPlayer.setVolume(0f, 0f);
        }
    }

    /**
     * Hands the latest match to the player's preview overlay. Called from both match callbacks.
     */
    void updateMatchPreview(NewMatch matchInfo){
        videoController.getPrepareView().setMatchInfo(matchInfo);
    }


    /**
     * Redraws the header from videoData: team logos and names, the score and the notice bar. An
     * empty score string is shown as 0, so a host score of "" and a guest score of "2" display as
     * "0  :  2".
     */
    private void updateMatchInfo() {

        ImageLoader.loadImage(this, videoData.getMatchInfo().getHost_team_logo(), binding.hostLogo);
        binding.hostName.setText(videoData.getMatchInfo().getHost_team_name());
        String host_score = videoData.getMatchInfo().getHost_score().equals("") ? "0" : videoData.getMatchInfo().getHost_score();
        String guest_score = videoData.getMatchInfo().getGuest_score().equals("") ? "0" : videoData.getMatchInfo().getGuest_score();
        binding.scoreView.setText(host_score + "  :  " + guest_score);
        binding.guestName.setText(videoData.getMatchInfo().getGuest_team_name());
        ImageLoader.loadImage(this, videoData.getMatchInfo().getGuest_team_logo(), binding.guestLogo);
        // 公告信息
        if (TextUtils.isEmpty(videoData.getNotice())) {
            // 公告为空的时候，隐藏
            binding.noticeLayout.setVisibility(View.GONE);
        } else {
            // 不为空的时候，显示
            binding.noticeText.setMarqueeText("公告: " + videoData.getNotice());
            binding.noticeLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Follow button handler. A user who is not logged in gets the login flow, and a tap before
     * expert details load is ignored. Unfollowing asks for confirmation first, while following
     * calls toggleFollow at once. The result comes back through onEmpty.
     */
    private void onFollowClick(View view) {
        if (!UserManager.getInstence().userIsLogin()) {
            LoginManager.getInstance().init(this);
            return;
        }
        if (expertDetails == null) {
            return;
        }
        if (expertDetails.getIsFollowExpert() == 1) {//1 已关注  0 未关注
            CommonDialogManager.getInstance().show(this, 2, getResources().getString(R.string.tip), getResources().getString(R.string.are_you_cancel_follow),
                    getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new CommonDialogManager.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            presenter.toggleFollow(videoData.getExpert_id());
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else {
            presenter.toggleFollow(videoData.getExpert_id());
        }
    }

    /**
     * The share button on the player title bar and this handler both lead to shareScreenshot.
     */
    private void onShareClick(View view) {
        shareScreenshot();
    }

    /**
     * 直播间截图
     */
    private void shareScreenshot() {
        // Builds the share image. If the video is playing, a video frame is merged with a
        // rendering of the title bar and then laid over a capture of the whole screen. The share
        // footer image is appended below that, the result goes to ShareExpertDialog, and the share
        // is reported to the presenter with the room id.
        Bitmap videoBitmap = null;
        // doScreenShot is only called while playing. Otherwise the share image is the plain screen
        // capture plus the footer.
        if (binding.videoPlayer.isPlaying()) {
            videoBitmap = binding.videoPlayer.doScreenShot();
            Bitmap titleBitmap = ColorUtils.viewToBitmap(VideoLivingActivity.this, videoController.getTitleView());
            videoBitmap = ColorUtils.overlayBitmap(videoBitmap, titleBitmap);
        }
        Bitmap bitmap = ColorUtils.captureScreen(VideoLivingActivity.this);
        if (videoBitmap != null) {
            bitmap = ColorUtils.overlayBitmap(bitmap, videoBitmap);
        }

        // A throwaway ImageView is used only to render the footer drawable into a bitmap for
        // concatVertical.
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.icon_share_bottom_1);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap viewToBitmap = ColorUtils.viewToBitmap(VideoLivingActivity.this, imageView);


        Bitmap mBitmap = ColorUtils.concatVertical(bitmap, viewToBitmap);
        ShareExpertDialog share = new ShareExpertDialog();
        share.show(this, mBitmap, null);
        presenter.shareLive(videoData.getId(), 6);
    }

    /**
     * Requires the serializable "IntentBean" extra; if it is missing, videoData is null and the
     * next line throws. The match number is turned into a string, so a numeric 123 becomes "123"
     * for later equals checks.
     */
    private void parseIntentData() {
        videoData = (VideoLivingListResultBean.Data) getIntent().getSerializableExtra("IntentBean");
        matchType = videoData.getMatch_type();
        matchNum = videoData.getMatch_num() + "";
        currentRoomId = videoData.getId();
    }

    /**
     * Sends the first requests for room info, room status and expert details. Football also
     * requests live events, injuries and, when analysis tabs are on, resources. Basketball
     * requests live data, lineup and statistics.
     */
    @Override
    protected void initViews() {
        presenter.loadRoomInfo(videoData.getId());
        presenter.loadRoomStatus(videoData.getId());
        if (matchType == 1) {//足球
            presenter.loadFootballActual(1, matchNum);
            presenter.loadFootballInjuries(matchNum);
            if (isAnalysisTabEnabled()) {
                presenter.loadMatchResource(1, matchNum);
            }
        } else if (matchType == 2) {
            presenter.loadBasketballActual(matchNum);
            presenter.loadBasketballLineup(2, matchNum);

            presenter.loadBasketballStats(matchNum);
        }
        presenter.loadExpertDetails(videoData.getExpert_id());
    }

    /**
     * The order matters. parseIntentData fills videoData and matchType, and the binding must exist
     * before any view is touched. refreshLiveStatus has to run before initViewPager because the
     * chat fragment is created with the resolved isLive.
     */
    @Override
    protected void initListeners() {
        parseIntentData();

        // The screen's layout root is taken as the first child of frame_content and bound to
        // VideoLivingBinding.
        FrameLayout frameLayout = findViewById(R.id.frame_content);
        View contentView = frameLayout.getChildAt(0);
        binding = VideoLivingBinding.bind(contentView);

        toolbar.setVisibility(View.GONE);
        // The toolbar inherited from BaseActivity is hidden because the player and header replace
        // it.
        refreshLiveStatus();

        initViewPager();

        initVideoPlayer();

        updateMatchInfo();

        bindFollowClick();

        binding.resourceCount.setText(videoData.getResource_count() + "");
    }

    /**
     * Handles pushed events. Most of them act only when their room id matches videoData's id, and
     * match pushes act only when both the sport and the match number match.
     */
    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        // This type reloads room info without any room or match filter.
        if (event.getType() == 10026) {
            presenter.loadRoomInfo(videoData.getId());
        } else if (event.getType() == 10022) {//比赛推送
            WebSocketMatchBean bean = (WebSocketMatchBean) event.getData();
            if (bean != null && bean.getData() != null) {
                // Both the sport and the string match number must equal this room's values, so a
                // push for another match does not trigger a reload.
                if (bean.getData().getMatch_type() == matchType && matchNum.equals(bean.getData().getData().getMatch_num())) {
                    presenter.loadRoomInfo(videoData.getId());
                }
            }
        } else if (event.getType() == 10029) {//直播开始
            StartLiveBean liveBean = (StartLiveBean) event.getData();
            if (liveBean.getData().getRoom_id() == videoData.getId()) {
                presenter.loadRoomInfo(videoData.getId());
            }
        } else if (event.getType() == 10030) {//直播关闭
            CloseLiveBean closeLiveBean = (CloseLiveBean) event.getData();
            // Closing the room finishes the screen, and onDestroy then sends the leave request.
            if (closeLiveBean.getData().getRoom_id() == videoData.getId()) {
                ToastUtils.logWarning("直播已关闭");
                finish();
            }
        } else if (event.getType() == 10031) {//热度刷新
            LiveHeatBean liveHeatBean = (LiveHeatBean) event.getData();
            if (liveHeatBean.getData().getRoom_id() == videoData.getId()) {
                // The new heat is stored in videoData and shown in both the title bar and the
                // header, matching initVideoPlayer.
                videoData.setHeat(liveHeatBean.getData().getHeat());
                videoController.getTitleView().setHotCount(videoData.getHeat() + "");
                binding.heatText.setText(videoData.getHeat() + "");
            }
        } else if (event.getType() == 10032) {//加入黑名单
            AddBlackListBean addBlackListBean = (AddBlackListBean) event.getData();
            UserInfo userInfo = UserManager.getInstence().getUserInfo();
            // The dialog appears only when both the room id and the listed user id match the
            // current user in this room.
            if (addBlackListBean.getData().getRoom_id() == videoData.getId() && addBlackListBean.getData().getUser_id() == userInfo.getUser_id()) {
                showBlacklistDialog();
            }
        } else if (event.getType() == 10001) {
            if (UserManager.getInstence().userIsLogin()) {
                refreshLiveStatus();
                presenter.loadRoomStatus(videoData.getId());
                ((LivingRoomFragment) fragments.get(0)).setUserType(isLive);

            }
        }
    }


    /**
     * Only code 200005 triggers an action, the blacklist dialog. Code 200 and every other code are
     * ignored.
     */
    @Override
    public void onJoinRoom(JoinRoomResultBean bean) {
        if (bean.getCode() == 200) {

        } else if (bean.getCode() == 200005) {
            showBlacklistDialog();
        } else {

        }
    }

    /**
     * Stores the match, requests match statistics and refreshes the resource tab when the match
     * has cases. It then gives the analysis tab the teams in host-then-guest order and updates the
     * player preview.
     */
    @Override
    public void showMatch(NewMatch matchInfo) {
        if (matchInfo == null) return;
        currentMatch = matchInfo;
        presenter.loadMatchStatistics(matchNum);
        if (isAnalysisTabEnabled() && matchInfo.getCases() > 0 && matchResourceFragment != null) {
            matchResourceFragment.refresh();
        }
        //初始化分析主客队信息
        if (isAnalysisTabEnabled() && matchAnalyseFragment != null) {
            matchAnalyseFragment.setTeams(currentMatch.getHost_team(), currentMatch.getHost_team_name(), currentMatch.getGuest_team(), currentMatch.getGuest_team_name());
        }
        //更新播放器中的比赛信息
        updateMatchPreview(currentMatch);
    }

    /**
     * Like showMatch, but it requests a match preview using both team ids. It gives the analysis
     * tab the teams in guest-then-host order.
     */
    @Override
    public void showMatchDetail(NewMatch matchInfo) {

        if (matchInfo == null) return;
        currentMatch = matchInfo;
        presenter.loadMatchPreview(matchInfo.getHost_team(), matchInfo.getGuest_team(), matchNum);
        if (isAnalysisTabEnabled() && matchInfo.getCases() > 0 && matchResourceFragment != null) {
            matchResourceFragment.refresh();
        }
        //初始化分析主客队信息
        if (isAnalysisTabEnabled() && matchAnalyseFragment != null) {
            matchAnalyseFragment.setTeams(currentMatch.getGuest_team(), currentMatch.getGuest_team_name(), currentMatch.getHost_team(), currentMatch.getHost_team_name());
        }
        //更新播放器中的比赛信息
        updateMatchPreview(currentMatch);
    }

    // 显示实况
    @Override
    public void showFootballLive(FootballLiveInfoResultBean.FootballLiveInfo liveInfo) {
        // Depends on currentMatch having been set by an earlier match callback, and on the
        // football branch having created footballActualFragment.
        footballActualFragment.showLiveData(matchNum, liveInfo, currentMatch.getResult(), currentMatch.getScore_all(), currentMatch.getHost_team_name(), currentMatch.getGuest_team_name());
    }

    // 处理专家信息更新
    @Override
    public void showExpertDetails(ExpertDetailsResult data) {
        // Kept so onFollowClick and onEmpty can read the current follow state.
        this.expertDetails = data;
        updateExpertInfo(data);
    }

    /**
     * Fills the expert header. Tapping the avatar opens that expert's detail page, and the follow
     * button reads 已关注 when the follow flag is 1 and 关注 otherwise. heatText is also rewritten from
     * videoData.
     */
    private void updateExpertInfo(ExpertDetailsResult data) {
        ImageLoader.loadExpertHead(this, data.getHeadimgurl(), binding.expertHead);
        binding.expertHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpertDetailsActivity2.start(VideoLivingActivity.this, data.getExpert_id(), 0);
            }
        });
        binding.expertName.setText(data.getExpert_name());
        if (data.getIsFollowExpert() == 1) {
            binding.followButton.setText("已关注");
        } else {
            binding.followButton.setText("关注");
        }
        binding.heatText.setText(videoData.getHeat() + "");
    }

    /**
     * Leaves isLive unchanged unless the user's flag is 1, and then keeps 1 only for the room's
     * own expert. For example, user 42 with flag 1 gets 1 in a room whose expert id is 42 and 0 in
     * a room whose expert id is 7.
     */
    private void refreshLiveStatus() {
        UserInfo userInfo = UserManager.getInstence().getUserInfo();
        isLive = UserManager.getInstence().getUserInfo().getIs_live();
        if (isLive == 1) {//是否是专家  0 否  1 是
            if (videoData.getExpert_id() == userInfo.getUser_id()) {//根据专家ID和用户ID比较来确定是专家端还是用户端
                isLive = 1;//专家端
            } else {
                isLive = 0;//用户端
            }
        }

    }

    /**
     * Sends the current user's id and identity with the room's expert id.
     */
    private void unfollowExpert() {
        presenter.cancelFollow(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), videoData.getExpert_id());
    }

    private void followExpert() {
        presenter.follow(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), videoData.getExpert_id());
    }

    /**
     * Replaces videoData with the refreshed room record. A blacklisted user gets the dialog and no
     * view updates. Otherwise the header, resource count and title bar are redrawn, and playback
     * follows live_status: 0 pauses, 1 starts if idle, and 2 pauses, releases and shows a toast
     * only if the video was playing.
     */
    @Override
    public void showVideoList(VideoLivingListResultBean.Data data) {
        videoData = data;
        if (data.is_black() == 1) {
            showBlacklistDialog();
        } else {
            binding.resourceCount.setText(videoData.getResource_count() + "");
            updateMatchInfo();
            if (videoData.getLive_status() == 0) {
                if (binding.videoPlayer.isPlaying()) {
                    binding.videoPlayer.pause();

                }
            } else if (videoData.getLive_status() == 1) {
                if (binding.videoPlayer.isPlaying()) {

                } else {
                    binding.videoPlayer.start();
                }
            } else if (videoData.getLive_status() == 2) {
                if (binding.videoPlayer.isPlaying()) {
                    binding.videoPlayer.pause();
                    binding.videoPlayer.release();
                    ToastUtils.showShortToast("直播已结束");
                }
            }
            videoController.getTitleView().setHotCount(videoData.getHeat() + "");
            videoController.getTitleView().setTitle(data.getTitle());
            ((LivingRoomFragment) fragments.get(0)).setLiveStatus(videoData.getLive_status());
        }

    }

    /**
     * Runs after a follow toggle. expertDetails has not been reloaded at this point, so the branch
     * is chosen by the flag loaded before the click. The final reload refreshes expertDetails and
     * the follow button through showExpertDetails.
     */
    @Override
    public void onEmpty() {// 关注和取消关注操作后的回调
        if (expertDetails.getIsFollowExpert() == 1) {//1 已关注   0 取消关注
            ToastUtils.showCenterToast(this, getResources().getString(R.string.cancel_follow));
            unfollowExpert();
        } else {
            followExpert();
            ToastUtils.showCenterToast(this, getResources().getString(R.string.follow_success));
            NotificationHelper.notifyExpertOnce(this);
        }
        EventBus.getDefault().post(new EventMessage<>(10014, null));
        presenter.loadExpertDetails(videoData.getExpert_id());
    }


    @Override
    public void showInjuries(InjuryResult data) {
        // footballInformationFragment exists only for football with analysis tabs enabled, so
        // injury data arriving in any other setup is dropped.
        if (footballInformationFragment != null) {
            footballInformationFragment.showInjuryData(data);
        }
    }


    // 处理篮球赛况
    @Override
    public void showBasketballLive(BasketballLiveInfoResultBean liveInfo) {
        // Uses the fragment created by the basketball branch.
        basketballActualFragment.showLiveData(matchNum, liveInfo);
    }

    @Override
    public void showBasketballStats(BasketballStatResultBean data) {
        // 统计数据
        basketballStatisticsFragment.showStatistics(matchNum, data, currentMatch.getGuest_team_name(), currentMatch.getHost_team_name());
    }

    @Override
    public void showLineup(MatchLineupResult data) {
        // Basketball lineup data goes to the basketball lineup tab.
        basketballLineupFragment.showLineupData(data);
    }

    @Override
    public void showLineupDetail(MatchLineupResult result) {
        // Football lineup data goes to the football lineup tab created in both football layouts.
        footballLineupFragment.showLineupData(result);
    }

    /**
     * Confirming the tip closes the screen, so a blacklisted user cannot stay in the room.
     */
    private void showBlacklistDialog() {
        new CommonDialog.Builder(this)
                .createTipDialog("提示", "您已被加入黑名单,无法查看当前直播", new CommonDialog.TipCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        // The leave request uses the room id and is sent before the base class teardown runs.
        presenter.leaveRoom(videoData.getId());
        super.onDestroy();
        videoController.getPrepareView().release();
        // Resetting to 0 makes currentRoomId show that no room is open once this screen is gone.
        currentRoomId = 0;
    }

    /**
     * Wired in initListeners so taps on the follow button go through onFollowClick's login and
     * confirmation checks.
     */
    private void bindFollowClick() {
        binding.followButton.setOnClickListener(this::onFollowClick);
    }
}
