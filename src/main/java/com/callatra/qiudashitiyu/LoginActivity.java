package com.callatra.qiudashitiyu;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.AutographResultBean;
import com.callatra.qiudashitiyu.bean.RequestLoginBean;
import com.callatra.qiudashitiyu.bean.SendMessageRequestBean;

import org.greenrobot.eventbus.EventBus;

import account.AccountUtils;
import analytics.Analytics;
import app.common2.ActivityNavigator;
import app.common2.ColorUtils;
import app.common2.LoginHelper;
import app.common2.PhoneValidator;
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

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView sendCodeText;
    private CountDownTimer countDownTimer;
    private String codePhone;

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
        phoneEdit = findViewById(R.id.editText_login_phone);
        codeEdit = findViewById(R.id.editText_login_code);
        sendCodeText = findViewById(R.id.textView_login_send_code);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initListeners() {
        sendCodeText.setOnClickListener(v -> sendCode());
        findViewById(R.id.button_login).setOnClickListener(v -> login());
        findViewById(R.id.textView_login_wechat).setOnClickListener(v -> LoginHelper.wechatLogin(this));
    }

    private void sendCode() {
        String phone = phoneEdit.getText().toString().trim();
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.showToastWithContext(this, getString(R.string.login_phone_invalid));
            return;
        }
        codePhone = phone;
        SendMessageRequestBean bean = new SendMessageRequestBean();
        bean.mobile = phone;
        presenter.sendVerificationCode(bean);
        startCountDown();
    }

    /** The send button waits 60 seconds before it may be pressed again. */
    private void startCountDown() {
        sendCodeText.setEnabled(false);
        countDownTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeText.setText(getString(R.string.login_code_countdown, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                sendCodeText.setEnabled(true);
                sendCodeText.setText(R.string.login_send_code);
            }
        }.start();
    }

    private void login() {
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.showToastWithContext(this, getString(R.string.login_phone_invalid));
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showToastWithContext(this, getString(R.string.login_code_empty));
            return;
        }
        RequestLoginBean bean = new RequestLoginBean();
        bean.mobile = phone;
        bean.code = code;
        bean.device = ColorUtils.getDeviceId();
        bean.device_token = SPUtils.getInstance("sp_other_info").getString("umeng_device_token");
        presenter.loginWithAccount(bean);
    }

    /** The server wants the SMS request repeated with its signature. */
    @Override
    public void onAutographResult(AutographResultBean bean) {
        SendMessageRequestBean request = new SendMessageRequestBean();
        request.mobile = codePhone;
        request.autograph = bean.getAutograph();
        presenter.sendVerificationCode(request);
    }

    @Override
    public void onRequestFailed(String error_msg, String error_code) {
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
        ActivityNavigator.start(this, BindPhoneActivity.class, bundle, false);
        finish();
    }

    @Override
    public void onLoginFailed() {
        dismissLoading();
    }

    @Override
    public void onUserInfoLoaded() {
        presenter.reportPushRegistration(AccountUtils.getRegistrationId(this), false);
    }

    @Override
    public void onPushRegistrationReported() {
        Analytics.onEvent(this, "__login", null);
        EventBus.getDefault().post(new EventMessage<>(10001, null));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
