/*
 * Binds each AI prediction entry into a list row: league name, the date and hour joined by a
 * space, the two team names, the prediction text and a hit icon. Visibility is set in both
 * directions on every bind, so a recycled row never keeps the state of the item it showed before.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.AITodayCalculateResultBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AiTodayCalculateAdapter extends BaseQuickAdapter<AITodayCalculateResultBean.AITodayCalculate, BaseViewHolder> {
    public AiTodayCalculateAdapter(int layoutResId, List<AITodayCalculateResultBean.AITodayCalculate> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AITodayCalculateResultBean.AITodayCalculate item) {
        helper.setText(R.id.textView_ai_calculate_leagueName, item.getLeague_name())
                .setText(R.id.textView_ai_calculate_time, item.getSchedule_date() + " " + item.getSchedule_hour());

        // Type 1 shows host then guest. Any other type puts the guest first, prefixed with the
        // guest string resource, and the host second.
        if (item.getType() == 1) {
            helper.setText(R.id.textView_ai_match_team_1, item.getHost_team())
                    .setText(R.id.textView_ai_match_team_2, item.getGuest_team());
        } else {
            helper.setText(R.id.textView_ai_match_team_1, mContext.getResources().getString(R.string.guest) + item.getGuest_team())
                    .setText(R.id.textView_ai_match_team_2, item.getHost_team());
        }

        ImageView imageView = helper.getView(R.id.imageView_ai_calculate_result);
        TextView textView = helper.getView(R.id.textView_ai_calculate_content);

        //显示预测方案内容
        if (item.getIs_aiSubscribe()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getContent());
        } else {
            textView.setVisibility(View.GONE);
        }
        // Only bet status 1 shows the hit icon. Statuses 0, 2 and 3, and any other value, hide it.
        switch (item.getBet_status()) {
            case 0:
            case 2:
            case 3:
            default:
                imageView.setVisibility(View.GONE);
                break;
            case 1:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_mingzhong);
                break;
        }
    }

}
