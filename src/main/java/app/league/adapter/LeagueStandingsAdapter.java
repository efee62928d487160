/*
 * Binds one standings group: its name plus a nested RecyclerView listing the group's teams. Each
 * bind gives the nested list a new vertical layout manager and a new adapter with an inflated
 * column header. It picks the football columns when footballStyle is 1 and the basketball columns
 * otherwise. The divider decoration is added only once per nested view, so rebinding a recycled
 * row does not stack dividers.
 */
package app.league.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.special.bean.StandingsResultBean;

import java.util.List;

import app.common.DividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * app.league.adapter
 */

public class LeagueStandingsAdapter extends BaseQuickAdapter<StandingsResultBean.StandingsResult, BaseViewHolder> {

    /**
     * Fixed at construction and applies to every group; only the value 1 selects the football
     * table.
     */
    private int footballStyle;

    public LeagueStandingsAdapter(int layoutResId, List<StandingsResultBean.StandingsResult> data,int footballStyle) {
        super(layoutResId, data);
        this.footballStyle = footballStyle;
    }

    private void bindBasketballTable(RecyclerView recyclerView, List<StandingsResultBean.Standings> data){

        // Inflated with no parent, so the layout parameters on the header's root element are not
        // applied.
        View views = LayoutInflater.from(mContext).inflate(R.layout.layout_league_standings_basketball_head, null);
        BaseQuickAdapter<StandingsResultBean.Standings, BaseViewHolder> StandingsBasketballAdapter = new StandingsBasketballAdapter(R.layout.item_recyclerview_league_standings_basketball,data);
        // The header becomes the first row of the nested list, above the team rows.
        StandingsBasketballAdapter.addHeaderView(views);
        recyclerView.setAdapter(StandingsBasketballAdapter);
    }
    private void bindFootballTable(RecyclerView recyclerView, List<StandingsResultBean.Standings> data){

        View views = LayoutInflater.from(mContext).inflate(R.layout.layout_league_standings_football_head, null);
        BaseQuickAdapter<StandingsResultBean.Standings, BaseViewHolder> StandingsFootballAdapter = new StandingsFootballAdapter(R.layout.item_recyclerview_league_standings_football,data);
        StandingsFootballAdapter.addHeaderView(views);
        recyclerView.setAdapter(StandingsFootballAdapter);
    }
    @Override
    protected void convert(BaseViewHolder helper, StandingsResultBean.StandingsResult item) {
        helper.setText(R.id.textView_item_standings_groupName, item.getGroup_name());
        RecyclerView recyclerView_litem_league_standings = helper.getView(R.id.recyclerView_litem_league_standings);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Recycled holders keep their decorations across binds, so without this check every rebind
        // would add another divider.
        if (recyclerView_litem_league_standings.getItemDecorationCount() == 0) {
            recyclerView_litem_league_standings.addItemDecoration(new DividerDecoration.Builder(mContext)
                    .setDividerSize(R.dimen.dp_0_5)
                    .setInsetStart(R.dimen.dp_15)
                    .setInsetEnd(R.dimen.dp_15)
                    .setColorRes(R.color.color_eeeeee)
                    .build());
        }

        // A new layout manager is created and set on every bind, before the nested adapter is
        // attached.
        recyclerView_litem_league_standings.setLayoutManager(linearLayoutManager);
        if(this.footballStyle==1){
            bindFootballTable(recyclerView_litem_league_standings,item.getData());
        }else {
            bindBasketballTable(recyclerView_litem_league_standings,item.getData());
        }
    }
}
