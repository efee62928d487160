package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.BasePresenter;
import app.common.LoadingDialogFactory;
import com.callatra.qiudashitiyu.weight.progress.KProgressView;
import app.common2.ToastUtils;
import app.dialog.CommonDialog;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.haoliaotiyu.R;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base page: inflates the subclass layout, binds its views, builds the presenter, registers for
 * events, and tells the subclass when it becomes visible (lazyLoad once, then onVisible) and hidden.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P presenter;
    protected P mPresenter;
    protected Context context;
    protected Context mContext;
    protected Activity activity;
    protected boolean eventBusEnabled = true;
    private Unbinder unbinder;
    /** True once lazyLoad has run for the current view. */
    protected boolean isLoaded;
    /** The layout's loading placeholder (id loadingView), or null when the layout has none. */
    protected View loadingView;
    /** False runs lazyLoad as soon as the view is made instead of when the page is first shown. */
    protected boolean lazyLoad = true;
    private KProgressView progressView;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        loadingView = view.findViewById(R.id.loadingView);
        presenter = createPresenter();
        mPresenter = presenter;
        initArguments();
        readArguments();
        initView();
        initView(view);
        initViews();
        initData();
        initListener();
        initListeners();
        initEvent();
        if (eventBusEnabled && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        onViewReady();
        if (!lazyLoad) {
            isLoaded = true;
            lazyLoad();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
        onVisible();
        onFragmentVisible();
        onPageStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
        onFragmentInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        isLoaded = false;
        releaseViews();
    }

    /** Called when the view is destroyed, after the presenter is detached. */
    protected void releaseViews() {
    }

    protected void initArguments() {
    }

    protected void readArguments() {
    }

    protected void onViewReady() {
    }

    protected void initView() {
    }

    protected void initView(View view) {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void initEvent() {
    }

    protected void lazyLoad() {
    }

    /**
     * Called by a presenter once a request has finished, answered or failed.
     */
    public void onRequestFinished() {
    }

    /**
     * Called by a presenter once a list request has finished.
     */
    public void onLoadFinished() {
    }

    /**
     * Called by a presenter when a list request failed.
     */
    public void onLoadError(String errorCode, String message) {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @Override
    public void showLoading(String tip) {
        // a fresh dialog each time: a dismissed one may still be leaving the window
        if (progressView == null || !progressView.isShowing()) {
            progressView = LoadingDialogFactory.getInstance().create(getActivity());
            progressView.setLabel(tip == null ? getString(R.string.progress_loading) : tip).show();
        }
    }

    @Override
    public void dismissLoading() {
        if (progressView != null && progressView.isShowing()) {
            progressView.dismiss();
        }
    }

    @Override
    public void onRequestFailed(String error_msg, String error_code) {
        if ("-1".equals(error_code) && getActivity() != null) {
            ToastUtils.showCenterToast(getActivity(), "网络异常");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        onEvent(message);
        onEventReceived(message);
        onEventMessage(message);
        handleEvent(message);
    }

    /**
     * 关注比赛后提示: the first followed match shows a one-time tip dialog, later ones a toast
     * (the same rule and stored flag as BaseActivity.showFollowMatchDialog).
     */
    protected void showFollowSuccessTip() {
        if (UserManager.getInstence().isShowFollowMatchDialog()) {
            ToastUtils.showCenterToast(getActivity(), getString(R.string.follow_success));
        } else {
            UserManager.getInstence().setFollowMatchDialogState(true);
            new CommonDialog.Builder(getActivity())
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

    /**
     * 关注专家后提示: the first followed expert shows a one-time tip dialog, later ones a toast
     * (the same rule and stored flag as BaseActivity.showFollowExpertDialog).
     */
    protected void onFollowSuccess() {
        if (UserManager.getInstence().isShowFollowExpertDialog()) {
            ToastUtils.showCenterToast(getActivity(), getString(R.string.follow_success));
        } else {
            UserManager.getInstence().setFollowExpertDialogState(true);
            new CommonDialog.Builder(getActivity())
                    .createTipDialog("关注成功", "该专家精彩方案，将第一时间通知您。新方案推送开关可在我的-设置调整",
                            new CommonDialog.TipCallback() {
                                @Override
                                public void onConfirm() {
                                }
                            })
                    .show();
        }
    }

    public void onFragmentVisible() {
    }

    public void onFragmentInvisible() {
    }

    protected void onEvent(EventMessage event) {
    }

    protected void onEventReceived(EventMessage event) {
    }

    protected void onEventMessage(EventMessage event) {
    }

    protected void handleEvent(EventMessage event) {
    }

    /** Called each time the page is shown, after onVisible. */
    public void onPageStart() {
    }

    /**
     * Called by a presenter when a request failed (code and message).
     */
    public void onFailure(String code, String msg) {
    }

    /**
     * Called by a presenter when a list request failed.
     */
    public void onRequestFailed() {
    }

    /**
     * Called by a presenter when a request was answered with an error.
     */
    public void onRequestError(String errorCode, String errorMessage) {
    }

    /** 关注专家成功后: the same tip as onFollowSuccess. */
    protected void afterFollowExpert() {
        onFollowSuccess();
    }
}
