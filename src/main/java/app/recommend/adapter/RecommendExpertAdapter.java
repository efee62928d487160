/*
 * Shows a row of recommended experts followed by one extra "more experts" entry. getItemCount adds
 * one to the data size, and getItemViewType marks that last position as type 1. convert then draws
 * the extra entry with a fixed icon and label instead of expert data.
 */
package app.recommend.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.RecommendExpertResultBean;

import java.util.List;

import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RecommendExpertAdapter extends BaseQuickAdapter<RecommendExpertResultBean.RecommendExpert, BaseViewHolder> {

    public RecommendExpertAdapter(int layoutResId, List<RecommendExpertResultBean.RecommendExpert> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendExpertResultBean.RecommendExpert item) {
        // The view type is recomputed from the holder's layout position, so convert can tell the
        // extra entry apart from experts.
        int itemViewType = getItemViewType(helper.getLayoutPosition());
        ImageView headView = helper.getView(R.id.imageView_expert_headview);

        if (itemViewType == 1) {
            headView.setImageResource(R.drawable.icon_expert_more);
            helper.setText(R.id.textView_item_expert_name, "更多专家");
            helper.setGone(R.id.textView_item_expert_tag, false);
            helper.setBackgroundColor(R.id.ly_bg, Color.TRANSPARENT);
            helper.setVisible(R.id.viewPadding, true);
        } else {
            // Normal experts show their avatar, their name, and their hit rate as a percentage
            // after the label.
            ImageLoader.loadExpertHead(mContext, item.getHeadimgurl(), headView);

            helper.setText(R.id.textView_item_expert_name, item.getExpert_name());
            helper.setText(R.id.textView_item_expert_tag, "命中:" + item.getMax_bet_record() + "%");

            helper.setVisible(R.id.viewPadding, false);

            TextView tvBadge = helper.getView(R.id.tvBadge);

            // The badge shows the on-sale count and caps it as "99+" above 99. For example, 5
            // gives "5" and 150 gives "99+". Zero or less hides the badge.
            if (item.getOnsale() > 0) {
                tvBadge.setVisibility(View.VISIBLE);
                if (item.getOnsale() > 99) {
                    tvBadge.setText("99+");
                } else {
                    tvBadge.setText(item.getOnsale() + "");
                }
            } else {
                tvBadge.setVisibility(View.GONE);
            }
        }
    }

    // The extra last position holds the "more experts" entry
    private boolean isMoreItem(int position) {
        // Both arms of the conditional give the same value, so the extra entry sits at index
        // getData().size(). With an empty list that is position 0.
        return position == (getData().size() == 0 ? 0 : getData().size());
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the extra entry. With 4 experts the adapter reports 5 rows, and
        // position 4 is the extra entry.
        return getData().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isMoreItem(position)) {
            return 1;
        }
        return 2;
    }

}
