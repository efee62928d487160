/*
 * Binds ranked expert rows with show content, name, identity text, head image and a follow icon.
 * Taps on the follow icon are registered as child clicks for the host to handle.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.RedManRankResultBean;

import java.util.List;

import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RedManRankAdapter extends BaseQuickAdapter<RedManRankResultBean.RedManRankExpert, BaseViewHolder> {
    public RedManRankAdapter(int layoutResId, List<RedManRankResultBean.RedManRankExpert> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedManRankResultBean.RedManRankExpert expert) {
        helper.setText(R.id.textView_item_redManRank_show, expert.getShow_content())
                .setText(R.id.textView_expert_name, expert.getExpert_name())
                .setText(R.id.textView_expert_identity, expert.getIdentity_desc());

        // The rank block is hidden on every row of this list.
        helper.getView(R.id.linearLayout_expert_rank).setVisibility(View.GONE);

        ImageView head = helper.getView(R.id.imageView_expert_head);
        ImageView follow = helper.getView(R.id.imageView_expert_follow);

        ImageLoader.loadExpertHead(mContext, expert.getHeadimgurl(), head);
        // Only a flag of 1 shows the followed icon; any other value shows the follow icon.
        if (expert.getIsFollowExpert() == 1) {
            follow.setImageResource(R.drawable.icon_followed);
        } else {
            follow.setImageResource(R.drawable.icon_follow);
        }

        // Registered on each bind so every recycled row forwards follow taps.
        helper.addOnClickListener(R.id.imageView_expert_follow);
    }
}
