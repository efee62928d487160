/*
 * Shows a wide, cancelable dialog that previews a news bitmap, with buttons to share it to a
 * WeChat timeline or chat, or to close. show stores context and bitmap before initView reads them,
 * and registers the shared instance as the dismiss listener. Every dismissal recycles the bitmap.
 * For the dialog the static field still holds, it also clears that field and the context.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import analytics.Analytics;
import share.ShareUtils;
import app.common2.ResourceIds;

/**
 * 分享资讯
 */
public class ShareNewsDialog implements DialogInterface.OnDismissListener {

    /**
     * Static and reset to null in onDismiss when the dismissed dialog is the one it holds.
     */
    public static Dialog dialog;
    private Bitmap bitmap;
    private Context context;

    public void show(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        View view = initView(context);
        if (view != null) {
            builder.setCustomView(view);
            dialog = builder.createWideDialog();
            dialog.setCancelable(true);
            dialog.setOnDismissListener(this);
            if (!dialog.isShowing()) {
                dialog.show();
            }

        }
    }

    /**
     * The holder creates the one shared instance lazily on the first getInstance call.
     */
    public static class ShareNewsHolder {
        public static final ShareNewsDialog instance = new ShareNewsDialog();
    }

    public static ShareNewsDialog getInstance() {
        return ShareNewsHolder.instance;
    }


    private View initView(Context context) {
        View view;
        view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutRes("layout_share_news", context), null);
        ImageView share_bitmap = (ImageView) view.findViewById(ResourceIds.getIdRes("imageView_share_bitmap", context));
        TextView textView_share_timeline = (TextView) view.findViewById(ResourceIds.getIdRes("imageView_share_timeline", context));
        TextView textView_share_session = (TextView) view.findViewById(ResourceIds.getIdRes("imageView_share_session", context));
        ImageView imageView_share_close = (ImageView) view.findViewById(ResourceIds.getIdRes("imageView_share_close", context));
        imageView_share_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        share_bitmap.setImageBitmap(bitmap);

        textView_share_timeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent(context, "Screenshot sharing", null);
                // The bitmap is shared before dismiss, because dismissal recycles it.
                ShareUtils.shareImage(bitmap, SendMessageToWX.Req.WXSceneTimeline);
                dialog.dismiss();
            }
        });
        textView_share_session.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent(context, "Screenshot sharing", null);
                ShareUtils.shareImage(bitmap, SendMessageToWX.Req.WXSceneSession);
                dialog.dismiss();
            }
        });

        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        recycleBitmap();
        // The bitmap is recycled before this check in every case. Only the dialog the field still
        // holds clears the field and context, so an older dialog dismissed after a newer show
        // leaves the newer dialog referenced.
        if (ShareNewsDialog.dialog == dialog) {
            ShareNewsDialog.dialog = null;
            context = null;
        }
    }

    private void recycleBitmap(){
        if (bitmap != null){
            bitmap.recycle();
        }
    }
}
