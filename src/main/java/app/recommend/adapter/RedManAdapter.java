/*
 * Lists expert avatars followed by one extra trailing "更多专家" entry. The item count is the data
 * size plus one, getItemViewType gives the trailing position type 1 and others type 2, and convert
 * branches on that type. The expert branch resets the views the trailing branch changes, because
 * holders are shared between the two.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.RedManResultBean;

import java.util.List;

import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RedManAdapter extends BaseQuickAdapter<RedManResultBean.RedManResult, BaseViewHolder> {

    public RedManAdapter(int layoutResId, List<RedManResultBean.RedManResult> data) {
        super(layoutResId, data);
    }

    private boolean isFooterPosition(int i) {
        // The trailing index always equals the data size, since both arms of the conditional give
        // that value: with 3 experts it is position 3, and with none it is position 0.
        return i == (getData().size() == 0 ? 0 : getData().size());
    }

    // 末尾多出一项作为“更多专家”入口
    @Override
    public int getItemCount() {
        // The extra item exists even when the data is empty, so the list then shows only the
        // "更多专家" entry.
        return getData().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return 1;
        }
        return 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedManResultBean.RedManResult result) {
        // The type is worked out again from the layout position so that convert knows whether this
        // holder is the trailing entry.
        int itemViewType = getItemViewType(helper.getLayoutPosition());
        ImageView imageView_expert_headview = helper.getView(R.id.imageView_expert_headview);
        TextView tvBadge = helper.getView(R.id.tvBadge);
        if (itemViewType == 1) {
            // The trailing entry uses a fixed icon and label, hides the tag and badge, and clears
            // the ly_bg background.
            imageView_expert_headview.setImageResource(R.drawable.icon_expert_more);
            helper.setText(R.id.textView_item_expert_name, "更多专家");
            helper.setVisible(R.id.textView_item_expert_tag, false);
            helper.setGone(R.id.viewPadding, true);
            helper.setBackgroundRes(R.id.ly_bg, 0);
            tvBadge.setVisibility(View.GONE);
        } else {
            ImageLoader.loadExpertHead(mContext, result.getHeadimgurl(), imageView_expert_headview);
            helper.setText(R.id.textView_item_expert_name, result.getExpert_name());
            helper.setText(R.id.textView_item_expert_tag, result.getShow_content());
            // The tag visibility and the padding view are set back for expert rows, because a
            // holder may have last shown the trailing entry.
            helper.setVisible(R.id.textView_item_expert_tag, true);
            helper.setGone(R.id.viewPadding, false);


            // The on-sale count shows as a badge that is capped in its text: 150 shows "99+", 7
            // shows "7", and 0 or less hides the badge.
            if (result.getOnsale() > 0) {
                tvBadge.setVisibility(View.VISIBLE);
                if (result.getOnsale() > 99) {
                    tvBadge.setText("99+");
                } else {
                    tvBadge.setText(result.getOnsale() + "");
                }
            } else {
                tvBadge.setVisibility(View.GONE);
            }
        }
    }
}
