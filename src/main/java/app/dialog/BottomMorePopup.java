/*
 * Builds a full-width bottom menu each time show runs and turns taps on its four rows into
 * MoreAction callbacks. show inflates a fresh view and wires each row to a helper that passes a
 * fixed action to the listener. It labels the live row from liveStatus, then measures the view so
 * the window can sit just above the anchor. The live row closes the menu before it reports
 * START_LIVE or CLOSE_LIVE, while the other rows leave it open. dismiss acts on the window from
 * the most recent show.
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

public class BottomMorePopup {


    /**
     * Actions reported to OnActionListener; CLOSE_LIVE and START_LIVE come only from the live row
     * and are chosen by the liveStatus captured at show time.
     */
    public enum MoreAction {
        USER_MANAGER,
        SETTING,

        PLAN,

        CLOSE_LIVE,
        START_LIVE

    }


    /**
     * Replaced on every show.
     */
    View moreView;
    /**
     * Recreated on every show, so dismiss only closes the most recent window.
     */
    private PopupWindow popupWindow;


    public interface OnActionListener {

        void onAction(MoreAction type);
    }


    /**
     * Filled from the view measured in show; only the height is used to place the window.
     */
    private int contentWidth;
    private int contentHeight;

    private OnActionListener actionListener;

    /**
     * Copy of the status last passed to show; the live-row click uses its own captured parameter,
     * not this field.
     */
    private int liveStatus;



    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void show(Context mContext, View atView, int popupWidth, int liveStatus, OnActionListener actionListener) {




        this.liveStatus = liveStatus;
        this.actionListener = actionListener;

        moreView = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_bottom_more, null);

        moreView.findViewById(R.id.rl_user_manager).setOnClickListener(v -> onUserManagerClick(actionListener, v));

        moreView.findViewById(R.id.rl_setting).setOnClickListener(v -> onSettingClick(actionListener, v));
        moreView.findViewById(R.id.rl_plan).setOnClickListener(v -> onPlanClick(actionListener, v));
        // 开启/关闭直播
        TextView tvStartOrCloseLive = (TextView) moreView.findViewById(R.id.tv_start_or_close_live);
        // Status 0 or 2 offers to start the live and 1 offers to close it; any other value keeps
        // the layout's own text.
        switch (liveStatus) {
            case 0:
            case 2:
                tvStartOrCloseLive.setText("开启直播");
                break;
            case 1:
                tvStartOrCloseLive.setText("关闭直播");
                break;
        }
        // The lambda captures the liveStatus given to this show call, so a later status change
        // needs a new show to take effect.
        moreView.findViewById(R.id.rl_start_or_close_live).setOnClickListener(v -> dispatchAction(actionListener, liveStatus, v));


        popupWindow = new PopupWindow(moreView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setAnimationStyle(R.style.bottom_in_top_out);


        // Measured unconstrained because the window has not laid the view out yet; the height is
        // needed for the y offset below.
        moreView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        contentHeight = moreView.getMeasuredHeight();
        contentWidth = moreView.getMeasuredWidth();

        // Always true here, because the window was created a few lines above.
        if (!popupWindow.isShowing()) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            // With no gravity and x 0 the menu starts at the left edge; y puts its bottom 2 px
            // above the anchor's top, e.g. anchor top 1800 and height 400 give y 1398.
            popupWindow.showAtLocation(atView, Gravity.NO_GRAVITY, 0, location[1] - contentHeight - 2);
        }
    }

    private static void onUserManagerClick(OnActionListener listener, View view) {
        if (listener != null) {
            listener.onAction(MoreAction.USER_MANAGER);
        }
    }

    private static void onSettingClick(OnActionListener listener, View view) {
        if (listener != null) {
            listener.onAction(MoreAction.SETTING);
        }
    }

    private static void onPlanClick(OnActionListener listener, View view) {
        if (listener != null) {
            listener.onAction(MoreAction.PLAN);
        }
    }

    /**
     * Closes the menu first, so it is gone whatever the listener does next; with a null listener
     * or a status other than 0, 1 or 2 the tap only closes it.
     */
    private void dispatchAction(OnActionListener listener, int liveStatus, View view) {
        dismiss();
        if (listener != null) {
            switch (liveStatus) {
                case 0:
                case 2:
                    listener.onAction(MoreAction.START_LIVE);
                    break;
                case 1:
                    listener.onAction(MoreAction.CLOSE_LIVE);
                    break;
            }
        }
    }
}
