/*
 * Shows a medium, non-cancelable dialog containing a coupon image and a close icon, and passes the
 * coupon to a listener when either one is tapped. Layout and view ids are looked up by name
 * through ResourceIds. One shared instance holds the context, listener and coupon, while the
 * static dialog, also returned by getDialog, keeps only the latest dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.callatra.qiudashitiyu.bean.OnlinePackageCouponResultBean;

import app.common2.DebugLog;
import app.common2.ImageLoader;
import app.common2.ResourceIds;

public class OnlinePackageCouponDialog implements DialogInterface.OnDismissListener {
    public static Dialog dialog;
    private Context context;
    private OnlinePackageCouponListener listener;
    private OnlinePackageCouponResultBean.OnlinePackageCoupon coupon;

    /**
     * Reads coupon and listener from the fields, so showDialog must set them before calling this.
     * Neither click handler dismisses the dialog; it stays open until something calls dismiss on
     * the static dialog.
     */
    private View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutRes("dialog_coupon_online_package", context), null);
        ImageView imageView = view.findViewById(ResourceIds.getIdRes("imageView_onlinePackage_dialog", context));
        ImageView close = view.findViewById(ResourceIds.getIdRes("imageView_onlinePackage_close_dialog", context));
        ImageLoader.loadImage(context, coupon.getImg(), imageView);
        Glide.with(context).load(coupon.getImg()).into(imageView);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick(coupon);
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(coupon);
                }
            }
        });
        return view;
    }

    /**
     * Stores the arguments first because createView and its handlers read them from the fields.
     */
    public void showDialog(final Context context, OnlinePackageCouponResultBean.OnlinePackageCoupon coupon, OnlinePackageCouponListener listener) {
        this.context = context;
        this.listener = listener;
        this.coupon = coupon;
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        View view = createView(context);
        if (view != null) {
            builder.setCustomView(view);
            // Closes a coupon dialog that is still showing before the static reference is
            // replaced, so at most one is left open by this method.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = builder.createMediumDialog();
            dialog.setCancelable(false);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Gives outside code the dialog to dismiss, since the dialog cannot be cancelled and its own
     * handlers never close it.
     */
    public static Dialog getDialog() {
        return dialog;
    }

    public static class OnlinePackageHolder {
        public static final OnlinePackageCouponDialog INSTANCE = new OnlinePackageCouponDialog();
    }

    public static OnlinePackageCouponDialog getInstance() {
        return OnlinePackageHolder.INSTANCE;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        DebugLog.logInfo("onDismiss");
    }

    public interface OnlinePackageCouponListener {
        void onCloseClick(OnlinePackageCouponResultBean.OnlinePackageCoupon coupon);

        void onImageClick(OnlinePackageCouponResultBean.OnlinePackageCoupon coupon);
    }
}
