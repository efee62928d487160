package account;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.umeng.message.PushAgent;

/**
 * The app's push set-up: whether the push SDK may run (privacy consent), its registration, the
 * registration id reported after sign-in, and the system switch for notifications.
 */
public class AccountUtils {

    private static boolean authorized = true;
    private static Context appContext;

    /** Without consent the push SDK is not registered. */
    public static void setAuthorized(Context context, boolean isAuthorized) {
        authorized = isAuthorized;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (authorized) {
            PushAgent.getInstance(appContext).register();
        }
    }

    public static String getRegistrationId(Context context) {
        return PushAgent.getInstance(context).getRegistrationId();
    }

    /** Whether the app's notifications are switched on in the system settings. */
    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(appContext).areNotificationsEnabled();
    }

    /** Opens the system settings page of the app's notifications. */
    public static void openNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, appContext.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }
}
