/*
 * SmsCodeSender owns the phone and code fields and the send countdown, and it sends code requests
 * through the presenter; bindPhone adds the rowData extra to the checked number and code.
 * BindPhonePresenter answers through the BindPhoneView callbacks, and onDestroy stops the
 * countdown.
 */
package com.callatra.qiudashitiyu;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.AutographResultBean;
import com.callatra.qiudashitiyu.bean.BindPhoneRequestBean;

import org.greenrobot.eventbus.EventBus;

import app.common2.ToastUtils;
import app.login.BindPhonePresenter;
import app.view.BindPhoneView;
import base.EventMessage;

/**
 * Binds a phone, checked by its SMS code, to the account a sign-in handed back ("rowData" extra).
 * The bind signs the user in; event 10001 then tells the other screens and this one closes.
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneView {

    private SmsCodeSender smsCode;
    private String rowData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initViews() {
        mainTitle.setText(R.string.bind_phone_title);
    }

    @Override
    protected void initData() {
        // A missing extra leaves rowData null, and that null goes into the bind request as is.
        rowData = getIntent().getStringExtra("rowData");
        smsCode = new SmsCodeSender(this, findViewById(R.id.editText_bind_phone), findViewById(R.id.editText_bind_code),
                findViewById(R.id.textView_bind_send_code), bean -> presenter.sendVerificationCode(bean));
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.button_bind_phone).setOnClickListener(v -> bindPhone());
    }

    private void bindPhone() {
        // checked has already shown a toast for a bad number or an empty code.
        if (!smsCode.checked()) {
            return;
        }
        BindPhoneRequestBean bean = new BindPhoneRequestBean();
        bean.mobile = smsCode.phone();
        bean.code = smsCode.code();
        bean.rowData = rowData;
        presenter.bindPhone(bean);
    }

    /** The server wants the SMS request repeated with its signature. */
    @Override
    public void onAutographResult(AutographResultBean bean) {
        smsCode.resend(bean.getAutograph());
    }

    @Override
    public void onRequestFailed(String error_msg, String error_code) {
        // Code "-1" gets the base handling; any other code shows the server's message.
        if ("-1".equals(error_code)) {
            super.onRequestFailed(error_msg, error_code);
        } else {
            ToastUtils.showToastWithContext(this, error_msg);
        }
    }

    @Override
    public void onBindPhoneSuccess() {
        // Posted with no data before finish, so the screens below can react to code 10001.
        EventBus.getDefault().post(new EventMessage<>(10001, null));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown first, so it no longer updates the text of a closed screen.
        smsCode.cancel();
        super.onDestroy();
    }
}
