package app.adapter2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;

import java.util.List;

/**
 * 优惠券
 */
public class CouponAdapter extends BaseQuickAdapter<CouponBean.CouponBeanResult, BaseViewHolder> {

    public CouponAdapter(int layoutResId, List<CouponBean.CouponBeanResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.CouponBeanResult item) {

        helper.setText(R.id.textView_item_coupon_num, item.getDiscount())
                .setText(R.id.textView_item_coupon_name, item.getPname())
                .setText(R.id.textView_item_coupon_time, item.getStart_time() + "-" + item.getEnd_time());
        // Only status 0 shows the use button and passes it to helper.c. Statuses 1 and 2 hide the
        // button and grey the left side. Other statuses change nothing here.
        switch (item.getStatus()) {
            case 0:
                helper.getView(R.id.button_item_coupon_shiyong).setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.button_item_coupon_shiyong);
                helper.setBackgroundRes(R.id.relativeLayout_item_coupon_left, R.drawable.bg_coupon_red);
                break;
            case 1:
            case 2:
                helper.getView(R.id.button_item_coupon_shiyong).setVisibility(View.GONE);
                helper.setBackgroundRes(R.id.relativeLayout_item_coupon_left, R.drawable.bg_coupon_grey);
                break;
        }
        // Detail text shows only for type 1; other types clear it.
        if (item.getType() == 1) {
            helper.setText(R.id.textView_item_coupon_detail, item.getType_text());
        } else {
            helper.setText(R.id.textView_item_coupon_detail, "");
        }
    }
}
