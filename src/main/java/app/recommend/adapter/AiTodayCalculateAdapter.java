package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.AITodayCalculateResultBean;

import java.util.List;

import z2.b_2;
import z2.d_2;

/**
 * One AI prediction row. Type 1 lists the host first; other types list the guest first with the
 * guest prefix.
 */
public class AiTodayCalculateAdapter extends b_2<AITodayCalculateResultBean.AITodayCalculate, d_2> {
    public AiTodayCalculateAdapter(int layoutResId, List<AITodayCalculateResultBean.AITodayCalculate> data) {
        super(layoutResId, data);
    }

    @Override
    protected void n(d_2 helper, AITodayCalculateResultBean.AITodayCalculate item) {
        helper.k(R.id.textView_ai_calculate_leagueName, item.getLeague_name())
                .k(R.id.textView_ai_calculate_time, item.getSchedule_date() + " " + item.getSchedule_hour());

        if (item.getType() == 1) {
            helper.k(R.id.textView_ai_match_team_1, item.getHost_team())
                    .k(R.id.textView_ai_match_team_2, item.getGuest_team());
        } else {
            helper.k(R.id.textView_ai_match_team_1, w.getResources().getString(R.string.guest) + item.getGuest_team())
                    .k(R.id.textView_ai_match_team_2, item.getHost_team());
        }

        ImageView imageView = helper.e(R.id.imageView_ai_calculate_result);
        TextView textView = helper.e(R.id.textView_ai_calculate_content);

        //显示预测方案内容
        if (item.getIs_aiSubscribe()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getContent());
        } else {
            textView.setVisibility(View.GONE);
        }
        // Only bet status 1 shows the hit icon. Statuses 0, 2 and 3 hide it, and any other value
        // leaves the image view as it is.
        switch (item.getBet_status()) {
            case 0:
            case 2:
            case 3:
                imageView.setVisibility(View.GONE);
                break;
            case 1:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_mingzhong);
                break;
        }
    }

}
