package app.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.news.bean.NewsDetailsInjuryResult;

import java.util.List;

import common.InjuryHelper;
import z2.b_2;
import z2.d_2;

/**
 * 新闻详情伤停情报
 *
 */

public class InjuryAdapter extends b_2<NewsDetailsInjuryResult.ContentInjury, d_2> {
    public InjuryAdapter(int layoutResId, List<NewsDetailsInjuryResult.ContentInjury> data) {
        super(layoutResId, data);
    }

    @Override
    protected void n(d_2 holder, NewsDetailsInjuryResult.ContentInjury contentInjury) {
        // The team line is built as "host vs guest", e.g. "A vs B", while the separate fields hold
        // each name.
        holder.k(R.id.textView_football_injury_guestTeam, contentInjury.getGuest_team_name())
                .k(R.id.textView_football_injury_hostTeam, contentInjury.getHost_team_name())
                .k(R.id.textView_football_injury_leagueName, contentInjury.getLeague_name())
                .k(R.id.textView_football_injury_time, contentInjury.getHour())
                .k(R.id.textView_football_injury_team, contentInjury.getHost_team_name() + " vs " + contentInjury.getGuest_team_name());

        // TextUtils.isEmpty treats null and "" alike, so both show the "暂无数据" placeholder.
        if (TextUtils.isEmpty(contentInjury.getInjury_analysis())) {
            holder.k(R.id.textView_football_injury_analysis, "暂无数据");
        } else {
            holder.k(R.id.textView_football_injury_analysis, contentInjury.getInjury_analysis());
        }

        LinearLayout guestTeamLine = holder.e(R.id.layout_football_injury_guestTeam);
        LinearLayout hostTeamLine = holder.e(R.id.layout_football_injury_hostTeam);

        // Each side is filled into its own layout, host first, so the host and guest lists are
        // never mixed.
        InjuryHelper.populateInjuries(w, hostTeamLine, contentInjury.getHost_injury());
        InjuryHelper.populateInjuries(w, guestTeamLine, contentInjury.getGuest_injury());
    }
}
