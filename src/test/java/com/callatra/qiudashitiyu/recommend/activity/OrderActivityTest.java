/*
 * Walks a coin shortfall from the tip page into OrderActivity and checks that a recharge order is
 * recorded in the ApiStandIn orders table while staying unpaid and adding no coins. Helpers are
 * borrowed from ResourceDetailsActivityTest, so screens opened here are tracked in its shared list
 * and closed by closeScreens after each test. PayTask.setTestResultStatus sets what Alipay
 * answers; it is reset to null afterwards so one test's answer cannot reach the next.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import static com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivityTest.click;
import static com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivityTest.find;
import static com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivityTest.lastToast;
import static com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivityTest.launch;
import static com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivityTest.openTip;
import static com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivityTest.shown;
import static com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivityTest.signIn;
import static com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivityTest.text;
import static com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.activity.WebViewActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.ApiStandIn;
import standin.StandIns;

/** A recharge for a tip the coins do not cover; the order is made and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Before
    public void up() {
        StandIns.up();
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
        UserManager.getInstence().cleanUserInfo();
    }

    @After
    public void unpaid() {
        // The null status is what makes the first test's Alipay payment fail, so it is restored
        // after every test.
        PayTask.setTestResultStatus(null);
        ResourceDetailsActivityTest.closeScreens();
    }

    /** Opens tip 5 (18 coins, no coupon) and its order page as the tip's pay button does. */
    private static Object[] orderTip5() {
        // Opens the tip, presses its pay button and launches OrderActivity from the intent the tip
        // started for a result; the array holds the tip page, that request and the order page, in
        // that order, and callers cast by index.
        ResourceDetailsActivity page = openTip(5);
        click(page.findViewById(R.id.textView_resource_details_toPay));
        ShadowActivity.IntentForResult forResult = shadowOf(page).getNextStartedActivityForResult();
        return new Object[]{page, forResult, launch(OrderActivity.class, forResult.intent)};
    }

    @Test
    public void rechargeMakesAnUnpaidOrderAndAddsNoCoins() throws Exception {
        // With 0 coins against an 18-coin tip, the balance-short panel shows and three recharge
        // tiers are offered.
        JSONObject user = signIn("13600002001", 0);
        OrderActivity order = (OrderActivity) orderTip5()[2];
        assertEquals("18金豆", text(order, R.id.textView_total_price));
        assertTrue(shown(order, R.id.linearLayout_balance_insufficient));
        RecyclerView tiers = order.findViewById(R.id.recyclerView_recharge);
        assertEquals(3, tiers.getChildCount());
        assertTrue(texts(tiers), texts(tiers).contains("￥18") && texts(tiers).contains("190"));

        click(order.findViewById(R.id.radioButton_pay_ali));
        // Picks the second of the three tiers; the order row later records config_id 2 for it.
        click(tiers.getChildAt(1));
        click(order.findViewById(R.id.button_topay));
        StandIns.settle();
        // With no test status set Alipay does not answer paid, so the failure toast shows, yet the
        // order row already exists with status 0 and the balance stays 0.
        assertEquals("支付失败", lastToast());
        JSONObject made = find("orders", user, "resource_id", 5);
        assertEquals(0, made.getInt("status"));
        assertEquals(2, made.getInt("config_id"));
        assertEquals(2, made.getInt("pay_type"));
        assertEquals(0, user.getInt("vc_balance"));
        assertFalse(order.isFinishing());

        // WeChat pay: the served SDK finds no WeChat app, so no order is made
        click(order.findViewById(R.id.radioButton_pay_wechat));
        click(order.findViewById(R.id.button_topay));
        StandIns.settle();
        assertEquals("您还未安装微信", lastToast());
        int orders = 0;
        for (JSONObject row : ApiStandIn.table("orders")) if (row.optInt("user_id") == user.getInt("user_id")) orders++;
        assertEquals(1, orders);

        TextView agreement = order.findViewById(R.id.textView_order_agreement);
        Spanned spanned = (Spanned) agreement.getText();
        for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            // Fires only the link whose span starts at character 7 of the agreement text; it is
            // expected to open WebViewActivity with type 3.
            if (spanned.getSpanStart(link) == 7) link.onClick(agreement);
        }
        Intent opened = shadowOf(order).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("type", 0));
    }

    @Test
    public void aPaidAnswerFromAlipayAloneUnlocksNothingAndTheAgreementMustBeAccepted() throws Exception {
        JSONObject user = signIn("13600002002", 0);
        Object[] opened = orderTip5();
        ResourceDetailsActivity page = (ResourceDetailsActivity) opened[0];
        OrderActivity order = (OrderActivity) opened[2];

        // With the agreement unchecked the pay button only toasts, so this user has no order row
        // at all.
        order.checkbox_order_agreement.setChecked(false);
        click(order.findViewById(R.id.button_topay));
        StandIns.settle();
        assertEquals("请先阅读并同意《星河金豆服务协议》", lastToast());
        assertTrue(ApiStandIn.table("orders").stream().noneMatch(o -> o.optInt("user_id") == user.optInt("user_id")));

        // the test's own hook makes Alipay answer paid; the API server never saw a payment
        PayTask.setTestResultStatus("9000");
        order.checkbox_order_agreement.setChecked(true);
        click(order.findViewById(R.id.radioButton_pay_ali));
        click(order.findViewById(R.id.button_topay));
        StandIns.settle();
        // Advances the main looper one second at a time, settling after each step, for at most
        // four rounds, and stops early once the order page finishes.
        for (int i = 0; i < 4 && !order.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            StandIns.settle();
        }
        // Although Alipay answered paid, the server row stays at status 0 and the balance at 0,
        // since nothing on the server marked the order paid.
        assertEquals(0, find("orders", user, "resource_id", 5).getInt("status"));
        assertEquals(0, user.getInt("vc_balance"));
        // the order page gives up after three unpaid answers; the tip page reloads and stays locked
        assertTrue(order.isFinishing());
        StandIns.settle();
        // The tip page is laid out again after the order page closes, so its reloaded state is
        // what gets checked: still locked, and the app's stored user still holds 0 coins.
        ResourceDetailsActivityTest.layout(page.getWindow().getDecorView());
        assertTrue(shown(page, R.id.relativeLayout_resourceDetails_recommendUnShow));
        assertFalse(shown(page, R.id.relativeLayout_resourceDetails_recommendShow));
        assertEquals(0, UserManager.getInstence().getUserInfo().getVc_balance());
    }
}
