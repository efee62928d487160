package app.view;

import com.callatra.qiudashitiyu.bean.AutographResultBean;

import base.BaseView;

/**
 * What BindPhonePresenter tells its screen: the signature for a repeated SMS request and a phone
 * bound (the user is then signed in).
 */
public interface BindPhoneView extends BaseView {

    void onAutographResult(AutographResultBean bean);

    /** An error the server answered with its message. */
    default void onRequestFailed(String message) {
        onRequestFailed(message, "");
    }

    void onBindPhoneSuccess();
}
