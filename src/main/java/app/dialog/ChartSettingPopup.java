/*
 * Shows a small drop-down under an anchor with one report row, which calls the listener with 0 and
 * then closes. The view and the window are built once per instance and reused. Each show rebinds
 * the click handler to the new listener and reopens the window at the given anchor.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;

import app.common2.DensityUtil;

public class ChartSettingPopup {


    private PopupWindow popupWindow;
   View contentView = null;


    public void show(Context mContext, View anchorView, OnReportListener listener) {




        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_chart_setting, null);
        }
        // Created once; later shows reuse this window and its settings.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
        }

        LinearLayout layoutReport = (LinearLayout) contentView.findViewById(R.id.ll_report);
        TextView tvReport=(TextView) contentView.findViewById(R.id.tv_report);
        layoutReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onSelect(0);
                }
                popupWindow.dismiss();
            }
        });



        // showAsDropDown does nothing while the window is already showing, so it is closed first
        // to let this call place it at the new anchor.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }


        // Offsets: 20 dp to the left, converted to pixels, and 60 raw pixels down.
        popupWindow.showAsDropDown(anchorView,-DensityUtil.dp2px(20.0F), 60);

    }

    public interface OnReportListener {
        void onSelect(int pos);
    }

}
