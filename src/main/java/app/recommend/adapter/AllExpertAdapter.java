package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.AllExpertResult;

import java.util.List;

import app.common2.ColorUtils;
import app.common2.ImageLoader;
import z2.d_2;

/**
 * Sectioned expert list: header rows and expert rows are bound by separate methods.
 */
public class AllExpertAdapter extends z2.c_2<AllExpertResult, d_2> {
    public AllExpertAdapter(int layoutResId, int sectionHeadResId, List<AllExpertResult> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void i0(d_2 helper, AllExpertResult item) {
        helper.k(R.id.textView_item_expert_head, item.header);
    }

    @Override
    protected void n(d_2 helper, AllExpertResult item) {
        AllExpertResult.AllExpert expert = item.t;

        // This list never shows the rank block.
        helper.e(R.id.linearLayout_expert_rank).setVisibility(View.GONE);

        helper.k(R.id.textView_expert_name, expert.getExpert_name())
                .k(R.id.textView_expert_identity, expert.getIdentity_desc());

        // A profit under 100 shows the dash placeholder and hides the rate suffix. For example, 99
        // shows a dash and 100 shows "100".
        if (expert.getProfit_all() < 100) {
            helper.o(R.id.textView_item_rate_profit, false);
            helper.k(R.id.textView_item_profit, w.getResources().getString(R.string.crossbar))
                    .m(R.id.textView_item_profit, ColorUtils.getTypeface());

        } else {
            helper.o(R.id.textView_item_rate_profit, true);
            helper.k(R.id.textView_item_profit, expert.getProfit_all() + "")
                    .m(R.id.textView_item_profit, ColorUtils.getTypeface());
            helper.m(R.id.textView_item_rate_profit, ColorUtils.getTypeface());
        }

        // A hit rate under 60 shows a dash and hides the suffix. For example, 59 shows a dash and
        // 60 shows "60".
        if (expert.getMax_bet_record() < 60) {
            helper.o(R.id.textView_item_rate_fit, false);
            helper.k(R.id.textView_item_fit, w.getResources().getString(R.string.crossbar))
                    .m(R.id.textView_item_fit, ColorUtils.getTypeface());
        } else {
            helper.o(R.id.textView_item_rate_fit, true);
            helper.k(R.id.textView_item_fit, expert.getMax_bet_record() + "")
                    .m(R.id.textView_item_fit, ColorUtils.getTypeface());
            helper.m(R.id.textView_item_rate_fit, ColorUtils.getTypeface());
        }

        // A recent red count under 3 shows a dash; this field has no suffix to toggle.
        if (expert.getRecent_red() < 3) {
            helper.k(R.id.textView_item_recentRed, w.getResources().getString(R.string.crossbar))
                    .m(R.id.textView_item_recentRed, ColorUtils.getTypeface());
        } else {
            helper.k(R.id.textView_item_recentRed, expert.getRecent_red() + "")
                    .m(R.id.textView_item_recentRed, ColorUtils.getTypeface());
        }

        ImageView headView = helper.e(R.id.imageView_expert_head);
        ImageView imageView_expert_follow = helper.e(R.id.imageView_expert_follow);
        ImageLoader.loadExpertHead(w, expert.getHeadimgurl(), headView);
        // Only 1 counts as followed; any other value shows the follow icon.
        if (expert.getIsFollowExpert() == 1) {
            imageView_expert_follow.setImageResource(R.drawable.icon_followed);
        } else {
            imageView_expert_follow.setImageResource(R.drawable.icon_follow);
        }

        helper.c(R.id.imageView_expert_follow);

    }
}
