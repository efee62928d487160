/*
 * Covers the tip detail screen: what it shows for a locked paid tip, following its expert,
 * reporting it, choosing a coupon, and buying it with coins through OrderActivity, whose result is
 * fed back to unlock the tip. Tests sign a user in with signIn, which seeds a coin balance on the
 * user's row in ApiStandIn, and add coupon rows with coupon; assertions then read those same rows
 * to see what the server side recorded. Every screen comes from launch, which records its
 * controller in screens so that close can destroy it, sign out and drop the privacy consent after
 * each test. The static helpers are shared with OrderActivityTest.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.dialog.CouponDialog;
import app.dialog.PushPermissionDialog;
import standin.ApiStandIn;
import standin.StandIns;

/** A tip's page, and buying it with coins and a coupon. */
@RunWith(RobolectricTestRunner.class)
public class ResourceDetailsActivityTest {

    @Before
    public void up() {
        StandIns.up();
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
        // Every test starts signed out; those that need a user call signIn.
        UserManager.getInstence().cleanUserInfo();
    }

    /** Signs a number in through the API stand-in's SMS route, stores it as LoginPresenter does, and gives it coins. */
    static JSONObject signIn(String mobile, int coins) throws Exception {
        StandIns.signIn(mobile);
        JSONObject stored = ApiStandIn.find("users", "mobile", mobile);
        // The balance is written on the row itself, and tests later read the returned row to see
        // what the server holds.
        stored.put("vc_balance", coins);
        // The app's stored user is built from a JSON copy of the row taken now, so later edits to
        // the row do not reach it; one test relies on this to let the app show 30 coins while the
        // row holds 10.
        UserManager.getInstence().updateUserInfo(GsonUtils.fromJson(stored.toString(), UserInfo.class));
        return stored;
    }

    /**
     * Adds a coupon row owned by user with status 0; type 1 gets a name built from its threshold
     * and discount, any other type the no-threshold name. The discount is passed as a string.
     */
    static JSONObject coupon(JSONObject user, String discount, int type, int threshold) throws Exception {
        JSONObject coupon = new JSONObject().put("id", ApiStandIn.nextId("coupons", "id")).put("user_id", user.getInt("user_id"))
                .put("pname", type == 1 ? "满" + threshold + "减" + discount : "无门槛券").put("discount", discount).put("status", 0)
                .put("type", type).put("threshold", threshold).put("start_time", "2026.12.01").put("end_time", "2026.12.31");
        ApiStandIn.table("coupons").add(coupon);
        return coupon;
    }

    /** Screens of the running test, closed after it so that none hears the next test's events. */
    static final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void close() {
        closeScreens();
    }

    /** Also signs out and forgets the consent: the stores outlive a test. */
    static void closeScreens() {
        // Each controller is paused, stopped and destroyed in lifecycle order, then the list is
        // cleared so the next test starts with none.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        screens.clear();
        UserManager.getInstence().cleanUserInfo();
        SPUtils.getInstance("sp_other_info").remove("privacy_policy");
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup creates, starts and resumes the activity; registering the controller is what lets
        // closeScreens tear it down later.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        T activity = screen.get();
        // Laid out at once so lists have child views to read and tap.
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    static ResourceDetailsActivity openTip(int resourceId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourceDetailsActivity.class).putExtra("resource_id", resourceId);
        return launch(ResourceDetailsActivity.class, intent);
    }

    /** Lays the view out as a 1080x1920 screen, then lets the answers arrive and lays out again. */
    static void layout(View view) {
        StandIns.settle();
        // Two passes: answers that arrive after the first layout can add rows or change
        // visibility, which only a second measure and layout turns into child views.
        for (int i = 0; i < 2; i++) {
            // EXACTLY specs force a 1080 by 1920 size whatever the view asks for, so RecyclerViews
            // get room to lay out their rows.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
            StandIns.settle();
        }
    }

