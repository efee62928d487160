/*
 * Binds each league entry of an expert's record to a list row, showing league name, match count
 * and hit rate, with the hit-rate value and its suffix view drawn in the shared number typeface
 * from ColorUtils.
 */
package app.recommend.adapter;

import app.common2.ColorUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueResultBean;

import java.util.List;

/**
 * 专家优势联赛
 */
public class ExpertLeagueAdapter extends BaseQuickAdapter<ExpertLeagueResultBean.ExpertLeague, BaseViewHolder> {

    public ExpertLeagueAdapter(int layoutResId, List<ExpertLeagueResultBean.ExpertLeague> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertLeagueResultBean.ExpertLeague item) {
        helper.setText(R.id.textView_item_expert_league_name, item.getLeague_name());
        // The count is appended to an empty string so it is passed as text rather than as an int,
        // which Android would read as a string resource id.
        helper.setText(R.id.textView_item_expert_league_match_count, item.getMatch_count() + "");
        helper.setText(R.id.textView_item_expert_league_hitRate, item.getHitRate())
                .setTypeface(R.id.textView_item_expert_league_hitRate, ColorUtils.getNumberTypeface());
        helper.setTypeface(R.id.textView_item_expert_league_hitRate_hit, ColorUtils.getNumberTypeface());
    }
}
