package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * The note shown at the top of the screen while the system asks for a permission, telling what
 * the permission is for (PermissionRequester opens it with d and closes it with a).
 */
public class FollowResourceAdapter {

    private static final FollowResourceAdapter INSTANCE = new FollowResourceAdapter();
    private Dialog dialog;

    public static FollowResourceAdapter b() {
        return INSTANCE;
    }

    /** Shows the note with the given text, replacing one still shown. */
    public void d(Activity activity, String title) {
        a();
        TextView textView = new TextView(activity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(title);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(textView);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
    }

    /** Closes the note, if one is shown. */
    public void a() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
