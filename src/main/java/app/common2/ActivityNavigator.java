package app.common2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens a screen, with extras from a Bundle or an Intent; finish closes the calling activity
 * afterwards. The other method names are the same call under the names its callers use.
 */
public class ActivityNavigator {

    public static void start(Context context, Class<?> cls, boolean finish) {
        start(context, cls, (Bundle) null, finish);
    }

    public static void start(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        launch(context, intent, -1, finish);
    }

    public static void start(Context context, Class<?> cls, Intent extras, boolean finish) {
        Intent intent = new Intent(extras);
        intent.setClass(context, cls);
        launch(context, intent, -1, finish);
    }

    public static void openForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode, boolean finish) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        launch(activity, intent, requestCode, finish);
    }

    private static void launch(Context context, Intent intent, int requestCode, boolean finish) {
        if (context instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
            if (finish) {
                ((Activity) context).finish();
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void open(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        start(context, cls, bundle, finish);
    }

    public static void navigateTo(Context context, Class<?> cls, boolean finish) {
        start(context, cls, finish);
    }

    public static void navigateTo(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        start(context, cls, bundle, finish);
    }

    public static void startActivity(Context context, Class<?> cls, boolean finish) {
        start(context, cls, finish);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        start(context, cls, bundle, finish);
    }

    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        start(context, cls, bundle, finish);
    }

    public static void openActivity(Context context, Class<?> cls, boolean finish) {
        start(context, cls, finish);
    }

    public static void openActivityWithBundle(Context context, Class<?> cls, Bundle bundle, boolean finish) {
        start(context, cls, bundle, finish);
    }

    public static void openWithIntent(Context context, Class<?> cls, Intent intent, boolean finish) {
        start(context, cls, intent, finish);
    }
}
