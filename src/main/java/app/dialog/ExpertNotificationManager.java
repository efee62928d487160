/*
 * Shows a prompt offering to open expert notifications and logs an analytics event each time it is
 * shown. show stores the callback and builds a view whose close icon and open text each notify the
 * callback and then dismiss the static currentDialog. The view is displayed as a medium dialog
 * that neither back presses nor outside touches can cancel.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common2.ResourceIds;
import analytics.Analytics;

public class ExpertNotificationManager {
    public static Dialog currentDialog = null;
    private ExpertNotificationCallback listener;
    private Context context;

    public static class SingletonHolder {
        public static final ExpertNotificationManager instance = new ExpertNotificationManager();
    }

    private View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutRes("dialog_message_notification_expert", context), null);
        ImageView imageViewClose = (ImageView) view.findViewById(ResourceIds.getIdRes("imageView_notification_expert_close", context));
        TextView tvOpenNotification = (TextView) view.findViewById(ResourceIds.getIdRes("textView_open_expert_notification", context));

        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Callback first, then dismiss of the dialog currentDialog holds at click time.
                // Here the call is not wrapped in try/catch, so a null currentDialog throws, while
                // framework errors are still absorbed by CommonDialog.dismiss.
                if (listener != null) listener.cancel();
                currentDialog.dismiss();
            }
        });
        tvOpenNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onOpen();
                currentDialog.dismiss();
            }
        });

        return view;
    }

    public static ExpertNotificationManager getInstance() {
        return SingletonHolder.instance;
    }

    public void show(Context context, ExpertNotificationCallback listener) {
        this.context = context;
        this.listener = listener;
        // The event is logged before the view is built, so it is counted on every show call, even
        // one that later fails.
        Analytics.onEvent(context, "push_permission_expert", null);

        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        View view = createView(context);
        if (view == null) return;
        builder.setCustomView(view);
        currentDialog = builder.createMediumDialog();
        currentDialog.setCancelable(false);
        if (!currentDialog.isShowing()) {
            currentDialog.show();
        }
    }

    public interface ExpertNotificationCallback {
        void onOpen();
        void cancel();
    }
}
