package app.view;

import com.callatra.qiudashitiyu.bean.AutographResultBean;

import base.BaseView;

/**
 * What LoginPresenter tells its screen: the signature for a repeated SMS request, a sign-in that
 * succeeded, failed or needs a phone bound first, the user's info loaded and the push id reported.
 */
public interface LoginView extends BaseView {

    void onAutographResult(AutographResultBean bean);

    /** An error the server answered with its message. */
    default void onRequestFailed(String message) {
        onRequestFailed(message, "");
    }

    void onLoginSuccess();

    /** The account must bind a phone first; data is what the bind request hands back. */
    void onBindPhoneRequired(String data);

    void onLoginFailed();

    void onUserInfoLoaded();

    void onPushRegistrationReported();

    default void onCodeSent(String code) {
    }

    default void onCodeVerified() {
    }

    default void onBindPhoneResult(String rowData, String phone) {
    }
}
