/*
 * Shows the league tabs with exactly one highlighted, tracked by an adapter position that starts
 * at the first league. Callers change the highlight through setSelectedLeaguePosition, which
 * triggers a full rebind.
 */
package app.recommend.adapter;

import android.view.View;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.LeagueResultBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LeagueAdapter extends BaseQuickAdapter<LeagueResultBean.League, BaseViewHolder> {

    /**
     * Starts at 0, so the first league is highlighted before any selection has been made.
     */
    private int selectedPosition = 0;

    public LeagueAdapter(int layoutResId, List<LeagueResultBean.League> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeagueResultBean.League league) {
        helper.setText(R.id.textView_item_league_name, league.getLeague_short_name());

        // The highlighted row shows the indicator view and marks both its layout and its text as
        // selected, so their state-based drawables and colours switch. Other rows clear all three,
        // because holders are reused.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.getView(R.id.view_item_league).setVisibility(View.VISIBLE);
            helper.getView(R.id.relativeLayout_item_league).setSelected(true);
            helper.getView(R.id.textView_item_league_name).setSelected(true);
        } else {
            helper.getView(R.id.view_item_league).setVisibility(View.GONE);
            helper.getView(R.id.relativeLayout_item_league).setSelected(false);
            helper.getView(R.id.textView_item_league_name).setSelected(false);
        }
    }

    public void setSelectedLeaguePosition(int position) {
        // Positions outside the range 0 to item count minus 1 are ignored and the old selection
        // stays; for example, with 5 leagues both 5 and -1 are ignored.
        if (position < getItemCount() && position >= 0) {
            selectedPosition = position;
            // A full rebind is used so both the old and the new row redraw their highlight.
            notifyDataSetChanged();
        }
    }

    public int getSelectedLeaguePosition() {
        return selectedPosition;
    }
}
