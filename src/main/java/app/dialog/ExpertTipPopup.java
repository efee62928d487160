/*
 * Shows a bobbing tip under an anchor at most twice, counting the shows in the sp_other_info
 * preferences under expert_detail_count. Each allowed show raises the count before displaying
 * anything. It reuses a static view and window and runs a translation animation whose end closes
 * the tip.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;

import app.common2.DebugLog;

public class ExpertTipPopup {

    /**
     * Static, so one tip view and popup serve every caller; the view is inflated again whenever
     * a different context shows it.
     */
    static View tipView;
    private static PopupWindow tipPopup;



    public static void dismissTip() {
        if(tipPopup!=null){
            tipPopup.dismiss();
        }
    }
    public static void showTip(Context context, View anchorView) {
        // The count is stored in preferences, so once it reaches 2 this method does nothing for as
        // long as that value stays stored.
        int count = SPUtils.getInstance("sp_other_info").getInt("expert_detail_count");
        // 最多显示两次
        if (count < 2) {
            // Raised before showing, so a call counts even if the tip is closed at once.
            SPUtils.getInstance("sp_other_info").put("expert_detail_count", count + 1);
            if (tipView == null || tipView.getContext() != context) {
                if (tipPopup != null && tipPopup.isShowing()) {
                    tipPopup.dismiss();
                }
                tipView = LayoutInflater.from(context).inflate(R.layout.layout_chat_popupwindow, null);
                // Dropped so the block below wraps the new view in a fresh window.
                tipPopup = null;
            }
            if (tipPopup == null) {
                tipPopup = new PopupWindow(tipView);
                tipPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                tipPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                tipPopup.setBackgroundDrawable(new BitmapDrawable());
                tipPopup.setOutsideTouchable(true);
            }
            if (tipPopup.isShowing()) {
                tipPopup.dismiss();
            }
            // Measured unconstrained because the window has not laid the view out; its width sets
            // the x offset.
            tipView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int popupWidth = tipView.getMeasuredWidth();
            // x offset is -popupWidth plus twice the anchor width; e.g. popup 300 px and anchor 48
            // px give -204, so the tip's right edge lands 96 px right of the anchor's left edge.
            tipPopup.showAsDropDown(anchorView, -popupWidth + anchorView.getMeasuredWidth() * 2, 0);

            // Moves from -10 to 10 and back over 3000 ms; a repeat count of 2 plays it three
            // times, about 9 seconds, before onAnimationEnd closes the tip.
            ObjectAnimator anim = ObjectAnimator.ofFloat(tipView, "translationY", -10, 10, -10);
            anim.setRepeatCount(2);
            anim.setDuration(3000);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    DebugLog.logInfo("onanimationEnd");
                    // Guards against a tip already closed by dismissTip or by an outside touch.
                    if (tipPopup != null && tipPopup.isShowing()) {
                        tipPopup.dismiss();
                    }
                }
            });
            anim.start();


        }
    }
}
