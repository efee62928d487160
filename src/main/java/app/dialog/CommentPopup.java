/*
 * Static drop-down menu for a comment, with share and report entries. show reuses one window and
 * content view, and it builds both again when called from a different context. It then rebinds
 * both click handlers to the current arguments. Share renders the time, the title and the quoted
 * comment into an off-screen layout, turns that into a bitmap and hands it to ShareNewsDialog.
 * Report packs the ids and the current user's id into a SubmitReportRequestBean and opens
 * ReportActivity. Both paths cast the context to Activity, so callers must pass one.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.news.activity.ReportActivity;
import com.callatra.qiudashitiyu.news.bean.SubmitReportRequestBean;

import app.common2.ActivityNavigator;
import app.common2.ColorUtils;

/**
 * Static, so one popup and view are shared by every caller; the view is inflated again whenever
 * a different context shows it.
 */
public class CommentPopup {



    /**
     * Set to null whenever the view is replaced, so a new window wraps the new view.
     */
    private static PopupWindow popupWindow;
    static View contentView;


    public static void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    public static void show(Context context,View anchorView,int toUserId,int topicId,int reportCate,String userName,String comment,String title,String time){


        // Compared by identity, so a show from another Activity replaces the view instead of
        // keeping the old context.
        if (contentView == null || contentView.getContext() != context) {
            // The old window is closed before it is dropped, so it is not left on screen.
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_comment, null);
        }

        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
        }


        TextView textViewShare = (TextView) contentView.findViewById(R.id.textView_share_popupwindow);
        TextView textViewReport = (TextView) contentView.findViewById(R.id.textView_report_popupwindow);

        // Handlers are set on every show, so each click uses the arguments captured by the latest
        // call.
        textViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View shareView= LayoutInflater.from(context).inflate(R.layout.layout_share_news_createbitmap,null);
                TextView textViewShareTime=(TextView) shareView.findViewById(R.id.textView_share_time);
                TextView textViewShareTitle=(TextView) shareView.findViewById(R.id.textView_share_title);
                TextView textViewShareContent=(TextView) shareView.findViewById(R.id.textView_share_content);
                textViewShareTime.setText(time);
                textViewShareTitle.setText(title);
                // Formats the text as name, colon, quoted comment; e.g. userName u and comment hi
                // give u: "hi".
                textViewShareContent.setText(userName+": \""+comment+"\"");
                Bitmap shareBitmap= ColorUtils.createBitmapFromView((Activity) context,shareView);
                ShareNewsDialog.getInstance().show(context,shareBitmap);
                popupWindow.dismiss();
            }
        });
        textViewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before navigating, so the menu is gone when the report screen opens.
                popupWindow.dismiss();
                Bundle mBundle=new Bundle();
                SubmitReportRequestBean reportInfo=new SubmitReportRequestBean();
                reportInfo.setTo_user_id(toUserId);
                // The current user is read from UserManager at click time, not at show time.
                reportInfo.setAuthor_id(UserManager.getInstence().getUserInfo().getUser_id());
                reportInfo.setTopic_id(topicId);
                reportInfo.setReport_cate(reportCate);
                mBundle.putSerializable("reportInfo",reportInfo);
                ActivityNavigator.startActivity((Activity) context, ReportActivity.class,mBundle,true);

            }
        });
        // showAsDropDown ignores a window that is already showing, so it is closed first to be
        // placed at the new anchor.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Shifted 60 raw pixels to the left of the anchor.
        popupWindow.showAsDropDown(anchorView, -60, 0);


    }
}
