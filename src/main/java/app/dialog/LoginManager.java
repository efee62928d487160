/*
 * Runs a one-key login through SdkManager and then a chain of presenter calls, acting as the
 * LoginView the presenter reports to. init stores the context, creates the presenter if needed and
 * starts checkOneKeyLogin. Presenter callbacks then advance in order: onLoginSuccess fetches user
 * info, onUserInfoLoaded reports the push registration id, and onPushRegistrationReported logs an
 * event, posts an EventBus message and releases. release clears the presenter and context, so a
 * new attempt needs init again.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.BindPhoneActivity;
import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.bean.AutographResultBean;
import com.callatra.qiudashitiyu.bean.OneKeyLoginRequestBean;
import com.callatra.qiudashitiyu.weight.progress.KProgressView;

import app.common.LoadingDialogFactory;
import app.common2.ActivityNavigator;
import app.common2.ColorUtils;
import app.common2.DebugLog;
import app.common2.LoginHelper;
import app.common2.ToastUtils;
import app.login.LoginPresenter;
import authsdk.SdkManager;
import account.AccountUtils;
import authcallback.LoginStatusListener;
import authcallback.LoginTokenListener;
import analytics.Analytics;
import base.EventMessage;
import app.view.LoginView;
import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

public class LoginManager implements LoginView {

    /**
     * Set by init and cleared by release. The presenter-driven methods and the SDK listeners read
     * it, so they depend on init having run first.
     */
    private Context context;
    private LoginPresenter presenter;
    private KProgressView progressView;

    public static class SingletonHolder {
        public static final LoginManager instance = new LoginManager();
    }

    public static LoginManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Ends an attempt: it closes the SDK session, hides and drops the loading view, and detaches
     * the presenter before nulling it. After this call, startLogin and loginWithPhone would
     * dereference a null presenter.
     */
    private void release() {
        SdkManager.getInstance().logout();
        SdkManager.getInstance().clearSession();
        if (progressView != null && progressView.isShowing()) {
            progressView.dismiss();
        }
        progressView = null;
        if (presenter != null) presenter.detachView();
        presenter = null;
        context = null;
    }

    private void checkOneKeyLogin() {
        // 设置授权界面 以及 点击回调
        SdkManager.getInstance().setAuthView(LoginHelper.buildLoginView(context), null);
        //一键登录
        SdkManager.getInstance().requestLoginStatus(true, new LoginStatusListener() {
            @Override
            public void onResult(int code, String result) {
                DebugLog.logInfo("getOpenLoginAuthStatus:code=" + code + ";result=" + result);
                // Any status other than 1000 abandons one-key login and opens LoginActivity.
                // Navigation errors are only printed, so release still runs afterwards.
                if (code != 1000){
                    // 其他返回码时去到其他登录方式
                    try {
                        ActivityNavigator.openActivity(context, LoginActivity.class, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    release();
                }
            }
        }, new LoginTokenListener() {
            @Override
            public void onResult(int code, String result) {
                DebugLog.logInfo("getOneKeyLoginStatus:code=" + code + (code == 1000 ? "" : ";result=" + result));
                try {
                    // On 1000, the token parsed from the result JSON is sent together with the
                    // device id and the stored push device token. The SDK session is closed right
                    // after the hand-off, while the presenter and context stay in place for the
                    // callbacks that follow.
                    if (code == 1000) {
                        JSONObject jsonObject = new JSONObject(result);
                        String token = jsonObject.getString("token");
                        DebugLog.logInfo("getOneKeyLoginStatus:token received");
                        OneKeyLoginRequestBean requestBean = new OneKeyLoginRequestBean();
                        requestBean.setTarget("mobile");
                        requestBean.setToken(token);
                        requestBean.setDevice(ColorUtils.getDeviceId());
                        requestBean.setDevice_token(SPUtils.getInstance("sp_other_info").getString("umeng_device_token"));
                        presenter.oneKeyLogin(requestBean);
                        SdkManager.getInstance().logout();
                        SdkManager.getInstance().clearSession();
                    } else if (code != 1011) {
                        JSONObject jsonObject = new JSONObject(result);
                        ToastUtils.showCenterToast(context, jsonObject.optString("innerDesc"));
                    } else {
                        release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void init(Context context) {
        this.context = context;
        // The presenter is created once and reused by later init calls until release nulls it.
        if (presenter == null) presenter = new LoginPresenter(this);
        checkOneKeyLogin();
    }

    private void startLogin() {
        presenter.fetchUserInfo();
    }

    private void loginWithPhone() {
        presenter.reportPushRegistration(AccountUtils.getRegistrationId(context), false);
    }

    @Override
    public void showLoading(String tips) {
        // The loading view is created lazily from the current context. When tips is null or empty,
        // the label falls back to the progress_loading string, and a dim amount of 0 leaves the
        // background undarkened.
        if (progressView == null) {
            progressView = LoadingDialogFactory.getInstance().createDialog(context);
        }
        if (!progressView.isShowing()) {
            progressView.setStyle(KProgressView.Style.SPIN_INDETERMINATE)
                    .setLabel(TextUtils.isEmpty(tips) ? context.getResources().getString(R.string.progress_loading) : tips)
                    .setCancellable(true)
                    .setDimAmount(0.0f)
                    .show();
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
        dismissLoading();
        if (context != null && !TextUtils.isEmpty(error_msg)) {
            ToastUtils.showToastWithContext(context, error_msg);
        }
    }

    @Override
    public void onCodeSent(String code) {
    }

    @Override
    public void onCodeVerified() {
    }

    @Override
    public void onBindPhoneRequired(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("rowData", phone);
        // Passes the phone under the key "rowData". The context is cast to Activity, so this
        // throws unless init was given an Activity. The manager is released after the navigation.
        ActivityNavigator.openActivityWithBundle((Activity) context, BindPhoneActivity.class, bundle, false);
        release();
    }

    @Override
    public void onBindPhoneResult(String rowData, String phone) {
    }

    @Override
    public void onUserInfoLoaded() {
        loginWithPhone();
    }

    /**
     * Follows a successful token login: it starts the user-info fetch whose callback,
     * onUserInfoLoaded, continues the chain.
     */
    @Override
    public void onLoginSuccess() {
        DebugLog.logInfo("sendLoginSuccess");
        startLogin();
    }

    @Override
    public void onAutographResult(AutographResultBean bean) {
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onPushRegistrationReported() {
        // The last step of the chain: it logs the "__login" event, posts EventMessage 10001 with
        // no payload, and then clears all state.
        Analytics.onEvent(context, "__login", null);
        EventBus.getDefault().post(new EventMessage<>(10001, null));
        release();
    }
}
