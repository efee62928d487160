/*
 * Shows a medium, non-cancelable dialog asking the user to turn on notifications, with an open
 * button and a close icon. Each tap reports to a PushPermissionListener and then dismisses the
 * dialog. Analytics events mark both the showing of the dialog and taps on the open button. One
 * shared instance holds the listener, and the static dialog holds the latest dialog built.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.Analytics;
import app.common2.ResourceIds;

public class PushPermissionDialog {
    public static Dialog dialog;
    private Context context;
    private PushPermissionListener listener;

    /**
     * Both handlers dismiss the static dialog even when no listener is set; the open-button
     * analytics event is sent only when a listener exists.
     */
    private View createView(final Context context){
        View view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutRes("dialog_message_notification_match", context),null);
        ImageView imageView = view.findViewById(ResourceIds.getIdRes("imageView_notification_expert_close", context));
        TextView textView = view.findViewById(ResourceIds.getIdRes("textView_open_expert_notification", context));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
                dialog.dismiss();
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Analytics.onEvent(context, "push_permission_start_click",null);
                    listener.onConfirm();
                }
                dialog.dismiss();
            }
        });
        return view;
    }

    /**
     * Logs the start event on every call and builds a new dialog each time, replacing the static
     * reference.
     */
    public void showDialog(final Context context, PushPermissionListener listener) {
        this.context = context;
        this.listener = listener;
        Analytics.onEvent(context,"push_permission_start",null);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        View view = createView(context);
        if (view != null) {
            builder.setCustomView(view);
            dialog = builder.createMediumDialog();
            dialog.setCancelable(false);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public interface PushPermissionListener{
        void onConfirm();
        void cancel();
    }

    /**
     * Holder idiom: the single instance is created when this method first loads
     * PushPermissionHolder.
     */
    public static PushPermissionDialog getInstance(){
        return PushPermissionHolder.INSTANCE;
    }
    public static class PushPermissionHolder{
        public static final PushPermissionDialog INSTANCE = new PushPermissionDialog();
    }
}
