/*
 * Shows a small popup near the top of the screen telling how many new items are available, and
 * runs a callback when it is tapped. The view, popup and callback sit in static fields and are
 * reused until a call comes from a different context.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;

public class NewResourcePopup {//有新方案通知弹框
    static View contentView;
    private static PopupWindow popupWindow;
    private static NewResourceCallback callback;

    public static void showPopup(Context context, View anchorView, int count, NewResourceCallback newResourceCallback) {
        callback = newResourceCallback;
        // A view inflated for another context is discarded, and any popup showing it is closed
        // first, so the popup always belongs to the caller's window.
        if (contentView == null || contentView.getContext() != context) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_newresource, null);
            // Forces a new PopupWindow around the freshly inflated view.
            popupWindow = null;
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
        }
        TextView textView = contentView.findViewById(R.id.textView_tips_newResource);
        textView.setText("查看" + count + "条新方案");
        // Reads the static callback when tapped, so the callback from the latest showPopup call
        // runs.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onClick();
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Placed at the top, centred horizontally, and pushed down by the dp_160 dimension;
        // anchorView only supplies the window and resources.
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) (anchorView.getResources().getDimension(R.dimen.dp_160)));
    }

    public interface NewResourceCallback {
        void onClick();
    }
}
