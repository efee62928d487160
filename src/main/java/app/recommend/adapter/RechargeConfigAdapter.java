/*
 * Binds recharge options showing a ￥ price, the combined amount of vc and gift_vc, and an optional
 * tag. The background marks the chosen option: before any choice (position -1) every option with
 * enable equal to 1 is highlighted, and after a choice only the chosen position is.
 * setSelectedRechargePosition sets the choice and rebinds the whole list.
 */
package app.recommend.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.BuyConfigResultBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RechargeConfigAdapter extends BaseQuickAdapter<BuyConfigResultBean.BuyConfig, BaseViewHolder> {

    /**
     * -1 means no option has been chosen yet, and highlighting then follows each item's enable
     * flag.
     */
    private int selectedPosition = -1;

    public RechargeConfigAdapter(int layoutResId, List<BuyConfigResultBean.BuyConfig> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyConfigResultBean.BuyConfig buyConfig) {
        LinearLayout linearLayout_item_reacharge = helper.getView(R.id.linearLayout_item_recharge);
        TextView textView_price = helper.getView(R.id.textView_recharge_price);
        TextView textView_liaodou = helper.getView(R.id.textView_recharge_liaodou);
        TextView textView_tag = helper.getView(R.id.textView_recharge_tag);

        textView_price.setText("￥" + buyConfig.getMoney());
        // vc and gift_vc are added together before being turned into text for a single figure.
        textView_liaodou.setText((buyConfig.getVc() + buyConfig.getGift_vc()) + "");

        String tags = buyConfig.getTags();// 标签
        // Null or empty tags hide the tag view; otherwise it is shown with the text, since
        // recycled rows may have hidden it.
        if (TextUtils.isEmpty(tags)) {
            textView_tag.setVisibility(View.GONE);
        } else {
            textView_tag.setText(tags);
            textView_tag.setVisibility(View.VISIBLE);
        }
        if (selectedPosition == -1) {
            // With no choice made, several items can be highlighted at once, one for each item
            // whose enable is 1.
            if (buyConfig.getEnable() == 1) {
                linearLayout_item_reacharge.setBackgroundResource(R.drawable.bg_charge_item_selected);
            } else {
                linearLayout_item_reacharge.setBackgroundResource(R.drawable.shape_corners_6_color_f0f1f5);
            }
        } else {
            // Once a choice exists, the enable flag is ignored and only the matching adapter
            // position is highlighted.
            if (selectedPosition == helper.getAdapterPosition()) {
                linearLayout_item_reacharge.setBackgroundResource(R.drawable.bg_charge_item_selected);
            } else {
                linearLayout_item_reacharge.setBackgroundResource(R.drawable.shape_corners_6_color_f0f1f5);
            }
        }
    }

    /**
     * No range check is made; passing -1 returns the list to enable-based highlighting.
     */
    public void setSelectedRechargePosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedRechargePosition() {
        return selectedPosition;
    }
}