    /** The texts of the shown TextViews under view, one per line. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // A view that is INVISIBLE or GONE hides its whole subtree: nothing under it is added.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            // Depth-first, so texts come out in view-tree order, one row's texts before the next
            // row's.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Taps a view, then runs what the tap posted (ButterKnife re-enables its clicks there). */
    static void click(View view) {
        // performClick returns false when no click listener is set, so this also fails the test
        // for a view that cannot be tapped.
        assertTrue(view.performClick());
        // Runs work posted by the tap at once, so its effects are in place before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast, a plain one or the app's centred one. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown.
        if (toast == null) return null;
        // A toast with a custom view is the app's centred one, whose text sits in its tv_tips
        // view; a plain toast has no view and its text comes from ShadowToast.
        if (toast.getView() != null) return ((TextView) toast.getView().findViewById(R.id.tv_tips)).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts, so INVISIBLE and GONE both read as not shown; an id absent from the
        // layout throws.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tipPageShowsExpertMatchAndLockedContentAndFollowsAndReports() throws Exception {
        JSONObject user = signIn("13600001001", 0);
        // Tip 4 is a paid tip the user has not bought, priced at 28 coins, by expert 2.
        ResourceDetailsActivity page = openTip(4);

        assertEquals("中超：国安主场不败", text(page, R.id.textView_resourceDetails_title));
        assertEquals("老张说球", text(page, R.id.textView_expert_name));
        String matches = texts(page.recyclerView_resourceDetails_match);
        assertTrue(matches, matches.contains("北京国安") && matches.contains("成都蓉城") && matches.contains("中超"));
        // paid and not bought: locked, the price and the pay bar show, the content does not
        assertTrue(shown(page, R.id.relativeLayout_resourceDetails_recommendUnShow));
        assertFalse(shown(page, R.id.relativeLayout_resourceDetails_recommendShow));
        // Reads the texts of the whole window, so the locked content is shown nowhere on screen,
        // not just hidden in its own panel.
        assertFalse(texts(page.getWindow().getDecorView()).contains("国安近六个主场"));
        assertTrue(shown(page, R.id.relativeLayout_resourceDetails_pay));
        assertEquals("28金豆", text(page, R.id.textView_resourceDetails_pay));
        // the new-tip switch follows whether notifications are on
        assertTrue(page.switch_resource_details_payFocusMatch_tip.isChecked());

        click(page.findViewById(R.id.textView_follow));
        StandIns.settle();
        assertEquals("已关注", text(page, R.id.textView_follow));
        // One follow tap writes both a follow row and a subscription row for expert 2.
        assertNotNull(find("expert_follows", user, "expert_id", 2));
        assertNotNull(find("expert_subscriptions", user, "expert_id", 2));

        click(page.findViewById(R.id.linearLayout_resourceDetails_lookNumber));
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(ResourceFeedbackActivity.class.getName(), report.getComponent().getClassName());
        // The report screen is launched from the exact intent the tip page started, so the title
        // it shows comes from that intent.
        ResourceFeedbackActivity feedback = launch(ResourceFeedbackActivity.class, report);
        assertEquals("中超：国安主场不败", text(feedback, R.id.textView_feedback_title));
        ((EditText) feedback.findViewById(R.id.editText_feedback_content)).setText("比赛时间写错了");
        click(feedback.findViewById(R.id.button_feedback_submit));
        StandIns.settle();
        assertTrue(feedback.isFinishing());
        assertNotNull(find("complaints", user, "content", "比赛时间写错了"));
        // The complaint row keeps the id of the tip it was filed against, 4.
        assertEquals(4, find("complaints", user, "content", "比赛时间写错了").getInt("resource_id"));
    }

    @Test
    public void anExpertWithNoCurrentStreakStillOpensHisTip() throws Exception {
        JSONObject expert = ApiStandIn.find("experts", "expert_id", 2);
        // The removed value is kept so that finally can put it back even when an assertion fails,
        // since other tests open tip 4 and read this expert.
        Object streak = expert.remove("recent_red");
        try {
            ResourceDetailsActivity page = openTip(4);
            assertEquals("老张说球", text(page, R.id.textView_expert_name));
            // With no streak value the page still loads and hides the streak label.
            assertFalse(shown(page, R.id.textView_expert_recentRed));
        } finally {
            expert.put("recent_red", streak);
        }
    }

