/*
 * Drives the sign-in screens through Robolectric, with StandIns and ApiStandIn answering the app's
 * API. It covers an SMS-code sign-in started from the main screen's follow tab, binding a phone
 * number to an account given in a rowData extra, and refusals of bad input and of a wrong code,
 * followed by a repeat send after the countdown. up() resets StandIns, stores the privacy consent
 * in the "sp_other_info" store and signs out, so each test opens screens signed out and without
 * the consent dialog; down() removes the consent again. Sent codes are read back from ApiStandIn's
 * "sms_codes" table. StandIns.settle() follows each click that makes a request, so its answer is
 * handled before the asserts.
 */
package com.callatra.qiudashitiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.ApiStandIn;
import standin.StandIns;

/** Signing in, binding a phone after a WeChat sign-in, and the user info and push id after it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void up() {
        StandIns.up();
        // With privacy_policy true, NewMainActivity does not show its first-start consent dialog.
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
        UserManager.getInstence().cleanUserInfo();
    }

    /** SPUtils keeps its stores across tests: leave the next test a first start, signed out. */
    @After
    public void down() {
        SPUtils.getInstance("sp_other_info").remove("privacy_policy");
        UserManager.getInstence().cleanUserInfo();
    }

    /** The code the API stand-in "sent" (and printed) for the number (a cold start may delay the request). */
    private static JSONObject sent(String mobile) {
        // Settles up to 20 times and stops once a row for the number appears; if none appears, the
        // lookup below returns null.
        for (int i = 0; i < 20 && ApiStandIn.find("sms_codes", "mobile", mobile) == null; i++) StandIns.settle();
        return ApiStandIn.find("sms_codes", "mobile", mobile);
    }

    private static String smsCode(String mobile) {
        return sent(mobile).optString("code");
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String centerToast() {
        // Reads toasts shown with a custom layout, whose text sits in tv_tips rather than in the
        // toast's own text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tips)).getText().toString();
    }

    @Test
    public void signInFromTheFollowTabWithAnSmsCode() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabLayout_main)).getTabAt(2).select();
        // Lets the tab switch finish, so the follow page and its signed-out prompt are in the view
        // tree.
        shadowOf(Looper.getMainLooper()).idle();
        View prompt = main.findViewById(R.id.layout_no_login);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        main.findViewById(R.id.textView_follow_not_login).performClick();

        // one-key sign-in is unavailable, so the phone / WeChat screen opens
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the started intent, so the screen gets the extras the main screen put in it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        login.findViewById(R.id.textView_login_wechat).performClick();
        // The test device has no WeChat app, so the WeChat button only shows a centred toast.
        assertEquals("您还未安装微信", centerToast());

        type(login.getWindow().getDecorView(), R.id.editText_login_phone, "13800138000");
        login.findViewById(R.id.textView_login_send_code).performClick();
        // The send-code request must reach ApiStandIn before smsCode can find the code.
        StandIns.settle();
        type(login.getWindow().getDecorView(), R.id.editText_login_code, smsCode("13800138000"));
        login.findViewById(R.id.button_login).performClick();
        // One settle covers the whole chain of requests that the sign-in starts.
        StandIns.settle();

        // info fetched and stored, push id reported, then the screen closes and the tab sees the user
        assertTrue(login.isFinishing());
        assertTrue(UserManager.getInstence().userIsLogin());
        UserInfo user = UserManager.getInstence().getUserInfo();
        // user_id 1 and a gold balance of 120 are the values ApiStandIn holds for this number.
        assertEquals(1, user.getUser_id());
        assertEquals(120, user.getGold_balance());
        assertTrue(ApiStandIn.find("users", "user_id", 1).has("registration_id"));
        // The prompt belongs to the main screen created at the start, so the tab updated itself
        // without being rebuilt.
        assertEquals(View.GONE, prompt.getVisibility());
    }

    @Test
    public void bindAPhoneToTheWeChatAccount() {
        // rowData carries the earlier sign-in result as JSON: openid, nickname and headimgurl.
        Intent intent = new Intent().putExtra("rowData",
                "{\"openid\":\"wx-open-7\",\"nickname\":\"微信球迷\",\"headimgurl\":\"http://img.example/7.png\"}");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        assertEquals("绑定手机号", bind.mainTitle.getText().toString());
        type(bind.getWindow().getDecorView(), R.id.editText_bind_phone, "13700137007");
        bind.findViewById(R.id.textView_bind_send_code).performClick();
        StandIns.settle();
        type(bind.getWindow().getDecorView(), R.id.editText_bind_code, smsCode("13700137007"));
        bind.findViewById(R.id.button_bind_phone).performClick();
        StandIns.settle();

        assertTrue(bind.isFinishing());
        assertTrue(UserManager.getInstence().userIsLogin());
        // The avatar comes from rowData, not from the phone sign-in.
        assertEquals("http://img.example/7.png", UserManager.getInstence().getUserInfo().getHeadimgurl());
        // The openid stored on the row for the bound number links the two accounts.
        assertEquals("wx-open-7", ApiStandIn.find("users", "mobile", "13700137007").optString("openid"));
    }

    @Test
    public void badInputWrongCodeAndAResendWithinTheMinute() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        TextView send = login.findViewById(R.id.textView_login_send_code);

        // a short number is refused before anything is sent
        type(screen, R.id.editText_login_phone, "1360013");
        send.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // No row for the short number means the check stopped it before any request.
        assertNull(ApiStandIn.find("sms_codes", "mobile", "1360013"));

        type(screen, R.id.editText_login_phone, "13600136006");
        send.performClick();
        StandIns.settle();
        // Kept to choose a wrong code and to tell the later resend apart.
        JSONObject first = sent("13600136006");
        // The send button stays disabled while its countdown runs.
        assertFalse(send.isEnabled());
        login.findViewById(R.id.button_login).performClick();
        // An empty code is refused with a toast, and no request is made.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // a wrong code signs nobody in
        type(screen, R.id.editText_login_code, first.optString("code").equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.button_login).performClick();
        StandIns.settle();
        assertEquals("登录失败:验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstence().userIsLogin());
        assertFalse(login.isFinishing());

        // after the countdown the button comes back; the server wants a signature for a number
        // sent a code less than a minute ago, which the screen fetches and sends with the repeat
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
        send.performClick();
        StandIns.settle();
        // find returns a different object than first, so the resend stored a new code record for
        // this number.
        assertNotSame(first, ApiStandIn.find("sms_codes", "mobile", "13600136006"));
        type(screen, R.id.editText_login_code, smsCode("13600136006"));
        login.findViewById(R.id.button_login).performClick();
        StandIns.settle();
        assertTrue(login.isFinishing());
        assertTrue(UserManager.getInstence().userIsLogin());
    }
}
