/*
 * Binds one league-table row per team on a match-analysis screen: name, matchs, wdl, gfg, a score
 * column and rank, with "--" shown for empty values. The type passed at construction decides which
 * value fills the score column.
 */
package adapter;

import android.text.TextUtils;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.MatchAnalyzeResult;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AnalyzeRankAdapter extends BaseQuickAdapter<MatchAnalyzeResult.RankTeam, BaseViewHolder> {

    /**
     * A value of 1 shows the total score in the score column; any other value shows the win rate
     * there.
     */
    private int rankType;

    public AnalyzeRankAdapter(int layoutResId, List<MatchAnalyzeResult.RankTeam> data, int type) {
        super(layoutResId, data);
        rankType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchAnalyzeResult.RankTeam item) {
        helper.setText(R.id.textView_item_analyze_rank_name, item.getName());
        helper.setText(R.id.textView_item_analyze_rank_matchs, item.getMatchs());
        helper.setText(R.id.textView_item_analyze_rank_wdl, item.getWdl());
        // A gfg of exactly "//" is treated like an empty value and shown as "--".
        if (TextUtils.isEmpty(item.getGfg()) || "//".equals(item.getGfg())) {
            helper.setText(R.id.textView_item_analyze_rank_gfg, "--");
        } else {
            helper.setText(R.id.textView_item_analyze_rank_gfg, item.getGfg());
        }
        if (rankType == 1) {
            // Every fallback to "--" is written on each bind, so a recycled row never keeps
            // another team's value.
            if (TextUtils.isEmpty(item.getTotal_score())) {
                helper.setText(R.id.textView_item_analyze_rank_score, "--");
            } else {
                helper.setText(R.id.textView_item_analyze_rank_score, item.getTotal_score());
            }
        } else {
            if (TextUtils.isEmpty(item.getWin_rate())) {
                helper.setText(R.id.textView_item_analyze_rank_score, "--");
            } else {
                helper.setText(R.id.textView_item_analyze_rank_score, item.getWin_rate());
            }
        }
        if (TextUtils.isEmpty(item.getRank())) {
            helper.setText(R.id.textView_item_analyze_rank_rank, "--");
        } else {
            helper.setText(R.id.textView_item_analyze_rank_rank, item.getRank());
        }
    }
}
