/*
 * Checks the first start of NewMainActivity: its seven tabs and the consent dialog, which the test
 * reads from the static ServicePrivacyDialog.dialog field. Agreeing closes the dialog, stores
 * privacy_policy in the "sp_other_info" store and lets the main screen start
 * WebSocketClientService. Refusing closes the dialog and finishes the activity, with the flag left
 * false. The dialog text carries two clickable spans that open WebViewActivity with a type extra.
 */
package com.callatra.qiudashitiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.activity.WebViewActivity;
import com.callatra.qiudashitiyu.websocket.WebSocketClientService;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ServicePrivacyDialog;
import standin.StandIns;

/** The start, the first-start consent and the two linked documents. */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {

    @Before
    public void up() {
        StandIns.up();
    }

    @Test
    public void firstStartAsksConsentAndAgreeingStoresIt() {
        // The runner builds the app's own BaseApplication, so its start-up runs before the
        // activity.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Idling runs work posted during start-up before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabLayout_main);
        assertEquals(7, tabs.getTabCount());
        assertEquals("比分", tabs.getTabAt(0).getText().toString());

        Dialog dialog = ServicePrivacyDialog.dialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.textView_service_privacy_confirm).performClick();
        assertFalse(dialog.isShowing());
        // The raw stored flag and UserManager's reading of it must agree.
        assertTrue(SPUtils.getInstance("sp_other_info").getBoolean("privacy_policy"));
        assertTrue(UserManager.getInstence().isAgreedPrivacyPolicy());
        assertFalse(activity.isFinishing());

        // once the main screen is up, a resumed screen wakes the socket service
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WebSocketClientService.class.getName(), service.getComponent().getClassName());

        // the next start does not ask again
        Robolectric.buildActivity(NewMainActivity.class).setup();
        // The static field still holds the first dialog and that dialog stays hidden, so the
        // second start asked nothing.
        assertSame(dialog, ServicePrivacyDialog.dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void linksOpenTheirDocumentsAndRefusingClosesTheApp() {
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        Dialog dialog = ServicePrivacyDialog.dialog;
        TextView content = dialog.findViewById(R.id.textView_service_privacy_content);
        // Collects spans over the whole text; there must be exactly two links.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The default is 0, so a missing extra fails; 2 is the type the user agreement opens with.
        assertEquals(2, opened.getIntExtra("type", 0));
        WebViewActivity document = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        assertEquals("用户协议", document.mainTitle.getText().toString());
        // The eight characters at offsets 21 to 28 are the linked name in the dialog text.
        assertEquals("星河体育用户协议", content.getText().subSequence(21, 29).toString());

        dialog.findViewById(R.id.textView_exit_app).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // getBoolean defaults to false, so this holds whether refusing stored false or stored
        // nothing.
        assertFalse(SPUtils.getInstance("sp_other_info").getBoolean("privacy_policy"));
    }
}
