package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.news.bean.NewsDetailsInjuryResult;

import java.util.List;

/**
 * Fills one team's injury block: one row (player, reason) per injured or suspended player, or a
 * single "暂无伤停" row when there is none. The block's earlier rows are removed first, so a
 * recycled block never keeps another match's players.
 */
public class InjuryHelper {

    public static void populateInjuries(Context context, LinearLayout layout, List<NewsDetailsInjuryResult.Injury> injuries) {
        layout.removeAllViews();
        if (injuries == null || injuries.isEmpty()) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_football_injury_player, layout, false);
            ((TextView) row.findViewById(R.id.textView_football_injury_player_name)).setText(R.string.no_injury);
            layout.addView(row);
            return;
        }
        for (NewsDetailsInjuryResult.Injury injury : injuries) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_football_injury_player, layout, false);
            ((TextView) row.findViewById(R.id.textView_football_injury_player_name)).setText(injury.getPlayer_name());
            ((TextView) row.findViewById(R.id.textView_football_injury_player_reason)).setText(injury.getReason());
            layout.addView(row);
        }
    }
}
