/*
 * Binds each coupon-merge entry to a list row: the reduction value, how many coupons the user
 * holds, the merge target as "满…减…", the number required, and the source coupon's own "满…减…"
 * label. The merge button is enabled only when the held count reaches the required count, and only
 * then are its clicks passed to the adapter's child-click handler.
 */
package app.adapter2;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.mine.bean.GetComposeListResultBean;

import java.util.List;

/**
 * 优惠券合成
 */
public class ComposeListAdapter extends BaseQuickAdapter<GetComposeListResultBean.ComposeResult, BaseViewHolder> {

    public ComposeListAdapter(int layoutResId, List<GetComposeListResultBean.ComposeResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetComposeListResultBean.ComposeResult item) {
        // The "" + prefix turns each number into a String, so setText shows the value instead of
        // taking an int as a string resource id.
        helper.setText(R.id.textView_item_compose_liaodou_value, "" + item.getReduce())
                .setText(R.id.textView_item_compose_num, "" + item.getUser_coupon_count())
                .setText(R.id.textView_item_compose_detail, "满" + item.getTarget_full() + "减" + item.getTarget_reduce())
                .setText(R.id.textView_item_compose_use, "" + item.getCount())
                .setText(R.id.textView_item_compose_name, "满" + item.getFull() + "减" + item.getReduce());
        Button button = (Button) helper.getView(R.id.button_item_compose_compose);
        // Holding strictly fewer than required greys the row and disables the button. For example,
        // with a count of 3, holding 2 disables it and holding 3 enables it.
        if (item.getUser_coupon_count() < item.getCount()) {
            helper.setTextColor(R.id.textView_item_compose_num, mContext.getResources().getColor(R.color.color_999999));
            button.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            button.setEnabled(false);
        } else {
            helper.setTextColor(R.id.textView_item_compose_num, mContext.getResources().getColor(R.color.color_f1321d));
            button.setEnabled(true);
            button.setTextColor(mContext.getResources().getColor(R.color.white));
            helper.addOnClickListener(R.id.button_item_compose_compose);
        }
    }
}
