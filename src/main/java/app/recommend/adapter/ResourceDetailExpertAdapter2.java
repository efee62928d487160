/*
 * Binds expert rows with a recent-red value, name, identity, head image, follow icon and a rank
 * marker taken from the layout position. The first three positions get medal drawables with empty
 * text, and later ones get a number. Follow taps are forwarded as child clicks.
 */
package app.recommend.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailRecommendExpert;

import java.util.List;

import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResourceDetailExpertAdapter2 extends BaseQuickAdapter<ResourceDetailRecommendExpert, BaseViewHolder> {
    public ResourceDetailExpertAdapter2(int layoutResId, List<ResourceDetailRecommendExpert> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceDetailRecommendExpert expert) {
        helper.setText(R.id.textView_item_recentRed_expert_recentRed, expert.getRecent_red())
                .setText(R.id.textView_expert_name, expert.getExpert_name())
                .setText(R.id.textView_expert_identity, expert.getIdentity_desc());

        ImageView head = helper.getView(R.id.imageView_expert_head);
        ImageView follow = helper.getView(R.id.imageView_expert_follow);
        TextView rank = helper.getView(R.id.textView_expert_rank);

        ImageLoader.loadExpertHead(mContext, expert.getHeadimgurl(), head);
        // Only a flag of 1 shows the followed icon.
        if (expert.getIsFollowExpert() == 1) {
            follow.setImageResource(R.drawable.icon_followed);
        } else {
            follow.setImageResource(R.drawable.icon_follow);
        }

        // The layout position starts at 0, so the displayed rank is the position plus 1; for
        // example position 4 shows "5".
        int pos = helper.getLayoutPosition();
        switch (pos) {
            case 0:
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum size first; without that the medal is drawn with zero size. The text is
                // cleared so only the medal shows.
                Drawable icon1 = mContext.getResources().getDrawable(R.drawable.icon_rank_1);
                icon1.setBounds(0, 0, icon1.getMinimumWidth(), icon1.getMinimumHeight());
                rank.setCompoundDrawables(icon1, null, null, null);
                rank.setText("");
                break;
            case 1:
                Drawable icon2 = mContext.getResources().getDrawable(R.drawable.icon_rank_2);
                icon2.setBounds(0, 0, icon2.getMinimumWidth(), icon2.getMinimumHeight());
                rank.setCompoundDrawables(icon2, null, null, null);
                rank.setText("");
                break;
            case 2:
                Drawable icon3 = mContext.getResources().getDrawable(R.drawable.icon_rank_3);
                icon3.setBounds(0, 0, icon3.getMinimumWidth(), icon3.getMinimumHeight());
                rank.setCompoundDrawables(icon3, null, null, null);
                rank.setText("");
                break;
            default:
                rank.setText("" + (pos + 1));
                // Drawables are cleared because a recycled holder may still carry a medal from
                // positions 0 to 2.
                rank.setCompoundDrawables(null, null, null, null);
                break;
        }

        // Follow taps are handled by the host through the adapter's child-click listener.
        helper.addOnClickListener(R.id.imageView_expert_follow);
    }
}
