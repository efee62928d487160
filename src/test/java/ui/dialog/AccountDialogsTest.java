/*
 * Robolectric tests of three dialogs: customer service, account removal and the sign-in reward,
 * each shown on a plain Activity. Each dialog class keeps its current Dialog in a static field
 * named dialog, which the tests read after show() to click buttons and read texts. The removal
 * dialog's countdown is driven by advancing the main looper's clock.
 */
package ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.mine.bean.SignListResultBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

/** The account dialogs: customer service, removing the account, the sign-in reward. */
@RunWith(RobolectricTestRunner.class)
public class AccountDialogsTest {

    private Activity activity;

    @Before
    public void up() {
        StandIns.up();
        // A bare Activity is enough as the host window for the dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void eachAccountDialogShowsAndCloses() {
        CustomerServiceDialog.getInstance().show(activity);
        Dialog service = CustomerServiceDialog.dialog;
        assertTrue(service.isShowing());
        service.findViewById(R.id.btn_close).performClick();
        assertFalse(service.isShowing());

        // The first record is today's sign-in and the second tomorrow's: reward_type 1 shows "+"
        // and the coin count, reward_type 2 shows the package name.
        SignSuccessDialog.getInstance().show(activity, sign("{\"day\":3,\"reward_type\":1,\"reward\":10}"),
                sign("{\"day\":4,\"reward_type\":2,\"package_name\":\"满50减10券\"}"));
        Dialog signed = SignSuccessDialog.dialog;
        assertEquals("3", text(signed, R.id.textView_signsuccess_day));
        assertEquals("+10", text(signed, R.id.textView_signsuccess_plus));
        assertEquals("明日连续签到您将获得满50减10券", text(signed, R.id.textView_signsuccess_content));
        signed.findViewById(R.id.textView_signsuccess_confirm).performClick();
        assertFalse(signed.isShowing());

        // Collects which listener callback ran, in order, so each flow can assert exactly one
        // answer.
        List<String> answers = new ArrayList<>();
        RemoveAccountDialog.getInstance().show(activity, listener(answers));
        RemoveAccountDialog.dialog.findViewById(R.id.button_cancel).performClick();
        assertFalse(RemoveAccountDialog.dialog.isShowing());
        assertEquals(List.of("cancel"), answers);
    }

    @Test
    public void removalUnlocksAfterItsCountdownAndRewardsPickTheirText() {
        List<String> answers = new ArrayList<>();
        RemoveAccountDialog.getInstance().show(activity, listener(answers));
        Button confirm = RemoveAccountDialog.dialog.findViewById(R.id.button_confirm);
        // The confirm button starts at 5 seconds and disabled.
        assertEquals("注销（5s）", confirm.getText().toString());
        assertFalse(confirm.isEnabled());
        // Four seconds of main-looper time take the label from 5s to 1s while it stays disabled;
        // one more second gives the plain label and enables it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("注销（1s）", confirm.getText().toString());
        assertFalse(confirm.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("注销", confirm.getText().toString());
        assertTrue(confirm.isEnabled());
        // The click after the countdown calls onConfirm once and closes the dialog.
        confirm.performClick();
        assertEquals(List.of("confirm"), answers);
        assertFalse(RemoveAccountDialog.dialog.isShowing());

        // a package today and coins tomorrow: the other two texts
        SignSuccessDialog.getInstance().show(activity, sign("{\"day\":1,\"reward_type\":2,\"package_name\":\"新人券\"}"),
                sign("{\"day\":2,\"reward_type\":1,\"reward\":20}"));
        // Today's package shows as "+" and its name; tomorrow's coins read as the count followed
        // by 金币.
        assertEquals("+新人券", text(SignSuccessDialog.dialog, R.id.textView_signsuccess_plus));
        assertEquals("明日连续签到您将获得20金币", text(SignSuccessDialog.dialog, R.id.textView_signsuccess_content));
    }

    /**
     * Gson fills only the fields present in the JSON, so unset fields keep their defaults.
     */
    private static SignListResultBean.SignListResult sign(String json) {
        return GsonUtils.fromJson(json, SignListResultBean.SignListResult.class);
    }

    private static RemoveAccountDialog.ConfirmListener listener(List<String> answers) {
        return new RemoveAccountDialog.ConfirmListener() {
            public void onConfirm() { answers.add("confirm"); }
            public void cancel() { answers.add("cancel"); }
        };
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
