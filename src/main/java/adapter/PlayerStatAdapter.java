/*
 * Binds one basketball player stat row per PlayerStat by copying the name, points, assists,
 * rebounds, minutes played and position into six text views in the row layout. Values are passed
 * straight through with no formatting, empty-value handling or conditional visibility, so each
 * bind overwrites all six views.
 */
package adapter;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.PlayerStat;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PlayerStatAdapter extends BaseQuickAdapter<PlayerStat, BaseViewHolder> {

    public PlayerStatAdapter(int layoutResId, List<PlayerStat> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerStat item) {
        helper.setText(R.id.textView_basketball_statistics_player_name, item.getPlayer_name());
        helper.setText(R.id.textView_basketball_statistics_player_defen, item.getPoints());
        helper.setText(R.id.textView_basketball_statistics_player_zhugong, item.getAssists());
        helper.setText(R.id.textView_basketball_statistics_player_lanban, item.getRebounds());
        helper.setText(R.id.textView_basketball_statistics_player_chuchang, item.getMinutes_played());
        helper.setText(R.id.textView_basketball_statistics_player_weizhi, item.getPosition());
    }
}
