/*
 * Binds one league match row: two team slots with names, logos and full scores, a status label and
 * the league alias. The constructor flag homeFirst picks the slot order: 1 puts the host in slot
 * 1, and any other value puts the guest there. The status label comes from the item's numeric
 * result code. That code maps to not started (time shown, scores replaced by dashes), in progress
 * (red 进行中) or finished (grey 完).
 */
package app.league.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.special.bean.LeagueFutureMatchResultBean;

import java.util.List;

import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * app.league.adapter
 * 联赛未来赛事
 */

public class LeagueFutureMatchAdapter extends BaseQuickAdapter<LeagueFutureMatchResultBean.LeagueFutureMatchResult, BaseViewHolder> {
    /**
     * Compared only against 1, so every other value, including 0, selects the guest-first layout.
     */
    private int homeFirst;
    public LeagueFutureMatchAdapter(int layoutResId, List<LeagueFutureMatchResultBean.LeagueFutureMatchResult> data, int homeFirst) {
        super(layoutResId, data);
        this.homeFirst = homeFirst;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeagueFutureMatchResultBean.LeagueFutureMatchResult item) {

        ImageView imageView_item_match_notice_team_1_logo = helper.getView(R.id.imageView_item_match_notice_team_1_logo);
        ImageView imageView_item_match_notice_team_2_logo = helper.getView(R.id.imageView_item_match_notice_team_2_logo);
        TextView textView_item_match_notice_shcedule_ongoing = helper.getView(R.id.textView_item_match_notice_shcedule_ongoing);
        if(homeFirst==1){
            // Scores are written before the status switch so that the not-started case can
            // overwrite them with dashes afterwards.
            helper.setText(R.id.textView_item_match_notice_team_1,item.getHost().getName())
                    .setText(R.id.textView_item_match_notice_team_2,item.getGuest().getName())
                    .setText(R.id.textView_item_match_notice_team_1_score,item.getHost().getScore_all())
                    .setText(R.id.textView_item_match_notice_team_2_score,item.getGuest().getScore_all());
            ImageLoader.loadTeamHead(mContext,item.getHost().getLogo(),imageView_item_match_notice_team_1_logo);
            ImageLoader.loadTeamHead(mContext,item.getGuest().getLogo(),imageView_item_match_notice_team_2_logo);
            // In this branch codes 0 and 17 mean not started; 1 to 3, 7 to 9, 11 and 16 mean in
            // progress; 4 to 6, 10 and 12 to 15 mean finished. A code outside these lists matches
            // no case, so the status label keeps whatever text and color the recycled view last
            // had.
            switch (item.getResult()) {
                case 0: //未开始：显示比赛时间
                case 17:
                    // Drops the first five characters of the match time. A time string shorter
                    // than five characters throws StringIndexOutOfBoundsException.
                    textView_item_match_notice_shcedule_ongoing.setText(item.getMatch_time().substring(5));
                    textView_item_match_notice_shcedule_ongoing.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    helper.setText(R.id.textView_item_match_notice_team_1_score,"-")
                            .setText(R.id.textView_item_match_notice_team_2_score,"-");
                    break;
                case 1:
                case 2:
                case 3:
                case 7:
                case 8:
                case 9:
                case 11:
                case 16:

                    textView_item_match_notice_shcedule_ongoing.setText("进行中");
                    textView_item_match_notice_shcedule_ongoing.setTextColor(mContext.getResources().getColor(R.color.color_f1321d));
                    break;
                case 4:
                case 5:
                case 6:
                case 10:
                case 12:
                case 13:
                case 15:
                case 14:

                    textView_item_match_notice_shcedule_ongoing.setText("完");
                    textView_item_match_notice_shcedule_ongoing.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    break;
            }
        }else {
            helper.setText(R.id.textView_item_match_notice_team_1,item.getGuest().getName())
                    .setText(R.id.textView_item_match_notice_team_2,item.getHost().getName())
                    .setText(R.id.textView_item_match_notice_team_1_score,item.getGuest().getScore_all())
                    .setText(R.id.textView_item_match_notice_team_2_score,item.getHost().getScore_all());

            ImageLoader.loadTeamHead(mContext,item.getGuest().getLogo(),imageView_item_match_notice_team_1_logo);
            ImageLoader.loadTeamHead(mContext,item.getHost().getLogo(),imageView_item_match_notice_team_2_logo);
            // The guest-first branch maps codes differently: only 0 is not started, 1 to 8 and 17
            // are in progress, and 9 to 16 are finished. For example, code 4 reads finished when
            // homeFirst is 1 but in progress here.
            switch (item.getResult()) {
                case 0: //未开始：显示比赛时间
                    textView_item_match_notice_shcedule_ongoing.setText(item.getMatch_time().substring(5));
                    textView_item_match_notice_shcedule_ongoing.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    helper.setText(R.id.textView_item_match_notice_team_1_score,"-")
                            .setText(R.id.textView_item_match_notice_team_2_score,"-");
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 17:
                    textView_item_match_notice_shcedule_ongoing.setText("进行中");
                    textView_item_match_notice_shcedule_ongoing.setTextColor(mContext.getResources().getColor(R.color.color_f1321d));
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:

                    textView_item_match_notice_shcedule_ongoing.setText("完");
                    textView_item_match_notice_shcedule_ongoing.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    break;
            }
        }

        // Set after both branches because it does not depend on slot order.
        helper.setText(R.id.textView_item_match_notice_shcedule_name, item.getLeague_cn_alias());
    }
}
