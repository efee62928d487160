/*
 * Binds one row of statistics (red, black and total counts plus a signed "race" value) for each
 * league or month into the item layout. The mode string given at construction decides whether the
 * row is labelled by month with no logo, or by league name with its logo loaded.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueRecordBean;

import java.util.List;

import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExpertLeagueRecordAdapter extends BaseQuickAdapter<ExpertLeagueRecordBean.DataDTO, BaseViewHolder> {
    /**
     * Only the exact value "my" switches rows to month labels with the logo hidden; any other
     * value, including null, shows the league name and logo.
     */
    private String mode;

    public ExpertLeagueRecordAdapter(List<ExpertLeagueRecordBean.DataDTO> historyBetRecord, String mode) {
        super(R.layout.item_rv_expert_league_match_statistic, historyBetRecord);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertLeagueRecordBean.DataDTO historyBetRecord) {
        // Each value is joined to "" so setText receives a String; for example 5 becomes "5".
        helper.setText(R.id.red, "" + historyBetRecord.getRed())
                .setText(R.id.balck, "" + historyBetRecord.getBlack())
                .setText(R.id.total, "" + historyBetRecord.getTotal())
                .setText(R.id.race, "" + historyBetRecord.getReac());

        TextView race = (TextView) helper.getView(R.id.race);
        TextView name = (TextView) helper.getView(R.id.name);
        ImageView logo = (ImageView) helper.getView(R.id.logo);
        // Both branches set the logo's visibility, because a recycled holder keeps whatever
        // visibility the row it last showed had.
        if ("my".equals(mode)) {
            name.setText(historyBetRecord.getMonth());
            logo.setVisibility(View.GONE);
        } else {
            logo.setVisibility(View.VISIBLE);
            name.setText(historyBetRecord.getLeague_name());
            ImageLoader.loadImageFade(mContext, historyBetRecord.getLogo(), logo);

        }

        // The race value's colour follows its sign: zero is black, positive uses color_e6f1321d
        // and negative uses color_00963f, so -2 is drawn in color_00963f.
        if (historyBetRecord.getReac() == 0) {
            race.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            race.setTextColor(
                    historyBetRecord.getReac() > 0 ? mContext.getResources().getColor(R.color.color_e6f1321d) : mContext.getResources().getColor(R.color.color_00963f));
        }
    }
}
