// Stand-in for the one-key sign-in SDK's manager (not served by Maven Central). One-key sign-in needs
// the carrier's network and SDK service, which are not here: requestLoginStatus always reports that
// the auth page cannot open (a code other than 1000), so the app's own sign-in screen is used, and
// no token is ever delivered.
package authsdk;

import android.widget.CheckBox;

import authcallback.LoginStatusListener;
import authcallback.LoginTokenListener;

public class SdkManager {

    /** Code reported when one-key sign-in is unavailable. */
    public static final int CODE_UNAVAILABLE = 1023;

    private static final SdkManager INSTANCE = new SdkManager();

    private AuthViewConfig authView;
    private CheckBox privacyCheckBox;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    /** Sets the look of the auth page (portrait, landscape). */
    public void setAuthView(AuthViewConfig portrait, AuthViewConfig landscape) {
        authView = portrait;
        if (portrait != null && portrait.getCustomView() != null) {
            privacyCheckBox = new CheckBox(portrait.getCustomView().getContext());
        }
    }

    /** The agreement box of the auth page: never ticked here, since the page never opens. */
    public CheckBox getPrivacyCheckBox() {
        return privacyCheckBox;
    }

    /**
     * Asks to open the auth page: answers on statusListener that it is unavailable; tokenListener is
     * not called because no sign-in can happen.
     */
    public void requestLoginStatus(boolean finishOnAuth, LoginStatusListener statusListener, LoginTokenListener tokenListener) {
        statusListener.onResult(CODE_UNAVAILABLE, "{\"innerCode\":" + CODE_UNAVAILABLE + ",\"innerDesc\":\"一键登录不可用\"}");
    }

    /** Ends the auth page; nothing is open here. */
    public void logout() {
    }

    /** Drops the auth page's session data. */
    public void clearSession() {
        authView = null;
    }
}
