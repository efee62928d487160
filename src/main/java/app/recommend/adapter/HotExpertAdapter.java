/*
 * Fills each row of the hot-expert list from one entry: name, identity, total profit, max bet
 * record, max red streak, head image and follow state. Each figure has a threshold below which a
 * crossbar string replaces the number, and for profit and bet record the companion view beside it
 * is hidden too. The rank block is hidden in every row. Taps on the follow icon go to the
 * adapter's item-child click listener set by the hosting screen.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;

import app.common2.ColorUtils;
import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.HotExpertResultBean;

import java.util.List;

/**
 * 推荐模块---热门推荐页面
 */

public class HotExpertAdapter extends BaseQuickAdapter<HotExpertResultBean.HotExpert, BaseViewHolder> {
    public HotExpertAdapter(int layoutResId, List<HotExpertResultBean.HotExpert> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotExpertResultBean.HotExpert item) {
        // This list carries no ranking, so the rank block is hidden for every row.
        helper.getView(R.id.linearLayout_expert_rank).setVisibility(View.GONE);
        helper.setText(R.id.textView_expert_name, item.getExpert_name())
                .setText(R.id.textView_expert_identity, item.getIdentity_desc());
        // setGone(id, false) hides the view and setGone(id, true) shows it. A profit of 80 shows
        // the crossbar and hides its companion view. A profit of 120 shows "120" with the
        // companion view visible.
        if (item.getProfit_all() < 100) {
            helper.setGone(R.id.textView_item_rate_profit, false);
            helper.setText(R.id.textView_item_profit, mContext.getResources().getString(R.string.crossbar))
                    .setTypeface(R.id.textView_item_profit, ColorUtils.getNumberStyle());
        } else {
            helper.setGone(R.id.textView_item_rate_profit, true);
            helper.setText(R.id.textView_item_profit, "" + item.getProfit_all())
                    .setTypeface(R.id.textView_item_profit, ColorUtils.getNumberStyle());
            helper.setTypeface(R.id.textView_item_rate_profit, ColorUtils.getNumberStyle());
        }

        // Same rule with a threshold of 60: a record of 59 shows the crossbar, and 60 shows "60"
        // with its companion view.
        if (item.getMax_bet_record() < 60) {
            helper.setGone(R.id.textView_item_rate_fit, false);
            helper.setText(R.id.textView_item_fit, mContext.getResources().getString(R.string.crossbar))
                    .setTypeface(R.id.textView_item_fit, ColorUtils.getNumberStyle());
        } else {
            helper.setGone(R.id.textView_item_rate_fit, true);
            helper.setText(R.id.textView_item_fit, "" + item.getMax_bet_record())
                    .setTypeface(R.id.textView_item_fit, ColorUtils.getNumberStyle());
            helper.setTypeface(R.id.textView_item_rate_fit, ColorUtils.getNumberStyle());
        }
        // The label is set on every bind, whichever branch the value below takes.
        helper.setText(R.id.textView_item_recentRed_text, mContext.getResources().getString(R.string.max_red_text));
        // Fewer than 3 shows the crossbar; no companion view is toggled for this figure.
        if (item.getMax_red_num() < 3) {
            helper.setText(R.id.textView_item_recentRed, mContext.getResources().getString(R.string.crossbar))
                    .setTypeface(R.id.textView_item_recentRed, ColorUtils.getNumberStyle());
        } else {
            helper.setText(R.id.textView_item_recentRed, "" + item.getMax_red_num())
                    .setTypeface(R.id.textView_item_recentRed, ColorUtils.getNumberStyle());
        }

        ImageView headImage = helper.getView(R.id.imageView_expert_head);
        ImageView followImage = helper.getView(R.id.imageView_expert_follow);
        ImageLoader.loadExpertHead(mContext, item.getHeadimgurl(), headImage);
        // Only exactly 1 counts as followed; this entry type exposes the flag as
        // getIs_follow_expert.
        if (item.getIs_follow_expert() == 1) {
            followImage.setImageResource(R.drawable.icon_followed);
        } else {
            followImage.setImageResource(R.drawable.icon_follow);
        }

        // Makes taps on the follow icon reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.imageView_expert_follow);
    }
}