    @Test
    public void buyingWithCoinsAndACouponUnlocksTheTip() throws Exception {
        JSONObject user = signIn("13600001002", 30);
        // Worked price: the tip is 28, the no-threshold 5 applies, and the 10 needs an order of 50
        // which 28 does not reach, so 28 - 5 = 23 shows.
        JSONObject five = coupon(user, "5", 0, 0);
        coupon(user, "10", 1, 50);
        ResourceDetailsActivity page = openTip(4);
        // the best usable coupon is taken; the one for orders of 50 does not fit 28
        assertEquals("23金豆", text(page, R.id.textView_resourceDetails_pay));
        assertEquals("已减免5金豆", text(page, R.id.textView_resourceDetails_pay_discount));

        click(page.findViewById(R.id.relativeLayout_resourceDetails_pay_xiala));
        View sheet = CouponDialog.dialog.getWindow().getDecorView();
        layout(sheet);
        RecyclerView list = sheet.findViewById(R.id.recyclerView_available_coupons);
        assertEquals(2, list.getChildCount());
        assertTrue(texts(list), texts(list).contains("满50减10"));
        // Tapping row 0 closes the sheet and leaves the price at 23, the coupon already applied.
        click(list.getChildAt(0));
        assertFalse(CouponDialog.dialog.isShowing());
        assertEquals("23金豆", text(page, R.id.textView_resourceDetails_pay));

        click(page.findViewById(R.id.textView_resource_details_toPay));
        ShadowActivity.IntentForResult forResult = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(OrderActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // The tip page stays open, waiting for the order page's result.
        assertFalse(page.isFinishing());
        OrderActivity order = launch(OrderActivity.class, forResult.intent);
        assertEquals("23金豆", text(order, R.id.textView_total_price));
        // 30 covers 23, so the shortfall panel stays hidden and paying needs no recharge.
        assertEquals("30金豆", text(order, R.id.textView_account_balance));
        assertFalse(shown(order, R.id.linearLayout_balance_insufficient));

        click(order.findViewById(R.id.button_topay));
        StandIns.settle();
        assertTrue(order.isFinishing());
        // The order page finishes with result code 8193, which is handed back to the tip page
        // below.
        assertEquals(8193, shadowOf(order).getResultCode());
        // 30 - 23 leaves 7 on both the server row and the app's stored user, and the used coupon's
        // status turns to 1.
        assertEquals(7, user.getInt("vc_balance"));
        assertEquals(7, UserManager.getInstence().getUserInfo().getVc_balance());
        assertEquals(1, five.getInt("status"));

        // The two screens were launched separately, so the order page's result code and intent are
        // handed to the tip page by hand with the original request intent.
        shadowOf(page).receiveResult(forResult.intent, 8193, shadowOf(order).getResultIntent());
        StandIns.settle();
        // Laid out again so the unlocked content panel and the hidden pay bar are measured and
        // read as they now stand.
        layout(page.getWindow().getDecorView());
        assertTrue(shown(page, R.id.relativeLayout_resourceDetails_recommendShow));
        assertFalse(shown(page, R.id.relativeLayout_resourceDetails_pay));
        assertTrue(text(page, R.id.textView_resourceDetails_recommendContent).startsWith("国安近六个主场五胜一平"));
        // with the new-tip switch on, the bought tip's match is followed
        assertNotNull(find("match_follows", user, "match_num", "2712007"));
    }

    @Test
    public void theServerKeepsTheTipLockedWhenCoinsFallShortAndOnlyUsableCouponsArePicked() throws Exception {
        JSONObject user = signIn("13600001003", 30);
        coupon(user, "5", 0, 0);
        coupon(user, "10", 1, 50);
        // The server row drops to 10 after the app stored the user with 30, so the page still
        // offers the buy while the server holds too few coins for 28.
        user.put("vc_balance", 10); // spent elsewhere: the app still shows 30
        ResourceDetailsActivity page = openTip(4);

        click(page.findViewById(R.id.relativeLayout_resourceDetails_pay_xiala));
        View sheet = CouponDialog.dialog.getWindow().getDecorView();
        layout(sheet);
        RecyclerView list = sheet.findViewById(R.id.recyclerView_available_coupons);
        // Row 1, the coupon needing 50, cannot be used at 28, so tapping it leaves the sheet open.
        click(list.getChildAt(1));
        assertTrue(CouponDialog.dialog.isShowing());
        // Choosing no coupon closes the sheet and restores the full 28.
        click(sheet.findViewById(R.id.relativeLayout_do_not_usercoupons));
        assertFalse(CouponDialog.dialog.isShowing());
        assertEquals("28金豆", text(page, R.id.textView_resourceDetails_pay));

        click(page.findViewById(R.id.textView_resource_details_toPay));
        OrderActivity order = launch(OrderActivity.class, shadowOf(page).getNextStartedActivityForResult().intent);
        // With no coupon chosen, the order intent carries no resource_discount extra.
        assertNull(order.getIntent().getSerializableExtra("resource_discount"));
        click(order.findViewById(R.id.button_topay));
        StandIns.settle();
        // 10 is below 28, so the server refuses: no order row, the balance stays 10, and the order
        // page stays open.
        assertFalse(order.isFinishing());
        assertEquals(10, user.getInt("vc_balance"));
        assertNull(find("orders", user, "resource_id", 4));

        // A fresh page asks the server again and is still locked.
        ResourceDetailsActivity again = openTip(4);
        assertTrue(shown(again, R.id.relativeLayout_resourceDetails_recommendUnShow));
        assertFalse(shown(again, R.id.relativeLayout_resourceDetails_recommendShow));
    }

    @Test
    public void signedOutBuyAsksToSignInAndTheSwitchAndReportCheckTheirInput() throws Exception {
        // Notifications are turned off before the page opens, so the new-tip switch starts
        // unchecked.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        ResourceDetailsActivity page = openTip(4);
        // signed out: the price shown without coupons, and buying opens no order
        assertEquals("28金豆", text(page, R.id.textView_resourceDetails_pay));
        click(page.findViewById(R.id.textView_resource_details_toPay));
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Only the sign-in screen is started; no order page follows it.
        assertNull(shadowOf(page).getNextStartedActivity());

        // notifications off: turning the switch on asks for the permission instead
        assertFalse(page.switch_resource_details_payFocusMatch_tip.isChecked());
        // Turning the switch on while notifications are off is undone, and the permission dialog
        // opens instead.
        page.switch_resource_details_payFocusMatch_tip.setChecked(true);
        assertFalse(page.switch_resource_details_payFocusMatch_tip.isChecked());
        assertTrue(PushPermissionDialog.dialog.isShowing());
        click(PushPermissionDialog.dialog.findViewById(R.id.textView_open_expert_notification));
        // The settings intent is started from the application, so it is read from the
        // application's shadow, not the page's.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());

        // an empty report is refused before it is sent
        signIn("13600001004", 0);
        Intent report = new Intent(RuntimeEnvironment.getApplication(), ResourceFeedbackActivity.class)
                .putExtra("resource_id", 4).putExtra("resource_title", "中超：国安主场不败");
        ResourceFeedbackActivity feedback = launch(ResourceFeedbackActivity.class, report);
        click(feedback.findViewById(R.id.button_feedback_submit));
        StandIns.settle();
        assertEquals("请输入举报内容", lastToast());
        assertFalse(feedback.isFinishing());

        // a tip that does not exist leaves the page empty
        ResourceDetailsActivity missing = openTip(999);
        assertEquals("", text(missing, R.id.textView_resourceDetails_title));
    }

    /** The row of a stand-in table belonging to the user whose key holds value, or null. */
    static JSONObject find(String table, JSONObject user, String key, Object value) {
        // Returns the first matching row only; value is compared as a string against optString, so
        // 5 and "5" both match, and a missing key reads as an empty string.
        for (JSONObject row : ApiStandIn.table(table)) {
            if (row.optInt("user_id") == user.optInt("user_id") && String.valueOf(value).equals(row.optString(key))) return row;
        }
        return null;
    }
}
