/*
 * Fills one row per followed expert in a BaseQuickAdapter list, which calls convert for every
 * bound position with a recycled holder. Each stat (total profit, best bet record, best red
 * streak) is shown as a number only once it reaches a threshold, and otherwise as the crossbar
 * placeholder string. The follow icon reflects the follow flag. Taps on that icon are registered
 * as child clicks, so the hosting screen reacts to them through the adapter's child-click
 * listener.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;

import app.common2.ColorUtils;
import app.common2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;

import java.util.List;

/**
 * 已关注的比赛专家
 */
public class FollowExpertAdapter extends BaseQuickAdapter<FollowExpertResultBean.FollowExpert, BaseViewHolder> {

    public FollowExpertAdapter(int layoutResId, List<FollowExpertResultBean.FollowExpert> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowExpertResultBean.FollowExpert item) {
        // setGone(id, true) makes the view visible and false hides it. Both branches set
        // visibility explicitly so a recycled row does not keep the previous expert's badge. A
        // count of 3 shows as 3 followed by the new_recommend_num text.
        if (item.getResource_num() > 0) {
            helper.setText(R.id.textView_followExpert_update,item.getResource_num() + mContext.getResources().getString(R.string.new_recommend_num));
            helper.setGone(R.id.textView_followExpert_update, true);
        } else {
            helper.setGone(R.id.textView_followExpert_update, false);
        }
        helper.getView(R.id.linearLayout_expert_rank).setVisibility(View.GONE);
        helper.setText(R.id.textView_expert_name, item.getExpert_name());
        helper.setText(R.id.textView_expert_identity, item.getIdentity_desc());

        // Profit below 100 shows the placeholder and hides its rate suffix. For example, 99 shows
        // the placeholder, while 100 shows "100" with the suffix visible.
        if (item.getProfit_all()<100) {
            helper.setGone(R.id.textView_item_rate_profit, false);
            helper.setText(R.id.textView_item_profit, mContext.getResources().getString(R.string.crossbar))
                    .setTypeface(R.id.textView_item_profit, ColorUtils.getNumberTypeface());
        } else {
            helper.setGone(R.id.textView_item_rate_profit, true);
            helper.setText(R.id.textView_item_profit, item.getProfit_all()+"")
                    .setTypeface(R.id.textView_item_profit, ColorUtils.getNumberTypeface());
            helper.setTypeface(R.id.textView_item_rate_profit, ColorUtils.getNumberTypeface());
        }

        // Same rule with a threshold of 60 for the best bet record: 59 shows the placeholder and
        // 60 shows "60" with its suffix.
        if (item.getMax_bet_record() < 60) {
            helper.setGone(R.id.textView_item_rate_fit, false);
            helper.setText(R.id.textView_item_fit, mContext.getResources().getString(R.string.crossbar))
                    .setTypeface(R.id.textView_item_fit, ColorUtils.getNumberTypeface());
        } else {
            helper.setGone(R.id.textView_item_rate_fit, true);
            helper.setText(R.id.textView_item_fit, item.getMax_bet_record() + "")
                    .setTypeface(R.id.textView_item_fit, ColorUtils.getNumberTypeface());
            helper.setTypeface(R.id.textView_item_rate_fit, ColorUtils.getNumberTypeface());
        }

        helper.setText(R.id.textView_item_recentRed_text,mContext.getResources().getString(R.string.max_red_text));
        // Red streaks under 3 show the placeholder. Unlike the two stats above, there is no suffix
        // view to toggle here.
        if (item.getMax_red_num() < 3) {
            helper.setText(R.id.textView_item_recentRed, mContext.getResources().getString(R.string.crossbar))
                .setTypeface(R.id.textView_item_recentRed, ColorUtils.getNumberTypeface());
        }else {
            helper.setText(R.id.textView_item_recentRed, item.getMax_red_num() + "")
                    .setTypeface(R.id.textView_item_recentRed, ColorUtils.getNumberTypeface());
        }
        ImageView expertImg =  helper.getView(R.id.imageView_expert_head);
        ImageView expertFollow =  helper.getView(R.id.imageView_expert_follow);

        ImageLoader.loadExpertHead(mContext, item.getHeadimgurl(), expertImg); //头像
        if (item.getIs_follow_expert() == 1) {
            expertFollow.setImageResource(R.drawable.icon_followed);
        } else {
            expertFollow.setImageResource(R.drawable.icon_follow);
        }

        // Registers the follow icon for the adapter's child-click callback. The follow state
        // itself is not changed here.
        helper.addOnClickListener(R.id.imageView_expert_follow);
    }
}
