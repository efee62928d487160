/*
 * Shows an account-removal confirmation whose confirm button carries a five-second countdown. show
 * resets countdown, inflates the view, which reads countdown for the first label, creates a
 * non-cancelable medium CommonDialog, posts the first tick and shows the dialog. Each tick
 * decrements the count and reposts itself until the count reaches 1, when the suffix is dropped
 * and the button is enabled. Cancel and confirm both forward to the ConfirmListener before
 * dismissing the static dialog.
 */
package ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.common2.ResourceIds;

import app.dialog.CommonDialog;

public class RemoveAccountDialog {

    private Context context;

    public static Dialog dialog;

    private int countdown;

    private ConfirmListener listener;

    Button confirmButton;

    public static class RemoveAccountHolder {
        public static final RemoveAccountDialog instance = new RemoveAccountDialog();
    }

    /**
     * The first call builds the instance and its Handler, and the no-argument Handler binds to the
     * Looper of that calling thread.
     */
    public static RemoveAccountDialog getInstance() {
        return RemoveAccountDialog.RemoveAccountHolder.instance;
    }

    public void show(Context context, ConfirmListener listener) {
        this.context = context;
        this.listener = listener;
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        // Must be set before createView, which writes the initial label from countdown, so the
        // label ends in 5s.
        countdown = 5;
        View view = createView(context);
        if (view != null) {
            builder.setCustomView(view);
            dialog = builder.createMediumDialog();
            // Not cancelable, so the back key cannot close the dialog and only the two buttons
            // dismiss it.
            dialog.setCancelable(false);
            if (!dialog.isShowing()) {
                // The message with what 1 arrives after 1000 ms and starts the loop in
                // handleMessage.
                handler.sendEmptyMessageDelayed(1, 1000);
                dialog.show();
            }
        }
    }

    private View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutRes("dialog_remove_account", context), null);

        confirmButton = view.findViewById(ResourceIds.getIdRes("button_confirm", context));
        Button btnCancel = view.findViewById(ResourceIds.getIdRes("button_cancel", context));

        confirmButton.setText("注销（" + countdown + "s）");

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
                // Drops the pending tick so the loop stops updating the button once the dialog is
                // gone.
                handler.removeMessages(1);
                dialog.dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismiss();
            }
        });

        return view;
    }


    // Counts the confirm button label down once per second until it reaches 1
    private Handler handler = new Handler() {

        // Trace: ticks at 1 s, 2 s, 3 s and 4 s step the label from 5s down to 1s, and the tick at
        // 5 s sees countdown 1 and ends the loop.
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Returns early if a tick arrives before createView has set confirmButton.
                if (confirmButton == null)
                    return;
                if (countdown == 1) {
                    confirmButton.setText("注销");
                    confirmButton.setEnabled(true);
                    // Clears every pending message and callback on this handler, not only what 1.
                    handler.removeCallbacksAndMessages(null);
                } else {
                    countdown--;
                    confirmButton.setText("注销（" + countdown + "s）");

                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    /**
     * Supplied by the caller of show: onConfirm fires from the confirm button and cancel from the
     * cancel button, each before the dialog is dismissed.
     */
    public interface ConfirmListener {

        void onConfirm();

        void cancel();

    }

}
