/*
 * Binds one upcoming fixture per row: date, league, day interval, the two teams in the order set
 * by isHomeView, and a collected/uncollected icon. Taps on that icon reach the hosting screen
 * through BaseQuickAdapter's item-child-click listener.
 */
package adapter;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.MatchAnalyzeResult;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AnalyzeScheduleAdapter extends BaseQuickAdapter<MatchAnalyzeResult.Matches, BaseViewHolder> {

    private boolean isHomeView;

    public AnalyzeScheduleAdapter(int layoutResId, List<MatchAnalyzeResult.Matches> data, boolean isHomeView) {
        super(layoutResId, data);
        this.isHomeView = isHomeView;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchAnalyzeResult.Matches item) {
        helper.setText(R.id.textView_item_analyze_schedule_date, item.getDate());
        helper.setText(R.id.textView_item_analyze_schedule_league, item.getLeague_alias());
        // The day count gets the 天 suffix, e.g. 5 becomes "5天".
        helper.setText(R.id.textView_item_analyze_schedule_interval, item.getDays() + "天");
        if (isHomeView) {
            helper.setText(R.id.textView_item_analyze_schedule_host, item.getHost_team_alias());
            helper.setText(R.id.textView_item_analyze_schedule_guest, item.getGuest_team_alias());
        } else {
            // Guest-first order is used when isHomeView is false.
            helper.setText(R.id.textView_item_analyze_schedule_host, item.getGuest_team_alias());
            helper.setText(R.id.textView_item_analyze_schedule_guest, item.getHost_team_alias());
        }

        // Only an is_attention of exactly 1 shows the collected icon; any other value shows the
        // uncollected one.
        if (item.getIs_attention()==1){
            helper.setImageDrawable(R.id.imageView_item_analyze_schedule_collected,mContext.getResources().getDrawable(R.drawable.icon_match_collected));
        }else {
            helper.setImageDrawable(R.id.imageView_item_analyze_schedule_collected,mContext.getResources().getDrawable(R.drawable.icon_match_uncollected));

        }
        // Registers the icon as a child click target so the screen's item-child-click listener
        // receives taps on it.
        helper.addOnClickListener(R.id.imageView_item_analyze_schedule_collected);
    }
}
