/*
 * Thin static wrappers that forward to AccountUtils for notification settings and ignore the
 * passed Context.
 */
package app.common2;

import android.content.Context;

import account.AccountUtils;

public class AppGuard {

    public static void reset(Context context) {
        AccountUtils.openNotificationSettings();
    }

    public static boolean isAvailable(Context context) {
        return AccountUtils.isNotificationEnabled();
    }
}
