package adapter;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.PlayerStat;

import java.util.List;

import z2.b_2;
import z2.d_2;

/**
 * Each row shows one player's name, points, assists, rebounds, minutes played and position. No
 * formatting or empty-value check is done here.
 */
public class PlayerStatAdapter extends b_2<PlayerStat, d_2> {

    public PlayerStatAdapter(int layoutResId, List<PlayerStat> data) {
        super(layoutResId, data);
    }

    @Override
    protected void n(d_2 helper, PlayerStat item) {
        helper.k(R.id.textView_basketball_statistics_player_name, item.getPlayer_name());
        helper.k(R.id.textView_basketball_statistics_player_defen, item.getPoints());
        helper.k(R.id.textView_basketball_statistics_player_zhugong, item.getAssists());
        helper.k(R.id.textView_basketball_statistics_player_lanban, item.getRebounds());
        helper.k(R.id.textView_basketball_statistics_player_chuchang, item.getMinutes_played());
        helper.k(R.id.textView_basketball_statistics_player_weizhi, item.getPosition());
    }
}
