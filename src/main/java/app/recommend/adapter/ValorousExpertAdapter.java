package app.recommend.adapter;

import android.widget.ImageView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ValorousExpertResultBean;

import java.util.List;

import app.common2.ImageLoader;
import z2.b_2;
import z2.d_2;

/**
 * Expert cards showing avatar, name, recent record and a follow label.
 */
public class ValorousExpertAdapter extends b_2<ValorousExpertResultBean.ValorousExpertResult, d_2> {

    public ValorousExpertAdapter(int layoutResId, List<ValorousExpertResultBean.ValorousExpertResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void n(d_2 helper, ValorousExpertResultBean.ValorousExpertResult item) {
        ImageView headView = helper.e(R.id.imageView_expert_headview);
        ImageLoader.loadExpertHead(w, item.getHeadimgurl(), headView);

        helper.k(R.id.textView_item_expert_name, item.getExpert_name());
        helper.k(R.id.textView_item_expert_tag, item.getRecent_record());
        // Only 1 counts as followed; any other value shows the follow label.
        if (item.getIsFollowExpert() == 1) {
            helper.k(R.id.textView_item_expert_follow, w.getResources().getString(R.string.followed));
        } else {
            helper.k(R.id.textView_item_expert_follow, w.getResources().getString(R.string.follow));
        }
        helper.c(R.id.textView_item_expert_follow);
    }
}
