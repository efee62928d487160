/*
 * Fills one injury report card per item: league name, time, both team names, a combined "host vs
 * guest" line, the injury analysis text, and each team's injury list. The two lists are handed to
 * InjuryHelper.populateInjuries with the host layout and the guest layout respectively.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.news.bean.NewsDetailsInjuryResult;

import java.util.List;

import common.InjuryHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 新闻详情伤停情报
 *
 */

public class InjuryAdapter extends BaseQuickAdapter<NewsDetailsInjuryResult.ContentInjury, BaseViewHolder> {
    public InjuryAdapter(int layoutResId, List<NewsDetailsInjuryResult.ContentInjury> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsDetailsInjuryResult.ContentInjury contentInjury) {
        // With host "A" and guest "B", the combined team line reads "A vs B".
        holder.setText(R.id.textView_football_injury_guestTeam, contentInjury.getGuest_team_name())
                .setText(R.id.textView_football_injury_hostTeam, contentInjury.getHost_team_name())
                .setText(R.id.textView_football_injury_leagueName, contentInjury.getLeague_name())
                .setText(R.id.textView_football_injury_time, contentInjury.getHour())
                .setText(R.id.textView_football_injury_team, contentInjury.getHost_team_name() + " vs " + contentInjury.getGuest_team_name());

        // TextUtils.isEmpty is true for null as well as an empty string, so both show the
        // placeholder text instead of a blank analysis.
        if (TextUtils.isEmpty(contentInjury.getInjury_analysis())) {
            holder.setText(R.id.textView_football_injury_analysis, "暂无数据");
        } else {
            holder.setText(R.id.textView_football_injury_analysis, contentInjury.getInjury_analysis());
        }

        LinearLayout guestTeamLine = holder.getView(R.id.layout_football_injury_guestTeam);
        LinearLayout hostTeamLine = holder.getView(R.id.layout_football_injury_hostTeam);

        // Host injuries go to the host layout and guest injuries to the guest layout; swapping the
        // arguments would show each team's list under the other.
        InjuryHelper.populateInjuries(mContext, hostTeamLine, contentInjury.getHost_injury());
        InjuryHelper.populateInjuries(mContext, guestTeamLine, contentInjury.getGuest_injury());
    }
}
