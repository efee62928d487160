/*
 * Shows a customer-service modal built from the dialog_customer_service layout, which ResourceIds
 * resolves by name. One shared instance is reached through getInstance. Each show inflates a fresh
 * view, wraps it in a square CommonDialog and stores the dialog in the static dialog field, which
 * the close button later dismisses. The dialog can be cancelled with the back key or a touch
 * outside.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.common2.ResourceIds;

import app.dialog.CommonDialog;

public class CustomerServiceDialog {

    private Context context;

    /**
     * Static and replaced on each show, so the close listener dismisses whichever dialog was
     * created most recently.
     */
    public static Dialog dialog;

    public static class CustomerServiceHolder {
        /**
         * Created when CustomerServiceHolder is first touched, which happens on the first
         * getInstance call.
         */
        public static final CustomerServiceDialog instance = new CustomerServiceDialog();
    }

    public static CustomerServiceDialog getInstance() {
        return CustomerServiceDialog.CustomerServiceHolder.instance;
    }

    public void show(Context context) {
        this.context = context;
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        View view = createView(context);
        if (view != null) {
            builder.setCustomView(view);
            dialog = builder.createSquareDialog();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutRes("dialog_customer_service", context), null);

        TextView tvWechat = view.findViewById(ResourceIds.getIdRes("textView_customer_service_wechat", context));

        view.findViewById(ResourceIds.getIdRes("btn_close", context)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return view;
    }

}
