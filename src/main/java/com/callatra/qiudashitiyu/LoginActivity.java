/*
 * Sign-in runs as a chain of presenter calls and view callbacks: login sends the checked number,
 * the code and the device fields, onLoginSuccess asks for the user info, onUserInfoLoaded reports
 * the push registration id, and onPushRegistrationReported ends the chain. Each step waits for the
 * callback of the one before, so the screen closes only after all three answers. SmsCodeSender
 * owns the number, the code and the countdown, and onDestroy stops the countdown.
 */
package com.callatra.qiudashitiyu;

import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.AutographResultBean;
import com.callatra.qiudashitiyu.bean.RequestLoginBean;

import org.greenrobot.eventbus.EventBus;

import account.AccountUtils;
import analytics.Analytics;
import app.common2.ActivityNavigator;
import app.common2.ColorUtils;
import app.common2.LoginHelper;
import app.common2.ToastUtils;
import app.login.LoginPresenter;
import app.view.LoginView;
import base.EventMessage;

/**
 * Sign-in with a phone number and its SMS code, or through WeChat; opened when one-key sign-in is
 * not available. After a sign-in the user's info is fetched and the push id reported, then event
 * 10001 tells the other screens and this one closes. An account that must bind a phone first goes
 * on to BindPhoneActivity.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    private SmsCodeSender smsCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        mainTitle.setText(R.string.login_title);
    }

    @Override
    protected void initData() {
        smsCode = new SmsCodeSender(this, findViewById(R.id.editText_login_phone), findViewById(R.id.editText_login_code),
                findViewById(R.id.textView_login_send_code), bean -> presenter.sendVerificationCode(bean));
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.button_login).setOnClickListener(v -> login());
        findViewById(R.id.textView_login_wechat).setOnClickListener(v -> LoginHelper.wechatLogin(this));
    }

    private void login() {
        if (!smsCode.checked()) {
            return;
        }
        RequestLoginBean bean = new RequestLoginBean();
        bean.mobile = smsCode.phone();
        bean.code = smsCode.code();
        bean.device = ColorUtils.getDeviceId();
        // The device token is read from the sp_other_info store and sent as stored.
        bean.device_token = SPUtils.getInstance("sp_other_info").getString("umeng_device_token");
        presenter.loginWithAccount(bean);
    }

    /** The server wants the SMS request repeated with its signature. */
    @Override
    public void onAutographResult(AutographResultBean bean) {
        smsCode.resend(bean.getAutograph());
    }

    @Override
    public void onRequestFailed(String error_msg, String error_code) {
        // This is the same split as on the bind screen: "-1" goes to the base handling, and other
        // codes show the server's message as a toast.
        if ("-1".equals(error_code)) {
            super.onRequestFailed(error_msg, error_code);
        } else {
            ToastUtils.showToastWithContext(this, error_msg);
        }
    }

    @Override
    public void onLoginSuccess() {
        presenter.fetchUserInfo();
    }

    @Override
    public void onBindPhoneRequired(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("rowData", data);
        // The account data from the sign-in travels as the rowData extra, and this screen finishes
        // so it drops out of the back stack.
        ActivityNavigator.start(this, BindPhoneActivity.class, bundle, false);
        finish();
    }

    @Override
    public void onLoginFailed() {
        // Only the loading indicator is closed; the screen stays open for another try.
        dismissLoading();
    }

    @Override
    public void onUserInfoLoaded() {
        // The id comes from AccountUtils for this context, and false is passed on as given.
        presenter.reportPushRegistration(AccountUtils.getRegistrationId(this), false);
    }

    @Override
    public void onPushRegistrationReported() {
        Analytics.onEvent(this, "__login", null);
        // Posted before finish, so the screens below see code 10001 while this one closes.
        EventBus.getDefault().post(new EventMessage<>(10001, null));
        finish();
    }

    @Override
    protected void onDestroy() {
        smsCode.cancel();
        super.onDestroy();
    }
}
