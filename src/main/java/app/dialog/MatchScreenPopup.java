/*
 * Shows a drop-down filter menu under an anchor view and reports which entry was tapped through
 * OnFilterSelectedListener as a type code plus a state. The content view and PopupWindow live in
 * static fields shared by all calls, and dismissing the popup clears both, so later calls inflate
 * and build them again. Two of the entries act as a mutually exclusive on/off choice whose current
 * state the caller passes in as isSelected.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;

import app.common2.DensityUtil;

//赛程，赛果，即时盘的筛选弹出框
public class MatchScreenPopup {
    /**
     * Both fields are set to null by the dismiss listener, which is why showPopup checks each for
     * null and rebuilds it.
     */
    static View contentView;
    private static PopupWindow popupWindow;

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set to
     * the drawable's minimum size first.
     */
    private static void setTextDrawable(Context context, TextView textView, int rid) {
        Drawable drawable = context.getResources().getDrawable(rid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);

    }

    /**
     * Type 1 shows all five entries; any other type hides the yazhi, size and information rows.
     * isSelected 1 ticks information, 2 ticks resource, and anything else ticks neither.
     */
    public static void showPopup(final Context context, View anchor, int type, int isSelected, final OnFilterSelectedListener listener) {

        // Closes a popup that is still open before it is set up again for this call.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_match_screen, null);
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    contentView = null;
                    popupWindow = null;
                }
            });
        }
        LinearLayout linearLayoutLeague = (LinearLayout) contentView.findViewById(R.id.linearLayout_match_screen_league);
        LinearLayout linearLayoutYazhi = (LinearLayout) contentView.findViewById(R.id.linearLayout_match_screen_yazhi);
        LinearLayout linearLayoutSize = (LinearLayout) contentView.findViewById(R.id.linearLayout_match_screen_size);
        LinearLayout linearLayoutInformation = (LinearLayout) contentView.findViewById(R.id.linearLayout_match_screen_information);
        LinearLayout linearLayoutResource = (LinearLayout) contentView.findViewById(R.id.linearLayout_match_screen_resource);


        TextView textViewResource = (TextView) contentView.findViewById(R.id.textView_match_screen_resource);
        TextView textviewInformation = contentView.findViewById(R.id.textView_match_screen_information);
        if (type != 1) {
            linearLayoutYazhi.setVisibility(View.GONE);
            linearLayoutSize.setVisibility(View.GONE);
            linearLayoutInformation.setVisibility(View.GONE);
        } else {
            linearLayoutYazhi.setVisibility(View.VISIBLE);
            linearLayoutSize.setVisibility(View.VISIBLE);
            linearLayoutInformation.setVisibility(View.VISIBLE);
        }
        if (isSelected == 1) {
            setTextDrawable(context, textviewInformation, R.drawable.icon_match_screen_selected);
            setTextDrawable(context, textViewResource, R.drawable.icon_match_screen_unselected);
        } else if (isSelected == 2) {
            setTextDrawable(context, textViewResource, R.drawable.icon_match_screen_selected);
            setTextDrawable(context, textviewInformation, R.drawable.icon_match_screen_unselected);
        } else {
            setTextDrawable(context, textViewResource, R.drawable.icon_match_screen_unselected);
            setTextDrawable(context, textviewInformation, R.drawable.icon_match_screen_unselected);
        }

        // League, yazhi and size report codes 1, 2 and 3, each with a state of 0.
        linearLayoutLeague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFilterSelected(1, 0);
                }
                popupWindow.dismiss();
            }
        });
        linearLayoutYazhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFilterSelected(2, 0);
                }
                popupWindow.dismiss();
            }
        });

        linearLayoutSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFilterSelected(3, 0);
                }
                popupWindow.dismiss();
            }
        });

        // Acts as a toggle against the state passed in: if information was on (1) it reports code
        // 4 with 0, otherwise code 4 with 1, and either way the resource icon is cleared.
        linearLayoutInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int isShow;
                if (isSelected == 1) {
                    setTextDrawable(context, textViewResource, R.drawable.icon_match_screen_unselected);
                    setTextDrawable(context, textviewInformation, R.drawable.icon_match_screen_unselected);
                    isShow = 0;
                } else {
                    setTextDrawable(context, textViewResource, R.drawable.icon_match_screen_unselected);
                    setTextDrawable(context, textviewInformation, R.drawable.icon_match_screen_selected);
                    isShow = 1;
                }
                if (listener != null) {
                    listener.onFilterSelected(4, isShow);
                }
                popupWindow.dismiss();
            }
        });
        // Same toggle for resource: if it was on (2) it reports code 5 with 0, otherwise code 5
        // with 2, so the two options are never on together.
        linearLayoutResource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int isShow;
                if (isSelected == 2) {
                    setTextDrawable(context, textViewResource, R.drawable.icon_match_screen_unselected);
                    setTextDrawable(context, textviewInformation, R.drawable.icon_match_screen_unselected);
                    isShow = 0;
                } else {
                    setTextDrawable(context, textViewResource, R.drawable.icon_match_screen_selected);
                    setTextDrawable(context, textviewInformation, R.drawable.icon_match_screen_unselected);
                    isShow = 2;
                }
                if (listener != null) {
                    listener.onFilterSelected(5, isShow);
                }
                popupWindow.dismiss();
            }
        });


        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Drops the popup below the anchor, shifted 85dp to the left and 60 pixels down.
        popupWindow.showAsDropDown(anchor, -DensityUtil.dp2px(85.0F), 60);//设置layout在PopupWindow中显示的位置

    }

    /**
     * type is the code of the tapped entry (1 to 5); isSelected is 0 for off, 1 for information
     * on, 2 for resource on.
     */
    public interface OnFilterSelectedListener {
        /**
         * @param type       筛选类型
         * @param isSelected 是否被选中
         */
        void onFilterSelected(int type, int isSelected);
    }
}
