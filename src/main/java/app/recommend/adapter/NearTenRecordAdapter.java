/*
 * Shows one round badge for each recent bet record, mapping its numeric bet status to a short text
 * and a circle background.
 */
package app.recommend.adapter;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ExpertNearTenRecordResultBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NearTenRecordAdapter extends BaseQuickAdapter<ExpertNearTenRecordResultBean.ExpertNearTenRecord, BaseViewHolder> {
    public NearTenRecordAdapter(int layoutResId, List<ExpertNearTenRecordResultBean.ExpertNearTenRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertNearTenRecordResultBean.ExpertNearTenRecord nearTenRecord) {
        // Codes 1 and 4 both give "红" on circle_f1321d.
        switch (nearTenRecord.getBet_status()) {
            case 1:
                helper.setText(R.id.textView_item_bet_status, "红");
                helper.setBackgroundRes(R.id.textView_item_bet_status, R.drawable.circle_f1321d);
                break;
            // Code 2 shows "-" on the same background as code 1.
            case 2:
                helper.setText(R.id.textView_item_bet_status, "-");
                helper.setBackgroundRes(R.id.textView_item_bet_status, R.drawable.circle_f1321d);
                break;
            // Code 3 shows "黑" on circle_b5b9c0, the only code that does not use circle_f1321d.
            case 3:
                helper.setText(R.id.textView_item_bet_status, "黑");
                helper.setBackgroundRes(R.id.textView_item_bet_status, R.drawable.circle_b5b9c0);
                break;
            case 4:
                helper.setText(R.id.textView_item_bet_status, "红");
                helper.setBackgroundRes(R.id.textView_item_bet_status, R.drawable.circle_f1321d);
                break;
            // Codes 5 to 7 take their text from string resources. Any code outside 1 to 7 matches
            // no case, so the badge keeps the text and background of the record it last showed.
            case 5:
                helper.setText(R.id.textView_item_bet_status, mContext.getResources().getString(R.string.two_in_one));
                helper.setBackgroundRes(R.id.textView_item_bet_status, R.drawable.circle_f1321d);
                break;
            case 6:
                helper.setText(R.id.textView_item_bet_status, mContext.getResources().getString(R.string.three_in_one));
                helper.setBackgroundRes(R.id.textView_item_bet_status, R.drawable.circle_f1321d);
                break;
            case 7:
                helper.setText(R.id.textView_item_bet_status, mContext.getResources().getString(R.string.three_in_two));
                helper.setBackgroundRes(R.id.textView_item_bet_status, R.drawable.circle_f1321d);
                break;
        }
    }
}
