/*
 * Shows football text-commentary entries one per row, with time, commentary and score, and stripes
 * the rows by position.
 */
package adapter;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.Phrases;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FootballTextLiveAdapter extends BaseQuickAdapter<Phrases, BaseViewHolder> {

    public FootballTextLiveAdapter(int layoutResId, List<Phrases> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Phrases item) {

        // Even layout positions get white and odd ones color_fafafa, e.g. rows 0 and 2 white and
        // row 1 the alternate. The colour is set on every bind because rows are recycled.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_fafafa));
        }

        helper.setText(R.id.textView_football_textlive_time, item.getTime());

        helper.setText(R.id.textView_football_textlive_content, item.getCn_text());
        helper.setText(R.id.textView_football_textlive_score, item.getScore());

    }

}
