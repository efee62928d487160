/*
 * Binds expert rows for a league: head image, a follow icon reflecting the follow flag, name,
 * match count and hit rate. The follow icon is registered as a child click, so taps on it reach
 * the host through the adapter's child-click listener rather than the row's item click.
 */
package app.recommend.adapter;

import android.widget.ImageView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ExpertByLeagueResultBean;

import java.util.List;

import app.common2.ColorUtils;
import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LeagueExpertAdapter extends BaseQuickAdapter<ExpertByLeagueResultBean.ExpertByLeague, BaseViewHolder> {
    public LeagueExpertAdapter(int layoutResId, List<ExpertByLeagueResultBean.ExpertByLeague> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertByLeagueResultBean.ExpertByLeague league) {
        ImageView head = helper.getView(R.id.imageView_item_league_expert_head);
        ImageLoader.loadExpertHead(mContext, league.getHeadimgurl(), head);

        // Only a flag of 1 shows the followed icon; any other value shows the follow icon.
        if (league.getIsFollowExpert() == 1) {
            helper.setImageResource(R.id.imageView_item_league_expert_follow, R.drawable.icon_followed);
        } else {
            helper.setImageResource(R.id.imageView_item_league_expert_follow, R.drawable.icon_follow);
        }

        // The league count gets the suffix 场, so 12 becomes "12场".
        helper.setText(R.id.textView_item_league_expert_name, league.getExpert_name())
                .setText(R.id.textView_item_league_expert_match_count, league.getLeague_count() + "场")
                .setText(R.id.textView_item_league_expert_hitRate, league.getHitRate());

        // The hit-rate value and its label both receive the typeface returned by
        // ColorUtils.getDefaultTextColor.
        helper.setTypeface(R.id.textView_item_league_expert_hitRate, ColorUtils.getDefaultTextColor());
        helper.setTypeface(R.id.textView_item_league_expert_hitRate_hit, ColorUtils.getDefaultTextColor());

        // Registered on every bind, so the follow icon of each recycled row stays clickable.
        helper.addOnClickListener(R.id.imageView_item_league_expert_follow);
    }
}
