/*
 * Renders selectable coupon rows and tracks a single radio selection by adapter position in res.
 * The host receives radio taps through the child click listener and calls setSelectedPosition.
 * That call redraws every row, so only the row at that position ends up checked.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CouponAdapter extends BaseQuickAdapter<CouponBean.CouponBeanResult, BaseViewHolder> {

    /**
     * Adapter position of the checked coupon. The value -1 means no row is checked, since no
     * adapter position equals it.
     */
    private int res = -1;

    public CouponAdapter(int layoutResId, List<CouponBean.CouponBeanResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.CouponBeanResult item) {
        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout_item_coupon);
        // The row height and the shadow background are reapplied on every bind.
        relativeLayout.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.dp_81);
        relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_3_shadow));
        helper.setText(R.id.textView_item_coupon_num, item.getDiscount())
                .setText(R.id.textView_item_coupon_name, item.getPname())
                .setText(R.id.textView_item_coupon_time, item.getStart_time() + "-" + item.getEnd_time());

        RadioButton radioButton = helper.getView(R.id.radioButton_item_coupon_select);
        radioButton.setVisibility(View.VISIBLE);

        LinearLayout constraintLayout = helper.getView(R.id.relativeLayout_item_coupon_left);

        // Any nonzero status marks the coupon as unusable: the notice shows, the text colors fade
        // to grey, and the radio is disabled so the coupon cannot be picked.
        if (item.getStatus() != 0) {
            helper.getView(R.id.textView_can_not_use).setVisibility(View.VISIBLE);
            constraintLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_linear_80ef6d6e_to_80f25858));
            helper.setTextColor(R.id.textView_item_coupon_name, mContext.getResources().getColor(R.color.color_999999));
            helper.setTextColor(R.id.textView_item_coupon_time, mContext.getResources().getColor(R.color.color_999999));
            radioButton.setEnabled(false);
        } else {
            constraintLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_linear_ef6d6e_to_f25858));
            helper.setTextColor(R.id.textView_item_coupon_name, mContext.getResources().getColor(R.color.color_333333));
            helper.setTextColor(R.id.textView_item_coupon_time, mContext.getResources().getColor(R.color.color_666666));
            helper.getView(R.id.textView_can_not_use).setVisibility(View.GONE);
            radioButton.setEnabled(true);
        }

        // Type 1 shows the coupon's own type text. Any other type shows the no-threshold label.
        if (item.getType() == 1) {
            helper.setText(R.id.textView_item_coupon_detail, item.getType_text());
        } else {
            helper.setText(R.id.textView_item_coupon_detail, mContext.getResources().getString(R.string.no_threshold_coupons));
        }

        // The checked state is set in both branches, so a recycled row does not keep the check
        // from a different coupon.
        if (res == helper.getAdapterPosition()) {
            radioButton.setChecked(true);

        } else {
            radioButton.setChecked(false);

        }
        helper.addOnClickListener(R.id.radioButton_item_coupon_select);
    }


    public void setSelectedPosition(int selectedPosition) {
        res = selectedPosition;
        // A full rebind is needed because the previously checked row must be cleared as well as
        // the new one checked.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return res;
    }
}
