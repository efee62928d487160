/*
 * Every public method ends in launch. launch first checks the sign-in rule, then starts the screen
 * in one of three ways, depending on the context and the request code. The Bundle and Intent
 * overloads differ only in where the extras come from.
 */
package app.common2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.callatra.qiudashitiyu.bean.UserManager;

import app.dialog.LoginManager;

/**
 * Opens a screen, with extras from a Bundle or an Intent; needLogin marks a screen of a signed-in
 * user (an order, a report), which a signed-out user is asked to sign in for instead. The other method names are the same call under the names its callers use.
 */
public class ActivityNavigator {

    public static void start(Context context, Class<?> cls, boolean needLogin) {
        start(context, cls, (Bundle) null, needLogin);
    }

    public static void start(Context context, Class<?> cls, Bundle bundle, boolean needLogin) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // -1 marks a plain start that returns no result.
        launch(context, intent, -1, needLogin);
    }

    public static void start(Context context, Class<?> cls, Intent extras, boolean needLogin) {
        // The copy keeps the caller's extras, action and flags and leaves the caller's Intent as
        // it was; setClass then points it at cls.
        Intent intent = new Intent(extras);
        intent.setClass(context, cls);
        launch(context, intent, -1, needLogin);
    }

    /**
     * The result comes back to this activity's onActivityResult, unless the screen needs sign-in
     * and the user is signed out.
     */
    public static void openForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode, boolean needLogin) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        launch(activity, intent, requestCode, needLogin);
    }

    private static void launch(Context context, Intent intent, int requestCode, boolean needLogin) {
        // A signed-out user gets the sign-in flow instead, and this call does not open the
        // requested screen.
        if (needLogin && !UserManager.getInstence().userIsLogin()) {
            LoginManager.getInstance().init(context);
            return;
        }
        if (context instanceof Activity) {
            // Only a non-negative request code asks for a result, so openForResult with a negative
            // code behaves like start.
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            // Starting an activity from a context that is not an activity, such as the
            // application, needs the new-task flag, or the system refuses the start.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void open(Context context, Class<?> cls, Bundle bundle, boolean needLogin) {
        start(context, cls, bundle, needLogin);
    }

    public static void navigateTo(Context context, Class<?> cls, boolean needLogin) {
        start(context, cls, needLogin);
    }

    public static void navigateTo(Context context, Class<?> cls, Bundle bundle, boolean needLogin) {
        start(context, cls, bundle, needLogin);
    }

    public static void startActivity(Context context, Class<?> cls, boolean needLogin) {
        start(context, cls, needLogin);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle, boolean needLogin) {
        start(context, cls, bundle, needLogin);
    }

    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle, boolean needLogin) {
        start(context, cls, bundle, needLogin);
    }

    public static void openActivity(Context context, Class<?> cls, boolean needLogin) {
        start(context, cls, needLogin);
    }

    public static void openActivityWithBundle(Context context, Class<?> cls, Bundle bundle, boolean needLogin) {
        start(context, cls, bundle, needLogin);
    }

    public static void openWithIntent(Context context, Class<?> cls, Intent intent, boolean needLogin) {
        start(context, cls, intent, needLogin);
    }
}
