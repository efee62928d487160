/*
 * Binds each gold-exchange package to a row: the reduction amount, the gold price, a "满…减…"
 * condition and the package name. Each bind compares the price with the current user's gold
 * balance from UserManager. Rows therefore show the balance as it was at bind time and need a
 * rebind after it changes.
 */
package app.adapter2;

import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.GetGoldExchangeResultBean;

import java.util.List;

/**
 * 金币兑换
 */
public class ExchangeAdapter extends BaseQuickAdapter<GetGoldExchangeResultBean.GoldExchangeResult, BaseViewHolder> {

    public ExchangeAdapter(int layoutResId, List<GetGoldExchangeResultBean.GoldExchangeResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGoldExchangeResultBean.GoldExchangeResult item) {

        helper.setText(R.id.textView_item_exchange_num, "" + item.getReduce())
                .setText(R.id.textView_item_exchange_jinbiNum, "" + item.getGold())
                .setText(R.id.textView_item_exchange_detail, "满" + item.getFull() + "减" + item.getReduce())
                .setText(R.id.textView_item_exchange_name, item.getPackage_name());
        Button button = (Button) helper.getView(R.id.button_item_exchange_shiyong);
        TextView textView = (TextView) helper.getView(R.id.textView_item_exchange_jinbiNum);
        // A price strictly above the balance disables and greys both the button and the price.
        // Equal counts as affordable: a price of 500 with a balance of 500 enables it, while a
        // balance of 499 disables it.
        if (item.getGold() > UserManager.getInstence().getUserInfo().getGold_balance()) {
            button.setEnabled(false);
            textView.setEnabled(false);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            button.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else {
            button.setEnabled(true);
            textView.setEnabled(true);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_f1321d));
            button.setTextColor(mContext.getResources().getColor(R.color.white));
            // Only affordable rows register the button for child-click callbacks; the disabled
            // button in other rows delivers no clicks.
            helper.addOnClickListener(R.id.button_item_exchange_shiyong);
        }
    }
}
