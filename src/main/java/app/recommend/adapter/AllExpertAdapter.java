/*
 * Fills a sectioned expert list: header rows show the section title through convertHead, and
 * content rows unwrap the expert held in the section item's t field. Each statistic falls back to
 * the crossbar string below its threshold. The follow icon is registered as a child click, so the
 * host handles follow taps.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.AllExpertResult;

import java.util.List;

import app.common2.ColorUtils;
import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;

public class AllExpertAdapter extends BaseSectionQuickAdapter<AllExpertResult, BaseViewHolder> {
    public AllExpertAdapter(int layoutResId, int sectionHeadResId, List<AllExpertResult> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, AllExpertResult item) {
        helper.setText(R.id.textView_item_expert_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllExpertResult item) {
        AllExpertResult.AllExpert expert = item.t;

        // The rank block is hidden on every content row of this list.
        helper.getView(R.id.linearLayout_expert_rank).setVisibility(View.GONE);

        helper.setText(R.id.textView_expert_name, expert.getExpert_name())
                .setText(R.id.textView_expert_identity, expert.getIdentity_desc());

        // Profit below 100 shows the crossbar and hides the rate suffix. For example, 85 gives the
        // crossbar, while 120 gives "120" with the suffix shown. Both branches apply the same
        // typeface.
        if (expert.getProfit_all() < 100) {
            helper.setGone(R.id.textView_item_rate_profit, false);
            helper.setText(R.id.textView_item_profit, mContext.getResources().getString(R.string.crossbar))
                    .setTypeface(R.id.textView_item_profit, ColorUtils.getTypeface());

        } else {
            helper.setGone(R.id.textView_item_rate_profit, true);
            helper.setText(R.id.textView_item_profit, expert.getProfit_all() + "")
                    .setTypeface(R.id.textView_item_profit, ColorUtils.getTypeface());
            helper.setTypeface(R.id.textView_item_rate_profit, ColorUtils.getTypeface());
        }

        // The hit figure uses a cutoff of 60 in the same way: 59 shows the crossbar, and 60 shows
        // "60" with its rate suffix.
        if (expert.getMax_bet_record() < 60) {
            helper.setGone(R.id.textView_item_rate_fit, false);
            helper.setText(R.id.textView_item_fit, mContext.getResources().getString(R.string.crossbar))
                    .setTypeface(R.id.textView_item_fit, ColorUtils.getTypeface());
        } else {
            helper.setGone(R.id.textView_item_rate_fit, true);
            helper.setText(R.id.textView_item_fit, expert.getMax_bet_record() + "")
                    .setTypeface(R.id.textView_item_fit, ColorUtils.getTypeface());
            helper.setTypeface(R.id.textView_item_rate_fit, ColorUtils.getTypeface());
        }

        // Recent red needs at least 3 to be shown as a number. There is no suffix view to toggle
        // for this figure.
        if (expert.getRecent_red() < 3) {
            helper.setText(R.id.textView_item_recentRed, mContext.getResources().getString(R.string.crossbar))
                    .setTypeface(R.id.textView_item_recentRed, ColorUtils.getTypeface());
        } else {
            helper.setText(R.id.textView_item_recentRed, expert.getRecent_red() + "")
                    .setTypeface(R.id.textView_item_recentRed, ColorUtils.getTypeface());
        }

        ImageView headView = helper.getView(R.id.imageView_expert_head);
        ImageView imageView_expert_follow = helper.getView(R.id.imageView_expert_follow);
        ImageLoader.loadExpertHead(mContext, expert.getHeadimgurl(), headView);
        // Only the value 1 counts as followed. Any other value shows the follow icon.
        if (expert.getIsFollowExpert() == 1) {
            imageView_expert_follow.setImageResource(R.drawable.icon_followed);
        } else {
            imageView_expert_follow.setImageResource(R.drawable.icon_follow);
        }

        // Taps on the follow icon reach the host's item child click listener, not this adapter.
        helper.addOnClickListener(R.id.imageView_expert_follow);

    }
}
