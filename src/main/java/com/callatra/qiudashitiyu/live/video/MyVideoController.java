/*
 * Customizes a gesture-driven video player controller by inflating a layout, wiring a lock button
 * and stacking overlay components, with a live set or an on-demand set chosen by the static
 * livePlayMode flag. initView stores the context, finds the lock and loading views, attaches the
 * click listener, then runs initConfig, which clears every component and rebuilds the default
 * stack. Play-state and player-state callbacks toggle the loading spinner and the lock button. The
 * same callbacks pad the lock button away from a display cutout. Getters hand the title, bottom
 * and prepare views and the live waiting text to callers.
 */
package com.callatra.qiudashitiyu.live.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.weight.video.CustomBottomView;
import com.yc.video.controller.GestureVideoController;
import com.yc.video.tool.BaseToast;
import com.yc.video.tool.PlayerUtils;
import com.yc.video.ui.view.CustomErrorView;
import com.yc.video.ui.view.CustomGestureView;
import com.yc.video.ui.view.CustomLiveControlView;
import com.yc.video.ui.view.CustomOncePlayView;

/**
 * 根据你的需求定制播放器界面
 */

public class MyVideoController extends GestureVideoController implements View.OnClickListener {


    /**
     * 锁定按钮
     */
    private ImageView lockView;
    /**
     * 加载中
     */
    private ProgressBar loadingView;

    /**
     * Assigned only in initView, not in the constructors, so components created before initView
     * runs would receive a null context.
     */
    private Context context;

    /**
     * 顶部1
     */
    private MyTitleView titleView;
    /**
     * 底部，进度条
     */
    private CustomBottomView bottomView;
    /**
     * 首播图
     */
    private MyPrepareView prepareView;
    /**
     * 直播底部
     */
    private CustomLiveControlView liveControlView;
    /**
     * 直播首播图
     */
    private CustomOncePlayView oncePlayView;

    /**
     * 直播状态提示
     */
    private TextView liveWaitMessage;

    /**
     * 默认以直播模式进行播放
     */
    public static boolean livePlayMode = true;

    public MyVideoController(Context context) {
        this(context, null);
    }

