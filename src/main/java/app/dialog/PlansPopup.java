/*
 * Shows a popup above an anchor view listing a live room's plans, with a close button and an
 * empty-state view. show builds a new view and window on every call and sets the window's
 * animation and touch behavior. It measures the view to place it above the anchor and binds
 * PlanAdapter to data.list. Tapping a row opens ResourceDetailsActivity with that row's resource
 * id and the room id. PlanAdapter fills each row from the resource's expert data and adds a red
 * mark when bet_status is 1.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.live.bean.LivingRoomPlansResultBean;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import app.common2.ActivityNavigator;
import app.common2.ColorUtils;
import app.common2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PlansPopup {

    /**
     * Replaced on every show; dismiss and the close button act on the newest window.
     */
    private PopupWindow popupWindow;
    private View contentView = null;
    private int popupWidth;
    private int popupHeight;


    /**
     * The adapter shows this view while it holds no items, that is, when data.list is empty.
     */
    private void addEmptyView(Context context, BaseQuickAdapter adapter) {
        View emptyView = View.inflate(context, R.layout.layout_empty_push_plans, null);
        adapter.setEmptyView(emptyView);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void show(Context context, View view, LivingRoomPlansResultBean.DataBean data, int livingRoomId) {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_bottom_plans, null);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);


        popupWindow = new PopupWindow(contentView);

        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.bottom_left_in_top_right_out);

        // Measured unconstrained before the adapter is attached; popupHeight sets the y position
        // below.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = contentView.getMeasuredHeight();
        popupWidth = contentView.getMeasuredWidth();

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_palns);

        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        PlanAdapter planAdapter = new PlanAdapter(data.list);
        addEmptyView(context, planAdapter);


        recyclerView.setAdapter(planAdapter);
        planAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle mBundle = new Bundle();
                // Reads data.list at the clicked position, so the adapter and data.list must hold
                // the same list.
                mBundle.putInt("resource_id", data.list.get(position).getResource_id());
                mBundle.putInt("living_room_id", livingRoomId);
                ActivityNavigator.startActivity(context, ResourceDetailsActivity.class, mBundle, false);


            }
        });

        if (!popupWindow.isShowing()) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Left edge aligns with the anchor and the bottom sits 20 px above the anchor's top;
            // e.g. anchor at (40, 1700) and height 600 give (40, 1080).
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupHeight - 20);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }


    public static class PlanAdapter extends BaseQuickAdapter<ResourceResult, BaseViewHolder> {

        public PlanAdapter(List<ResourceResult> data) {
            super(R.layout.item_recyclervew_recommend_plan, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResourceResult item) {
            helper.setText(R.id.textView_expert_name, item.getExpert().getExpert_name())
                    .setText(R.id.textView_item_ratedescription, item.getTitle());


            String max_bet_record = item.getExpert().getMax_bet_record();

            // "--" means no record; any other value is parsed as a double and truncated, e.g.
            // "7.9" shows 7, and a non-numeric value throws NumberFormatException.
            if (!"--".equals(max_bet_record)) {
                // In this adapter library setGone(id, true) makes the view visible and false sets
                // it gone.
                helper.setGone(R.id.layout_mingzhong, true);

                helper.setText(R.id.textView_item_hit, (int) Double.parseDouble(max_bet_record) + "")
                        .setTypeface(R.id.textView_item_hit, ColorUtils.getThemeColor());
                helper.setTypeface(R.id.textView_item_rate, ColorUtils.getThemeColor());
            } else {
                helper.setGone(R.id.layout_mingzhong, false);
            }


            // A null recent_red, or one whose string form is empty, falls back to the expert's
            // maximum streak; otherwise the value is cast to Double and truncated, e.g. 3.0 shows
            // 3.
            if (item.getExpert().getRecent_red() == null || TextUtils.isEmpty(String.valueOf(item.getExpert().getRecent_red()))) {
                helper.setText(R.id.textView_expert_recentRed, "最高" + item.getExpert().getMax_red_num() + "连红");
            } else {
                helper.setText(R.id.textView_expert_recentRed, ((Double) item.getExpert().getRecent_red()).intValue() + "连红");
            }
            helper.setGone(R.id.textView_expert_recentRed, true);
            if (!TextUtils.isEmpty(item.getExpert().getRecent_record())) {
                helper.setGone(R.id.textView_expert_hit, true);
                helper.setText(R.id.textView_expert_hit, item.getExpert().getRecent_record());
            } else {
                helper.getView(R.id.textView_expert_hit).setVisibility(View.GONE);
            }



            ImageLoader.loadExpertHead(mContext, item.getExpert().getHeadimgurl(), (ImageView) helper.getView(R.id.imageView_expert_head));

            // Reset to gone first because rows are recycled; only bet_status 1 shows the red mark.
            TextView tvMingzhong = (TextView) helper.getView(R.id.tv_mingzhong);
            tvMingzhong.setVisibility(View.GONE);
            if (item.getBet_status()==1){
                tvMingzhong.setText("红");
                tvMingzhong.setVisibility(View.VISIBLE);

            }

        }
    }
}
