/*
 * Fills one row of a basketball box score per team, copying its four period scores, overtime and
 * total into separate cells, with no formatting or fallback for empty values.
 */
package adapter;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.LiveScore;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BasketballScoreAdapter extends BaseQuickAdapter<LiveScore, BaseViewHolder> {
    public BasketballScoreAdapter(int layoutResId, List<LiveScore> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveScore item) {
        // Every cell is set on each bind, so a recycled row never keeps another team's numbers.
        helper.setText(R.id.textView_basketball_scores_team_name,item.getTeam_name());
        helper.setText(R.id.textView_basketball_scores_1,item.getPeriod1());
        helper.setText(R.id.textView_basketball_scores_2,item.getPeriod2());
        helper.setText(R.id.textView_basketball_scores_3,item.getPeriod3());
        helper.setText(R.id.textView_basketball_scores_4,item.getPeriod4());
        helper.setText(R.id.textView_basketball_scores_ot,item.getOT());
        helper.setText(R.id.textView_basketball_scores_total,item.getTotal());
    }
}
