/*
 * Binds one row of a league expert ranking list. Ranks 1 to 3 get a medal-style icon beside an
 * emptied rank label, and other ranks show their number as text. A constructor flag decides
 * whether the follow icon is shown and wired for clicks. The row also shows the avatar, name,
 * match count and hit rate, and gives the hit and rate labels the shared default color.
 */
package app.league.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.special.bean.LeagueExpertRankResultBean;

import java.util.List;

import app.common2.ColorUtils;
import app.common2.DebugLog;
import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * app.league.adapter
 * 联赛专家排行
 */

public class LeagueExpertRankAdapter extends BaseQuickAdapter<LeagueExpertRankResultBean.LeagueExpertRank, BaseViewHolder> {

    /**
     * Fixed at construction. When false the follow icon is hidden and no child click is registered
     * for it.
     */
    private boolean showFollow;

    public LeagueExpertRankAdapter(int layoutResId, List<LeagueExpertRankResultBean.LeagueExpertRank> data,boolean showFollow) {
        super(layoutResId, data);
        this.showFollow = showFollow;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeagueExpertRankResultBean.LeagueExpertRank item) {
        TextView textView_item_league_expert_rank = (TextView) helper.getView(R.id.textView_item_league_expert_rank);
        // The rank drawn comes from the item's own rank field, not the adapter position, so list
        // order and displayed rank can differ.
        int position = item.getRank();
        DebugLog.logInfo("LeagueExpertRankAdapter.position="+position+item.getExpert_name());
        switch (position){
            case 1:
                Drawable drawable_1 = mContext.getResources().getDrawable(R.drawable.icon_league_expert_rank_1);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set first or the icon has zero size.
                drawable_1.setBounds(0, 0, drawable_1.getMinimumWidth(), drawable_1.getMinimumHeight());
                textView_item_league_expert_rank.setCompoundDrawables(drawable_1, null, null, null);
                textView_item_league_expert_rank.setText("");
                break;
            case 2:
                Drawable drawable_2 = mContext.getResources().getDrawable(R.drawable.icon_league_expert_rank_2);
                drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
                textView_item_league_expert_rank.setCompoundDrawables(drawable_2, null, null, null);
                textView_item_league_expert_rank.setText("");
                break;
            case 3:
                Drawable drawable_3 = mContext.getResources().getDrawable(R.drawable.icon_league_expert_rank_3);
                drawable_3.setBounds(0, 0, drawable_3.getMinimumWidth(), drawable_3.getMinimumHeight());
                textView_item_league_expert_rank.setCompoundDrawables(drawable_3, null, null, null);
                textView_item_league_expert_rank.setText("");
                break;
            default:
                // Any rank other than 1, 2 or 3, including 0 or negatives, lands here; for example
                // rank 4 shows the text "4". The drawable is cleared because recycled row views
                // may still carry a medal from an earlier top-three row.
                textView_item_league_expert_rank.setText(position+"");
                textView_item_league_expert_rank.setCompoundDrawables(null,null,null,null);
                break;
        }
        ImageView imageView_item_league_expert_follow = helper.getView(R.id.imageView_item_league_expert_follow);
        if (showFollow){
            // Registers the icon as a child click target, so the adapter's child-click listener
            // receives taps on it.
            helper.addOnClickListener(R.id.imageView_item_league_expert_follow);
            imageView_item_league_expert_follow.setVisibility(View.VISIBLE);
            // Only the value 1 counts as followed; any other value shows the unfollowed icon.
            if (item.getIsFollowExpert()==1){
                imageView_item_league_expert_follow.setImageResource(R.drawable.icon_followed);
            }else {
                //未关注
                imageView_item_league_expert_follow.setImageResource(R.drawable.icon_follow);
            }
        }else {
            imageView_item_league_expert_follow.setVisibility(View.GONE);
        }

        //头像
        ImageView imageView_item_league_expert_rank_head = helper.getView(R.id.imageView_item_league_expert_rank_head);
        ImageLoader.loadExpertHead(mContext,item.getHeadimgurl(),imageView_item_league_expert_rank_head);
        // The match count gets the 场 suffix, so 12 displays as "12场". The hit rate string is shown
        // as it is.
        helper.setText(R.id.textView_item_league_expert_rank_name, item.getExpert_name())
                .setText(R.id.textView_item_league_expert_rank_count,item.getLeague_count() + "场")
                .setText(R.id.textView_item_hit,item.getHitRate());
        // textView_item_rate only has its color set here; its text is not written by this method.
        helper.setTextColor(R.id.textView_item_hit, ColorUtils.getDefaultColor()).setTextColor(R.id.textView_item_rate, ColorUtils.getDefaultColor());
    }
}
