/*
 * Binds one team row of a football standings table: rank, logo, name, games played, wins, draws,
 * losses, goals for and against, and points. Each value is copied from the item without
 * calculation. LeagueStandingsAdapter creates it as the nested adapter when footballStyle is 1.
 */
package app.league.adapter;

import android.widget.ImageView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.special.bean.StandingsResultBean;

import java.util.List;

import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * app.league.adapter
 *          .StandingsFootballAdapter
 */

public class StandingsFootballAdapter extends BaseQuickAdapter<StandingsResultBean.Standings, BaseViewHolder> {
    public StandingsFootballAdapter(int layoutResId, List<StandingsResultBean.Standings> data) {
        super(layoutResId, data);
    }

    /**
     * Numbers are concatenated with "" so setText receives text rather than an int resource id.
     * Goals and fumbles are joined with a slash, so 30 and 12 give "30/12". Points are shown as
     * given, not derived from wins and draws.
     */
    @Override
    protected void convert(BaseViewHolder helper, StandingsResultBean.Standings item) {
        //排名
        helper.setText(R.id.textView_item_standings_rank, item.getRank() + "");
        //icon
        ImageView imageView_item_standings_team_logo = helper.getView(R.id.imageView_item_standings_team_logo);
        // Team logos use the expert-avatar loader method, as in the basketball table.
        ImageLoader.loadExpertHead(mContext,item.getLogo(),imageView_item_standings_team_logo);
        //队名
        helper.setText(R.id.textView_item_standings_team_name, item.getName());
        //场次
        helper.setText(R.id.textView_item_standings_team_match, item.getMatch()+"");
        //胜
        helper.setText(R.id.textView_item_standings_team_victory, item.getWin()+"");
        //平
        helper.setText(R.id.textView_item_standings_team_draw, item.getDraw()+"");
        //负
        helper.setText(R.id.textView_item_standings_team_defeat, item.getLoss()+"");
        // 进球/失球
        helper.setText(R.id.textView_item_standings_team_goal, item.getGoal()+"/"+item.getFumble());
        //积分
        helper.setText(R.id.textView_item_standings_team_integral, item.getPoint()+"");
    }
}
