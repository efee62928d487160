/*
 * Decides whether to show notification prompts, throttled by timestamps kept in the sp_other_info
 * preferences. Each public method first returns when AppGuard.isAvailable is true, then checks its
 * due test. It then shows a dialog whose confirm or open action calls AppGuard.reset, while
 * cancelling does nothing. The two expert prompts share one daily timestamp, and the match prompt
 * keeps its own weekly one.
 */
package app.common;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

import java.util.Calendar;

import app.common2.AppGuard;

import app.dialog.ExpertNotificationManager;
import app.dialog.PushPermissionDialog;

public class NotificationHelper {
    /**
     * Compares only the day of year of now and of the saved time, and saves now on every call, so
     * a second call on the same day returns false.
     */
    private static boolean isExpertNotificationDue() {
        Calendar c = Calendar.getInstance();
        int currentDay = c.get(Calendar.DAY_OF_YEAR);

        long todayMillis = c.getTimeInMillis();
        long saveTimes = SPUtils.getInstance("sp_other_info").getLong("expert_notification");
        c.setTimeInMillis(saveTimes);
        int saveDay = c.get(Calendar.DAY_OF_YEAR);
        SPUtils.getInstance("sp_other_info").put("expert_notification", todayMillis);

        if (saveDay != currentDay) {
            return true;
        }
        return false;
    }

    private static boolean isMatchNotificationDue() {
        Calendar c = Calendar.getInstance();
        int currentDay = c.get(Calendar.DAY_OF_YEAR);
        int currentYear = c.get(Calendar.YEAR);

        long todayMillis = c.getTimeInMillis();
        long saveTimes = SPUtils.getInstance("sp_other_info").getLong("match_notification");
        c.setTimeInMillis(saveTimes);
        int saveDay = c.get(Calendar.DAY_OF_YEAR);
        // Days since the saved date, counted across a change of year
        int passedDays = currentDay - saveDay + (currentYear - c.get(Calendar.YEAR)) * c.getActualMaximum(Calendar.DAY_OF_YEAR);

        // Saved on day 362 of a 365-day year and checked on day 5 of the next: 5 - 362 + 365 = 8,
        // which is over 7, so the prompt is due; the time is saved only in that case.
        if (passedDays > 7) {
            SPUtils.getInstance("sp_other_info").put("match_notification", todayMillis);
            return true;
        }
        return false;
    }

    public static void notifyExpertOnce(Context context) {
        // Because || stops at the first true test, the timestamp is not touched when
        // AppGuard.isAvailable returns true.
        if (AppGuard.isAvailable(context) || !isExpertNotificationDue()) return;

        ExpertNotificationManager.getInstance().show(context, new ExpertNotificationManager.ExpertNotificationCallback() {
            @Override
            public void onOpen() {
                AppGuard.reset(context);
            }

            @Override
            public void cancel() {

            }
        });
    }

    public static void notifyExpertDaily(Context context) {
        if (AppGuard.isAvailable(context) || !isExpertNotificationDue()) return;

        PushPermissionDialog.getInstance().showDialog(context, new PushPermissionDialog.PushPermissionListener() {
            @Override
            public void onConfirm() {
                AppGuard.reset(context);
            }

            @Override
            public void cancel() {

            }
        });
    }

    public static void notifyMatchWeekly(Context context) {
        if (AppGuard.isAvailable(context) || !isMatchNotificationDue()) return;

        PushPermissionDialog.getInstance().showDialog(context, new PushPermissionDialog.PushPermissionListener() {
            @Override
            public void onConfirm() {
                AppGuard.reset(context);
            }

            @Override
            public void cancel() {

            }
        });
    }
}
