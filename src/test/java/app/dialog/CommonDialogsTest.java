/*
 * Exercises the shared dialogs and popups by showing each on a plain activity, clicking one button
 * and checking that it closed. Every callback appends a tag to calls, and the final assertion
 * checks the whole sequence at once. Each callback must therefore fire exactly once and in the
 * order the dialogs were shown. The reminder test reads the dialogs through the static fields the
 * managers keep, resets those fields first, and steers NotificationHelper through the notification
 * shadow and values stored in SPUtils.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.common.NotificationHelper;
import standin.StandIns;

/** The common dialogs and popups that screens call, and NotificationHelper's reminders. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogsTest {

    private Activity activity;
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void up() {
        StandIns.up();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void eachDialogAndPopupAnswersItsButtons() {
        // Type 2 selects the two-button layout, so the type 1 layout is gone. Its confirm button
        // fires onConfirm and closes the dialog.
        CommonDialogManager.getInstance().show(activity, 2, "提示", "确定取消关注吗?", "取消", "确定", confirmOrCancel("manager"));
        Dialog dialog = CommonDialogManager.currentDialog;
        assertEquals("提示", text(dialog, R.id.textView_commonDialogView_title));
        assertEquals(View.GONE, dialog.findViewById(R.id.relativeLayout_commonDialogView_type_1).getVisibility());
        dialog.findViewById(R.id.button_type2_confirm).performClick();
        assertFalse(dialog.isShowing());

        new CommonDialog.Builder(activity).createConfirmDialog("请确认", "确定关闭直播吗?", new CommonDialog.ConfirmCallback() {
            public void onConfirm() { calls.add("confirm:confirm"); }
            public void onCancel() { calls.add("confirm:cancel"); }
        }).show();
        // getLatestDialog returns the dialog shown most recently, here the confirm dialog.
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_cancel).performClick();
        assertFalse(dialog.isShowing());

        // a tip dialog ignores back and closes through its button only
        new CommonDialog.Builder(activity).createTipDialog("关注成功", "新方案将第一时间通知您", () -> calls.add("tip")).show();
        dialog = ShadowDialog.getLatestDialog();
        // A cancelable dialog would close on back, so still showing means the tip dialog is not
        // cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button_confirm).performClick();
        assertFalse(dialog.isShowing());

        BottomListDialog.getInstance().show(activity, "选择", "取消", new String[]{"足球", "篮球"}, position -> calls.add("row " + position));
        dialog = BottomListDialog.getInstance().dialog;
        // The bottom list's rows exist only after its decor is measured and laid out.
        layout(dialog.getWindow().getDecorView());
        RecyclerView rows = dialog.findViewById(R.id.recyclerView_dialog_bottom);
        assertEquals(2, rows.getChildCount());
        assertEquals("篮球", ((TextView) rows.getChildAt(1).findViewById(R.id.textView_item_dialog_bottom_data)).getText().toString());
        // Clicking the second row reports position 1 and closes the dialog.
        rows.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());

        PushPermissionDialog.getInstance().showDialog(activity, new PushPermissionDialog.PushPermissionListener() {
            public void onConfirm() { calls.add("push:open"); }
            public void cancel() { calls.add("push:close"); }
        });
        // The open text fires onConfirm, giving push:open.
        PushPermissionDialog.dialog.findViewById(R.id.textView_open_expert_notification).performClick();
        assertFalse(PushPermissionDialog.dialog.isShowing());

        ExpertNotificationManager.getInstance().show(activity, new ExpertNotificationManager.ExpertNotificationCallback() {
            public void onOpen() { calls.add("expert:open"); }
            public void cancel() { calls.add("expert:close"); }
        });
        // The close icon fires cancel, giving expert:close.
        ExpertNotificationManager.currentDialog.findViewById(R.id.imageView_notification_expert_close).performClick();
        assertFalse(ExpertNotificationManager.currentDialog.isShowing());

        View anchor = activity.getWindow().getDecorView();
        new ChartSettingPopup().show(activity, anchor, pos -> calls.add("chart " + pos));
        // The popup is read back from the application shadow. Its report row reports position 0
        // and dismisses it.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.ll_report).performClick();
        assertFalse(popup.isShowing());

        assertEquals(List.of("manager:confirm", "confirm:cancel", "tip", "row 1", "push:open", "expert:close", "chart 0"), calls);
    }

    @Test
    public void remindersFollowTheirRules() {
        // Both managers keep their dialog in a static field that outlives a test. Clearing both
        // first is what lets the null checks below prove that no dialog was shown.
        ExpertNotificationManager.currentDialog = null;
        PushPermissionDialog.dialog = null;
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        View anchor = activity.getWindow().getDecorView();

        // the expert tip shows on the first two calls only, across launches
        for (int i = 0; i < 3; i++) ExpertTipPopup.showTip(activity, anchor);
        // Three calls leave the stored counter at 2, so it stops rising once the limit is reached.
        assertEquals(2, SPUtils.getInstance("sp_other_info").getInt("expert_detail_count"));

        // notifications on: no reminder at all
        shadowOf(manager).setNotificationsEnabled(true);
        // With notifications enabled, neither helper shows anything, and both static fields stay
        // null.
        NotificationHelper.notifyExpertOnce(activity);
        NotificationHelper.notifyMatchWeekly(activity);
        assertNull(ExpertNotificationManager.currentDialog);
        assertNull(PushPermissionDialog.dialog);

        // notifications off: the expert reminder once a day, opening it leads to the settings
        shadowOf(manager).setNotificationsEnabled(false);
        NotificationHelper.notifyExpertOnce(activity);
        Dialog expert = ExpertNotificationManager.currentDialog;
        assertTrue(expert.isShowing());
        expert.findViewById(R.id.textView_open_expert_notification).performClick();
        // The open button starts the app's notification settings screen; the intent is read back
        // from the application shadow.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        NotificationHelper.notifyExpertDaily(activity);
        // notifyExpertDaily leaves PushPermissionDialog's field empty.
        assertNull(PushPermissionDialog.dialog);

        // the match reminder: only after more than seven days since the last one
        SPUtils.getInstance("sp_other_info").put("match_notification", System.currentTimeMillis() - 3 * 86400000L);
        // The last match reminder is stored as epoch milliseconds. Three days back, 3 × 86400000
        // ms, is within the week, so nothing shows.
        NotificationHelper.notifyMatchWeekly(activity);
        assertNull(PushPermissionDialog.dialog);
        SPUtils.getInstance("sp_other_info").put("match_notification", System.currentTimeMillis() - 8 * 86400000L);
        // Eight days back is past seven days, so the dialog shows.
        NotificationHelper.notifyMatchWeekly(activity);
        Dialog match = PushPermissionDialog.dialog;
        assertTrue(match.isShowing());
        match.findViewById(R.id.imageView_notification_expert_close).performClick();
        assertFalse(match.isShowing());
        NotificationHelper.notifyMatchWeekly(activity);
        // A call straight after the dialog closed leaves the same dialog object in the field, so
        // no new dialog replaced it.
        assertSame(match, PushPermissionDialog.dialog);
    }

    /**
     * Tags each call with the given name and the method, e.g. manager:confirm.
     */
    private CommonDialogManager.DialogCallback confirmOrCancel(String name) {
        return new CommonDialogManager.DialogCallback() {
            public void onConfirm() { calls.add(name + ":confirm"); }
            public void cancel() { calls.add(name + ":cancel"); }
        };
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void layout(View view) {
        // An exact width of 1080 and a height of at most 1920 let the dialog take its content's
        // height. Idling the main looper runs the work posted during layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
