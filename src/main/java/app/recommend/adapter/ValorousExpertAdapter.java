/*
 * Binds each expert to a row showing avatar, name, recent record text and a follow label. The
 * follow state comes only from isFollowExpert equal to 1. Taps on the label go to the host's item
 * child click listener.
 */
package app.recommend.adapter;

import android.widget.ImageView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ValorousExpertResultBean;

import java.util.List;

import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ValorousExpertAdapter extends BaseQuickAdapter<ValorousExpertResultBean.ValorousExpertResult, BaseViewHolder> {

    public ValorousExpertAdapter(int layoutResId, List<ValorousExpertResultBean.ValorousExpertResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ValorousExpertResultBean.ValorousExpertResult item) {
        ImageView headView = helper.getView(R.id.imageView_expert_headview);
        ImageLoader.loadExpertHead(mContext, item.getHeadimgurl(), headView);

        helper.setText(R.id.textView_item_expert_name, item.getExpert_name());
        helper.setText(R.id.textView_item_expert_tag, item.getRecent_record());
        // Any value other than 1, including 0, shows the follow text rather than the followed
        // text.
        if (item.getIsFollowExpert() == 1) {
            helper.setText(R.id.textView_item_expert_follow, mContext.getResources().getString(R.string.followed));
        } else {
            helper.setText(R.id.textView_item_expert_follow, mContext.getResources().getString(R.string.follow));
        }
        helper.addOnClickListener(R.id.textView_item_expert_follow);
    }
}
