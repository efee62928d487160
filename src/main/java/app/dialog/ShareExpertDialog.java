/*
 * Shows a full-width, cancelable dialog that previews a bitmap and offers to share it to a WeChat
 * chat or timeline, save it to storage, or cancel. show stores context, bitmap and callback in
 * fields, builds the view from them and registers this object as the dismiss listener. Each share
 * or save click logs an analytics event. A completed share or save then reports to ShareCallback
 * and dismisses. Every dismissal, including cancel and back press, recycles the bitmap, so the
 * caller must not draw or reuse it afterwards.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.callatra.haoliaotiyu.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import analytics.Analytics;
import app.config.AppConfig;
import share.ShareUtils;
import util.BitmapUtils;
import app.common2.DebugLog;
import app.common2.PermissionRequester;
import app.common2.ResourceIds;
import app.common2.ToastUtils;

public class ShareExpertDialog implements DialogInterface.OnDismissListener{

    public Dialog dialog;

    /**
     * Owned by the dialog once show is called, because onDismiss recycles it.
     */
    private Bitmap bitmap;
    private Context context;

    private ShareCallback callback;

    public interface ShareCallback{
        void onShared();
    }

    private View initView(Context context) {
        View view;
        view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutRes("layout_share_expert", context), null);
        ImageView expertBitmapImg = view.findViewById(ResourceIds.getIdRes("imageView_share_bitmap", context));
        TextView cancelTextView = view.findViewById(ResourceIds.getIdRes("textView_share_expert_cancel", context));
        LinearLayout saveImageLinearLayout = view.findViewById(ResourceIds.getIdRes("linearLayout_share_expert_save", context));
        LinearLayout shareWxLinearLayout = view.findViewById(ResourceIds.getIdRes("linearLayout_share_expert_session", context));
        LinearLayout shareTimeLineLinearLayout = view.findViewById(ResourceIds.getIdRes("linearLayout_share_expert_timeline", context));

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        expertBitmapImg.setImageBitmap(bitmap);

        shareWxLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent(context, "Screenshot sharing", null);
                // The bitmap is handed to the share call before dismiss, because the dismiss
                // listener recycles it.
                ShareUtils.shareImage(bitmap, SendMessageToWX.Req.WXSceneSession);

                if (callback != null){
                    callback.onShared();
                }

                dialog.dismiss();
            }
        });


        shareTimeLineLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent(context, "Screenshot sharing", null);
                ShareUtils.shareImage(bitmap, SendMessageToWX.Req.WXSceneTimeline);

                if (callback != null){
                    callback.onShared();
                }

                dialog.dismiss();
            }
        });

        saveImageLinearLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                Analytics.logEvent(context, "Screenshot sharing", null);
                // From API 23, saving first asks for storage permission. On denial a toast is
                // shown and the dialog stays open. Older versions save at once.
                if (Build.VERSION.SDK_INT >= 23) {
                    // context is cast to FragmentActivity here and to Activity for saving, so show
                    // must be given an activity context.
                    PermissionRequester.requestPermissions((FragmentActivity) context, AppConfig.storagePermissions, context.getResources().getString(R.string.write_instructions), new PermissionRequester.PermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (granted) {
                                BitmapUtils.saveBitmap(bitmap, (Activity) context);
                                if (callback != null){
                                    callback.onShared();
                                }
                                ToastUtils.showToastWithContext(context, "保存成功");
                                dialog.dismiss();
                            } else {
                                ToastUtils.showToastWithContext(context, "请前往系统设置打开权限后使用");
                            }
                        }
                    });

                }else {
                    BitmapUtils.saveBitmap(bitmap, (Activity) context);
                    if (callback != null){
                        callback.onShared();
                    }
                    ToastUtils.showToastWithContext(context, "保存成功");
                    dialog.dismiss();
                }

            }
        });


        return view;
    }


    public void show(Context context, Bitmap bitmap, ShareCallback callback) {
        this.context = context;
        this.bitmap = bitmap;
        // bitmap must be non-null, since toString is called on it for this log before any other
        // use.
        DebugLog.logInfo("TEST share="+bitmap.toString());
        this.callback = callback;
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        View centerView = initView(context);

        if (centerView != null) {
            builder.setCustomView(centerView);
            dialog = builder.createFullWidthDialog();
            // Back press and outside taps also dismiss the dialog and so also recycle the bitmap.
            dialog.setCancelable(true);
            dialog.setOnDismissListener(this);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        recycleBitmap();
    }

    /**
     * Bitmap.recycle does nothing on a bitmap that is already recycled.
     */
    private void recycleBitmap(){
        if (bitmap != null){
            bitmap.recycle();
        }
    }
}
