package com.callatra.qiudashitiyu;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.AutographResultBean;
import com.callatra.qiudashitiyu.bean.BindPhoneRequestBean;
import com.callatra.qiudashitiyu.bean.SendMessageRequestBean;

import org.greenrobot.eventbus.EventBus;

import app.common2.PhoneValidator;
import app.common2.ToastUtils;
import app.login.BindPhonePresenter;
import app.view.BindPhoneView;
import base.EventMessage;

/**
 * Binds a phone, checked by its SMS code, to the account a sign-in handed back ("rowData" extra).
 * The bind signs the user in; event 10001 then tells the other screens and this one closes.
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneView {

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView sendCodeText;
    private CountDownTimer countDownTimer;
    private String rowData;
    private String codePhone;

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
        rowData = getIntent().getStringExtra("rowData");
        phoneEdit = findViewById(R.id.editText_bind_phone);
        codeEdit = findViewById(R.id.editText_bind_code);
        sendCodeText = findViewById(R.id.textView_bind_send_code);
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected void initListeners() {
        sendCodeText.setOnClickListener(v -> sendCode());
        findViewById(R.id.button_bind_phone).setOnClickListener(v -> bindPhone());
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

    private void bindPhone() {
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
        BindPhoneRequestBean bean = new BindPhoneRequestBean();
        bean.mobile = phone;
        bean.code = code;
        bean.rowData = rowData;
        presenter.bindPhone(bean);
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
    public void onBindPhoneSuccess() {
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
