/*
 * Toast helpers that share the public enabled switch, except showCenterToast, which always shows
 * its custom centered toast. show, showError and logWarning just forward to other helpers, so
 * showError is not gated either.
 */
package app.common2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.callatra.haoliaotiyu.R;

public class ToastUtils {

    /**
     * Public and mutable: setting it false silences every helper except showCenterToast and
     * showError.
     */
    public static boolean enabled = true;

    /**
     * These context-free variants rely on Utils.getApp() for their context.
     */
    public static void showLongToast(CharSequence text) {
        if (enabled) {
            Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show();
        }
    }

    public static void showShortToast(CharSequence text) {
        if (enabled) {
            Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * flag is passed straight through as the Toast duration, so it is expected to be LENGTH_SHORT
     * or LENGTH_LONG.
     */
    public static void showToast(Context context, CharSequence text, int flag) {
        if (enabled) {
            Toast.makeText(context, text, flag).show();
        }
    }
    public static void showToastWithContext(Context context, CharSequence text ) {
        if (enabled) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
    public static void show(Context context, CharSequence text) {
        showToastWithContext(context, text);
    }

    public static void showError(Context context, String msg) {
        showCenterToast(context, msg);
    }

    public static void logWarning(CharSequence text) {
        showShortToast(text);
    }

    public static void showCenterToast(Context context, String msg) {
        Toast toast = new Toast(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.custom_center_toast, null);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_tips);
        // If the layout lacks tv_tips, the toast still shows, just without the message.
        if (tv_msg != null) {
            tv_msg.setText(msg);
        }
        toast.setView(view);
        //延迟时长
        toast.setDuration(Toast.LENGTH_SHORT);
        // 17 is Gravity.CENTER, so the toast appears mid-screen with no x or y offset.
        toast.setGravity(17, 0, 0);
        toast.show();
    }

}
