/*
 * Renders basketball play-by-play entries as a timeline, with connector lines between rows and
 * each entry's period, clock, score and text.
 */
package adapter;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.Phrases;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BasketballTextLiveAdapter extends BaseQuickAdapter<Phrases, BaseViewHolder> {
    public BasketballTextLiveAdapter(int layoutResId, List<Phrases> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Phrases item) {
        // The first row hides its upper connector and the last row hides its lower one. With a
        // single row, position 0 matches the first test, so its lower line stays visible.
        if (helper.getLayoutPosition()==0){
            helper.setVisible(R.id.line_up,false);
            helper.setVisible(R.id.line_down,true);
        }else if (helper.getLayoutPosition()==getData().size()-1){
            helper.setVisible(R.id.line_up,true);
            helper.setVisible(R.id.line_down,false);
        }else {
            helper.setVisible(R.id.line_up,true);
            helper.setVisible(R.id.line_down,true);
        }

        // Period 2 at "05:30" gives "第2节05:30"; the content reads 比分【score】 followed by the text.
        helper.setText(R.id.textView_basketball_textlive_time,"第"+item.getPeriod()+"节"+item.getTime());
        helper.setText(R.id.textView_basketball_textlive_content,"比分【" + item.getScore() + "】"+item.getCn_text());
    }
}
