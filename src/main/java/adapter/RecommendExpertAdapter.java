/*
 * Binds one ranked expert per row and picks the layout from the item's type, which the constructor
 * maps to one of two layouts. The name, identity, head image and follow icon are set for either
 * type; only the figure differs. The rank badge comes from the row's layout position, so the
 * adapter's list order is the ranking.
 */
package adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailRecommendExpert;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.common2.ImageLoader;

/**
 * The ranked experts under a tip: recent-red experts (type 0) show their streak, high-profit
 * experts (type 1) their profit. The first three rows get medals, later rows their number.
 */
public class RecommendExpertAdapter extends BaseMultiItemQuickAdapter<ResourceDetailRecommendExpert, BaseViewHolder> {

    /**
     * Medal drawables for positions 0, 1 and 2; the array's length is where numbered ranks begin.
     */
    private static final int[] MEDALS = {R.drawable.icon_rank_1, R.drawable.icon_rank_2, R.drawable.icon_rank_3};

    public RecommendExpertAdapter(List<ResourceDetailRecommendExpert> data) {
        super(data);
        addItemType(0, R.layout.item_recyclerview_recent_red_expert);
        addItemType(1, R.layout.item_recyclerview_high_profit_expert);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceDetailRecommendExpert item) {
        helper.setText(R.id.textView_expert_name, item.getExpert_name())
                .setText(R.id.textView_expert_identity, item.getIdentity_desc());
        if (item.getItemType() == 1) {
            // Concatenating with an empty string passes text rather than an int, which the holder
            // would take as a string resource id.
            helper.setText(R.id.textView_item_profit, "" + item.getProfit_all());
        } else {
            helper.setText(R.id.textView_item_recentRed_expert_recentRed, item.getRecent_red());
        }
        ImageLoader.loadExpertHead(mContext, item.getHeadimgurl(), (ImageView) helper.getView(R.id.imageView_expert_head));
        helper.setImageResource(R.id.imageView_expert_follow, item.getIsFollowExpert() == 1 ? R.drawable.icon_followed : R.drawable.icon_follow);

        TextView rank = helper.getView(R.id.textView_expert_rank);
        int pos = helper.getLayoutPosition();
        if (pos < MEDALS.length) {
            Drawable medal = mContext.getResources().getDrawable(MEDALS[pos]);
            // setCompoundDrawables draws nothing without bounds, so the medal is given its own
            // minimum size.
            medal.setBounds(0, 0, medal.getMinimumWidth(), medal.getMinimumHeight());
            rank.setCompoundDrawables(medal, null, null, null);
            rank.setText("");
        } else {
            // Rows are recycled, so a row that showed a medal must lose its drawable here;
            // position 3 shows the number 4.
            rank.setCompoundDrawables(null, null, null, null);
            rank.setText("" + (pos + 1));
        }
    }
}
