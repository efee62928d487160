/*
 * Base screen for the app's activities, built on FragmentActivity and implementing BaseView.
 * onCreate forces portrait, loads a shared layout with a toolbar, places the subclass layout from
 * getLayoutId inside its content frame, then calls createPresenter, initData, initListeners,
 * EventBus registration (when enabled), initViews and onAfterCreate in that order. It also
 * supplies the BaseView loading and error hooks, hides the soft keyboard when a touch lands
 * outside the focused EditText, passes EventBus messages on to onEventReceived, and reports page
 * start and end to analytics. onDestroy undoes what onCreate registered.
 */
package com.callatra.qiudashitiyu.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import analytics.Analytics;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.weight.progress.KProgressView;

import app.dialog.CommonDialog;

import app.common.LoadingDialogFactory;

import app.base.BasePresenter;
import base.BaseView;
import base.EventMessage;

import org.greenrobot.eventbus.ThreadMode;

import stack.ActivityStack;

import app.common2.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity implements BaseView {

    /**
     * 是否使用EventBus
     */
    protected boolean eventBusEnabled = true;
    /**
     * Set to true at the start of onDestroy; showLoading checks it so no dialog is created or
     * shown once teardown has begun.
     */
    protected boolean finishing = false;
    /**
     * 是否使用统计
     */
    protected boolean statisticsEnabled = true;
    protected P presenter;

    /**
     * Read from the "jgpush" intent extra at the end of onCreate and defaults to 0. A value of 1
     * changes how back navigation behaves in onBackPressed.
     */
    int pushType;

    private Unbinder unbinder;
    public TextView mainTitle;
    public Toolbar toolbar;
    public TextView leftTitle;
    public TextView rightTitle;
    public ImageView rightTitleImage;
    /**
     * Created lazily by the first showLoading call and reused after that, so each activity holds
     * at most one loading view.
     */
    public KProgressView progressView;


    @Override
    public void showLoading(String tip) {
        if (finishing) {
            return;
        }
        if (progressView == null) {
            progressView = LoadingDialogFactory.getInstance().create(BaseActivity.this);
        }
        // When the view is already showing, nothing is updated, so a second call with a different
        // tip keeps the first label.
        if (!progressView.isShowing()) {
            // A null or empty tip falls back to the progress_loading string. A dim amount of 0
            // leaves the screen behind the spinner undarkened.
            progressView.setStyle(KProgressView.Style.SPIN_INDETERMINATE)
                    .setLabel(TextUtils.isEmpty(tip) ? getString(R.string.progress_loading) : tip)
                    .setCancellable(true)
                    .setDimAmount(0f)
                    .show();
        }
    }

    /**
     * 初始化沉浸式状态栏 ， 如果不需要修改其他属性 则不需要重写
     */
    protected void initImmersionBar() {
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.main_color)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true).init();
    }

    /**
     * 当前触摸事件是否为EditText之外的范围
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Returns false for null or non-EditText views, so the keyboard is left alone when focus
        // is elsewhere.
        if ((v != null) && (v instanceof EditText)) {
            // The bounds are in window coordinates, and the edges count as outside. Example: an
            // EditText at (100, 200) sized 300x80 contains only 100<x<400 and 200<y<280. A touch
            // at (50, 250) returns true, and so does one at exactly x=100.
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            boolean isXY = (event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom);
            return !isXY;
        } else {
            return false;
        }
    }

    public void hideToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * 关注专家后提示弹框
     */
    protected void showFollowExpertDialog() {
        // After the first call the stored flag is set, so later calls show a short toast instead
        // of the dialog.
        if (UserManager.getInstence().isShowFollowExpertDialog()) {
            ToastUtils.show(this, getResources().getString(R.string.follow_success));
        } else {
            UserManager.getInstence().setFollowExpertDialogState(true);
            new CommonDialog.Builder(this)
                    .createTipDialog("关注成功", "该专家精彩方案，将第一时间通知您。新方案推送开关可在我的-设置调整", new CommonDialog.TipCallback() {
                        @Override
                        public void onConfirm() {
                        }
                    })
                    .show();
        }

    }

    /**
     * 关注比赛后提示弹框
     */
    protected void showFollowMatchDialog() {
        if (UserManager.getInstence().isShowFollowMatchDialog()) {
            ToastUtils.show(this, getResources().getString(R.string.follow_success));
        } else {
            UserManager.getInstence().setFollowMatchDialogState(true);
            new CommonDialog.Builder(this)
                    .createTipDialog("关注成功",
                            "您已订阅本场比赛实时动态，场上消息绝不错过。您也可通过比分推送开关调整自定义事件",
                            new CommonDialog.TipCallback() {
                                @Override
                                public void onConfirm() {
                                }
                            })
                    .show();
        }
    }

    @Override
    public void onRequestFailed(String error_msg, String error_code) {
        // Only error code "-1" gives visible feedback. Every other code is silently ignored unless
        // a subclass overrides this.
        if ("-1".equals(error_code)) {
            ToastUtils.showError(this, "网络异常");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down can hide the keyboard, and it is then still passed on through the
        // normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im != null) {
                    // v is non-null here because isTouchOutsideEditText returns true only for a
                    // non-null EditText.
                    im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // For all other actions, the event goes to the window and then to onTouchEvent, which
        // mirrors the framework's default dispatch for non-down events.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void dismissLoading() {
        if (progressView != null && progressView.isShowing()) {
            progressView.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // A screen opened from a push (pushType 1) with no NewMainActivity in the stack would
        // leave the app on back. Instead, it starts the main screen and finishes itself.
        if (pushType == 1 && !ActivityUtils.isActivityExistsInStack(NewMainActivity.class)) {
            ActivityUtils.startActivity(new Intent(this, NewMainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is set before super.onCreate so the activity is created in portrait from
        // the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().add(this);
        setContentView(R.layout.activity_base);
        // The subclass layout is attached as a child of frame_content, so its views live inside
        // the shared base layout.
        LayoutInflater.from(this).inflate(getLayoutId(), (FrameLayout) findViewById(R.id.frame_content));
        toolbar = (Toolbar) findViewById(R.id.layout_toolbar);
        mainTitle = (TextView) findViewById(R.id.txt_main_title);
        leftTitle = (TextView) findViewById(R.id.txt_left_title);
        rightTitle = (TextView) findViewById(R.id.txt_right_title);
        rightTitleImage = (ImageView) findViewById(R.id.imageView_right_title);
        // The left title acts as a back button through onBackPressed, so the push rule above also
        // applies to it.
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Binding happens after both layouts are inflated, so ButterKnife can find the subclass
        // views inside the frame.
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        // The presenter is created before initData and initViews so both can use it.
        presenter = createPresenter();
        initData();
        initListeners();
        // A subclass must set eventBusEnabled before this point and must not change it afterwards,
        // because onDestroy checks it again to decide whether to unregister.
        if (eventBusEnabled) {
            EventBus.getDefault().register(this);
        }
        initViews();
        // pushType is assigned after this call, so during initData, initViews and onAfterCreate it
        // still holds 0.
        onAfterCreate();

        //是否是点击推送消息打开
        pushType = getIntent().getIntExtra("jgpush", 0);

    }

    /**
     * 供子类重写，在onCreate中初始化之后执行
     */
    protected void onAfterCreate() {

    }

    /**
     * 获取资源文件id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 请求初始数据
     */
    protected abstract void initData();

    /**
     * 创建Presenter
     *
     * @return Presenter
     */
    protected abstract P createPresenter();

    /**
     * 初始化监听器
     */
    protected abstract void initListeners();

    /**
     * EventBus delivers on the main thread, and the event is passed to onEventReceived, which does
     * nothing unless overridden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {//订阅
        onEventReceived(message);
    }

    protected void onEventReceived(EventMessage event) {
    }

    @Override
    protected void onDestroy() {
        // The flag is set first so that any showLoading call during teardown is ignored.
        finishing = true;
        dismissLoading();
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (eventBusEnabled) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStack.getInstance().remove(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (statisticsEnabled) {
            // The page name is the concrete subclass's simple name, paired with the onPageStart
            // call in onResume.
            Analytics.onPageEnd(getClass().getSimpleName());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (statisticsEnabled) {
            Analytics.onPageStart(getClass().getSimpleName());
        }
    }
}
