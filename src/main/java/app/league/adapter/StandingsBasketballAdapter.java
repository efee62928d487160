/*
 * Binds one team row of a basketball standings table: rank, logo, name, games played, wins, losses
 * and win rate. LeagueStandingsAdapter creates it as the nested adapter for each group when
 * footballStyle is not 1.
 */
package app.league.adapter;

import android.widget.ImageView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.special.bean.StandingsResultBean;

import java.util.List;

import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StandingsBasketballAdapter extends BaseQuickAdapter<StandingsResultBean.Standings, BaseViewHolder> {
    public StandingsBasketballAdapter(int layoutResId, List<StandingsResultBean.Standings> data) {
        super(layoutResId, data);
    }

    /**
     * Numeric fields are turned into strings with +"" before setText. A bare int would select
     * BaseViewHolder's string-resource overload instead of showing the number. The win rate gets a
     * % suffix, so 60 displays as "60%".
     */
    @Override
    protected void convert(BaseViewHolder helper, StandingsResultBean.Standings item) {
        //排名
        helper.setText(R.id.textView_item_standings_rank, item.getRank() + "");
        //icon
        ImageView imageView_item_standings_team_logo = helper.getView(R.id.imageView_item_standings_team_logo);
        // Team logos are loaded with the same loader method used for expert avatars.
        ImageLoader.loadExpertHead(mContext,item.getLogo(),imageView_item_standings_team_logo);
        //队名
        helper.setText(R.id.textView_item_standings_team_name, item.getName());
        //场次
        helper.setText(R.id.textView_item_standings_team_match, item.getMatch()+"");
        //胜
        helper.setText(R.id.textView_item_standings_team_victory, item.getWin()+"");
        //负
        helper.setText(R.id.textView_item_standings_team_defeat, item.getLoss()+"");
        //胜率
        helper.setText(R.id.textView_item_standings_team_winningProbabilit, item.getWin_per()+"" + "%");
    }
}
