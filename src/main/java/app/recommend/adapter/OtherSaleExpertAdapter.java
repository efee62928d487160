/*
 * Binds expert rows with name, identity text, head image, an optional whole-number hit figure, a
 * streak label, recent-record text and a follow marker. Each optional part is shown or hidden on
 * every bind, so recycled rows do not keep state from other experts.
 */
package app.recommend.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.OtherSaleExpertResultBean;

import java.util.List;

import app.common2.ColorUtils;
import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OtherSaleExpertAdapter extends BaseQuickAdapter<OtherSaleExpertResultBean.ExpertResult, BaseViewHolder> {
    public OtherSaleExpertAdapter(int layoutResId, List<OtherSaleExpertResultBean.ExpertResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherSaleExpertResultBean.ExpertResult expert) {
        helper.setText(R.id.textView_expert_name, expert.getExpert_name())
                .setText(R.id.textView_expert_identity, expert.getIdentity_desc());
        ImageView head = helper.getView(R.id.imageView_expert_head);
        ImageLoader.loadExpertHead(mContext, expert.getHeadimgurl(), head);

        // "--" marks a missing value and hides the hit block. Any other string must parse as a
        // number, and it is truncated toward zero, so "8.7" shows "8".
        String max_bet_record = expert.getMax_bet_record();
        if (!"--".equals(max_bet_record)) {
            helper.setVisible(R.id.layout_mingzhong, true);
            helper.setText(R.id.textView_item_hit, "" + (int) Double.parseDouble(max_bet_record))
                    .setTypeface(R.id.textView_item_hit, ColorUtils.getDefaultTextColor());
            // The rate label gets the same typeface as the hit number.
            helper.setTypeface(R.id.textView_item_rate, ColorUtils.getDefaultTextColor());
        } else {
            helper.setVisible(R.id.layout_mingzhong, false);
        }

        //近期记录
        TextView textView_recent_red = helper.getView(R.id.textView_expert_recentRed);
        // The streak label appears only above 3: 4 shows "4连红", while 3 or less hides it.
        if (expert.getRecent_red() > 3) {
            helper.setText(R.id.textView_expert_recentRed, expert.getRecent_red() + "连红");
            textView_recent_red.setVisibility(View.VISIBLE);
        } else {
            textView_recent_red.setVisibility(View.GONE);
        }

        // Recent-record text is shown when it is non-empty; null or empty text hides the view.
        if (!TextUtils.isEmpty(expert.getRecent_record())) {
            helper.setVisible(R.id.textView_expert_hit, true);
            helper.setText(R.id.textView_expert_hit, expert.getRecent_record());
        } else {
            helper.getView(R.id.textView_expert_hit).setVisibility(View.GONE);
        }

        // The follow marker is visible only when the flag is exactly 1.
        if (expert.getIsFollowExpert() == 1) {
            helper.setVisible(R.id.textView_expert_follow, true);
        } else {
            helper.setVisible(R.id.textView_expert_follow, false);
        }
    }
}
