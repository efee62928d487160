package com.callatra.qiudashitiyu;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.SendMessageRequestBean;

import java.util.function.Consumer;

import app.common2.PhoneValidator;
import app.common2.ToastUtils;

/**
 * The phone number and SMS code of the sign-in and bind-phone screens: the send button checks the
 * number, asks for a code and then waits 60 seconds; the request is repeated with the server's
 * signature when it asks for one; the number and code are checked before they are sent on.
 */
class SmsCodeSender {

    private final Activity activity;
    private final EditText phoneEdit;
    private final EditText codeEdit;
    private final TextView sendCodeText;
    private final Consumer<SendMessageRequestBean> send;
    private CountDownTimer countDownTimer;
    private String codePhone;

    SmsCodeSender(Activity activity, EditText phoneEdit, EditText codeEdit, TextView sendCodeText,
                  Consumer<SendMessageRequestBean> send) {
        this.activity = activity;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.sendCodeText = sendCodeText;
        this.send = send;
        sendCodeText.setOnClickListener(v -> sendCode());
    }

    private void sendCode() {
        String phone = phone();
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.showToastWithContext(activity, activity.getString(R.string.login_phone_invalid));
            return;
        }
        codePhone = phone;
        SendMessageRequestBean bean = new SendMessageRequestBean();
        bean.mobile = phone;
        send.accept(bean);
        startCountDown();
    }

    /** The send button waits 60 seconds before it may be pressed again. */
    private void startCountDown() {
        sendCodeText.setEnabled(false);
        countDownTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeText.setText(activity.getString(R.string.login_code_countdown, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                sendCodeText.setEnabled(true);
                sendCodeText.setText(R.string.login_send_code);
            }
        }.start();
    }

    /** The server wants the SMS request repeated with its signature. */
    void resend(String autograph) {
        SendMessageRequestBean request = new SendMessageRequestBean();
        request.mobile = codePhone;
        request.autograph = autograph;
        send.accept(request);
    }

    /** Whether the number is valid and a code is given; else a toast says which is not. */
    boolean checked() {
        if (!PhoneValidator.isValidPhone(phone())) {
            ToastUtils.showToastWithContext(activity, activity.getString(R.string.login_phone_invalid));
            return false;
        }
        if (code().isEmpty()) {
            ToastUtils.showToastWithContext(activity, activity.getString(R.string.login_code_empty));
            return false;
        }
        return true;
    }

    String phone() {
        return phoneEdit.getText().toString().trim();
    }

    String code() {
        return codeEdit.getText().toString().trim();
    }

    void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
