package app.common2;

import android.content.Context;

import app.account.AccountUtils;

public class AppGuard {

    /**
     * Both methods ignore context and only delegate to AccountUtils.
     */
    public static void reset(Context context) {
        AccountUtils.b();
    }

    public static boolean isAvailable(Context context) {
        return AccountUtils.d();
    }
}