    public MyVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the lock and loading views that initFindViewById looks up by
        // id.
        return R.layout.custom_video_player_standard;
    }


    /**
     * 读取xml控件
     */
    private void initFindViewById() {
        lockView = (ImageView) findViewById(R.id.lock);
        loadingView = (ProgressBar) findViewById(R.id.loading);

    }

    /**
     * 设置基本配置
     */
    private void initConfig() {
        // Order matters: gestures and seeking are configured first, and changePlayType (reached
        // through addDefaultControlComponent) later overrides setCanChangePosition to match the
        // play mode.
        setEnableOrientation(false);//根据手机旋转角度是否自动旋转屏幕
        setCanChangePosition(true);//是否可以用拖动改变播放位置
        setEnableInNormal(true);//是否在非全屏下开启手势
        setGestureEnabled(true);//是否开启手势进行控制
        // Clearing first keeps a repeated initConfig from registering the default components
        // twice.
        removeAllControlComponent();//移除所有控制组件
        addDefaultControlComponent("");

    }

    /**
     * 添加默认的控制组件
     */

    public void addDefaultControlComponent(String title) {
        // Completion and error overlays start hidden and are registered before the title and
        // prepare views.
        MyCompleteView completeView = new MyCompleteView(context);
        completeView.setVisibility(GONE);
        addControlComponent(completeView);
        CustomErrorView errorView = new CustomErrorView(context);
        errorView.setVisibility(GONE);
        addControlComponent(errorView);

        // A new title view replaces the field on every call, so getTitleView returns the most
        // recently added one.
        titleView = new MyTitleView(context);
        titleView.setTitle(title);
        titleView.setVisibility(VISIBLE);
        addControlComponent(titleView);

        prepareView = new MyPrepareView(context);
        addControlComponent(prepareView);

        // Inserts the live or on-demand components after the prepare view and before the gesture
        // view, so the gesture layer is always added last.
        changePlayType();

        addControlComponent(new CustomGestureView(context));
    }

    /**
     * 切换直播或点播模式
     */
    public void changePlayType() {
        // Live branch: cached views are reused, and each is removed before being added so it is
        // registered only once and moves to the end of the stack.
        if (livePlayMode) {
            if (liveControlView == null) {
                liveControlView = new CustomLiveControlView(context);
            }
            removeControlComponent(liveControlView);
            addControlComponent(liveControlView);
            if (oncePlayView == null) {
                oncePlayView = new CustomOncePlayView(context);
                // The message view is captured only when the live view is first built, so
                // getTvLiveWaitMessage returns null until live mode has been applied at least
                // once.
                liveWaitMessage = oncePlayView.getTvMessage();
            }
            removeControlComponent(oncePlayView);
            addControlComponent(oncePlayView);
            if (bottomView != null) {
                removeControlComponent(bottomView);
            }
        } else {
            // On-demand branch: the bottom progress view is created once with its progress bar
            // shown, and any live components are detached.
            if (bottomView == null) {
                bottomView = new CustomBottomView(context);
                bottomView.showBottomProgress(true);
            }
            removeControlComponent(bottomView);
            addControlComponent(bottomView);

            if (liveControlView != null) {
                removeControlComponent(liveControlView);
            }
            if (oncePlayView != null) {
                removeControlComponent(oncePlayView);
            }
        }
        // Seeking is allowed only in on-demand mode: with livePlayMode true this passes false,
        // overriding the true set in initConfig.
        setCanChangePosition(!livePlayMode);
    }

    /**
     * 初始化布局，初始化各种监听
     */
    @Override
    protected void initView(Context context) {
        // Steps run in dependency order: the context is needed by every component, and the
        // listener needs lockView from initFindViewById.
        super.initView(context);
        this.context = context;
        initFindViewById();
        initListener();
        initConfig();
    }

    @Override
    public boolean onBackPressed() {
        // While locked, a back press only reveals the controls and shows a toast, and it is
        // reported as consumed.
        if (isLocked()) {
            show();
            BaseToast.showRoundRectToast(context.getResources().getString(R.string.lock_tip));
            return true;
        }
        // In full screen, back exits full screen instead of closing the screen.
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        // Otherwise the hosting activity is finished if it is still alive, and then the base
        // handling runs.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (PlayerUtils.isActivityLiving(activity)) {
            activity.finish();
        }
        return super.onBackPressed();
    }

    private void initListener() {
        lockView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the lock button is handled; other views that reach this listener are ignored.
        if (v.getId() == R.id.lock) {
            mControlWrapper.toggleLockState();
        }
    }

    /**
     * 锁住屏幕，屏幕锁定状态发生变化
     */
    @Override
    protected void onLockStateChanged(boolean isLocked) {
        // The selected state of the lock icon mirrors the lock, and each change is confirmed with
        // a toast.
        if (isLocked) {
            lockView.setSelected(true);
            BaseToast.showRoundRectToast(context.getResources().getString(R.string.locked));
        } else {
            lockView.setSelected(false);
            BaseToast.showRoundRectToast(context.getResources().getString(R.string.unlocked));
        }
    }

    /**
     * 播放状态变化
     */

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // States -1, 2, 3, 4 and 7 hide the spinner, 0 also clears the lock selection, 1 and 6
        // show the spinner, and 5 hides both spinner and lock and clears the selection. Any other
        // value leaves the views unchanged.
        switch (playState) {
            case -1:
            case 2:
            case 3:
            case 4:
            case 7:
                loadingView.setVisibility(View.GONE);
                break;
            case 0:
                lockView.setSelected(false);
                loadingView.setVisibility(View.GONE);
                break;
            case 1:
            case 6:
                loadingView.setVisibility(View.VISIBLE);
                break;
            case 5:
                loadingView.setVisibility(View.GONE);
                lockView.setVisibility(View.GONE);
                lockView.setSelected(false);
                break;
        }
    }

    /**
     * 播放器状态变化
     */
    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        switch (playerState) {
            // For 1001 the controller fills its parent (-1 is MATCH_PARENT) and the lock is
            // hidden; for 1002 the lock follows whether the controls are showing.
            case 1001:
                setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                lockView.setVisibility(View.GONE);
                break;
            case 1002:
                if (isShowing()) {
                    lockView.setVisibility(View.VISIBLE);
                } else {
                    lockView.setVisibility(View.GONE);
                }
                break;
        }

        //刘海处适配

        if (mActivity != null && hasCutout()) {
            int orientation = mActivity.getRequestedOrientation();
            // Side margins are 24dp, and in landscape the cutout height is added. With 72px for
            // 24dp and an 80px cutout, each side gets 152px. Other orientations keep their current
            // margins.
            int dp24 = PlayerUtils.dp2px(getContext(), 24);
            int cutoutHeight = getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lockView.getLayoutParams();
                lp.setMargins(dp24, 0, dp24, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lockView.getLayoutParams();
                lp.setMargins(dp24 + cutoutHeight, 0, dp24 + cutoutHeight, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lockView.getLayoutParams();
                lp.setMargins(dp24, 0, dp24, 0);
            }
        }
    }

    /**
     * 控件显示和隐藏
     *
     * @param isVisible 是否可见
     * @param anim      动画
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The lock button is animated only in full screen. It is shown only when it is currently
        // GONE, so an animation that is already visible is not restarted.
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                if (lockView.getVisibility() == GONE) {
                    lockView.setVisibility(VISIBLE);
                    if (anim != null) {
                        lockView.startAnimation(anim);
                    }
                }
            } else {
                lockView.setVisibility(GONE);
                if (anim != null) {
                    lockView.startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void destroy() {
    }


    @Override
    protected void setProgress(int duration, int position) {
        super.setProgress(duration, position);
    }

    /**
     * Getters return whatever the last build produced; getBottomView stays null until on-demand
     * mode has been applied.
     */
    public MyTitleView getTitleView() {
        return titleView;
    }

    public CustomBottomView getBottomView() {
        return bottomView;
    }

    public MyPrepareView getPrepareView() {
        return prepareView;
    }

    public TextView getTvLiveWaitMessage() {
        return liveWaitMessage;
    }


}
