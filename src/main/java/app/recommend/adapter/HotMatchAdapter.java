/*
 * Binds a match card with team names, scores and logos, a status line derived from the numeric
 * result code, and the league short name tinted with the league's colour. A match_type of 1 puts
 * the host team in the team-1 slots, and any other value swaps host and guest. Each branch has its
 * own mapping from result codes to three displays: date and hour with dashed scores, "进行中" in
 * color_f1321d, or "完" in grey. A code missing from a branch's mapping leaves the status view with
 * the text and colour of the row it last showed.
 */
package app.recommend.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.HotmatchResultBean;

import java.util.List;

import app.common2.ColorUtils2;
import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HotMatchAdapter extends BaseQuickAdapter<HotmatchResultBean.HotMatchResult, BaseViewHolder> {
    public HotMatchAdapter(int layoutResId, List<HotmatchResultBean.HotMatchResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotmatchResultBean.HotMatchResult result) {
        // The logo views keep their home and away names, but which team fills them depends on
        // match_type.
        ImageView home_logo = helper.getView(R.id.imageView_item_match_notice_team_1_logo);
        ImageView away_logo = helper.getView(R.id.imageView_item_match_notice_team_2_logo);
        TextView textView_time = helper.getView(R.id.textView_item_match_notice_shcedule_ongoing);

        // With match_type 1 the host fills the team-1 name, score and logo slots.
        if (result.getMatch_type() == 1) {
            helper.setText(R.id.textView_item_match_notice_team_1, result.getHost_team_name());
            helper.setText(R.id.textView_item_match_notice_team_2, result.getGuest_team_name());
            helper.setText(R.id.textView_item_match_notice_team_1_score, result.getHost_score_all());
            helper.setText(R.id.textView_item_match_notice_team_2_score, result.getGuest_score_all());

            ImageLoader.loadTeamHead(mContext, result.getHost_team_logo(), home_logo);
            ImageLoader.loadTeamHead(mContext, result.getGuest_team_logo(), away_logo);

            // Codes 0 and 17 show the schedule here, while in the other branch 17 means "进行中"; the
            // same code can therefore display differently depending on match_type.
            switch (result.getResult()) {
                case 0:
                case 17:
                    // Date and hour are joined with one space, and both scores are then replaced
                    // by "-", overwriting the values set just above.
                    textView_time.setText(result.getSchedule_date() + " " + result.getSchedule_hour());
                    textView_time.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    helper.setText(R.id.textView_item_match_notice_team_1_score, "-");
                    helper.setText(R.id.textView_item_match_notice_team_2_score, "-");
                    break;
                case 1:
                case 2:
                case 3:
                // Codes 1, 2, 3, 7, 8, 9, 11 and 16 keep the real scores and show the red
                // in-progress label.
                case 7:
                case 8:
                case 9:
                case 11:
                case 16:
                    textView_time.setText("进行中");
                    textView_time.setTextColor(mContext.getResources().getColor(R.color.color_f1321d));
                    break;
                case 4:
                case 5:
                case 6:
                // Codes 4, 5, 6, 10 and 12 to 15 keep the scores and show "完" in grey.
                case 10:
                case 12:
                case 13:
                case 14:
                case 15:
                    textView_time.setText("完");
                    textView_time.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    break;
            }
        } else {
            // For any match_type other than 1 the guest takes the team-1 slots, and its logo goes
            // into the home_logo view.
            helper.setText(R.id.textView_item_match_notice_team_1, result.getGuest_team_name());
            helper.setText(R.id.textView_item_match_notice_team_2, result.getHost_team_name());
            helper.setText(R.id.textView_item_match_notice_team_1_score, result.getGuest_score_all());
            helper.setText(R.id.textView_item_match_notice_team_2_score, result.getHost_score_all());

            ImageLoader.loadTeamHead(mContext, result.getGuest_team_logo(), home_logo);
            ImageLoader.loadTeamHead(mContext, result.getHost_team_logo(), away_logo);

            // Only code 0 shows the schedule in this branch; for example code 4 shows "进行中" here
            // but "完" when match_type is 1.
            switch (result.getResult()) {
                case 0:
                    textView_time.setText(result.getSchedule_date() + " " + result.getSchedule_hour());
                    textView_time.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    helper.setText(R.id.textView_item_match_notice_team_1_score, "-");
                    helper.setText(R.id.textView_item_match_notice_team_2_score, "-");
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
                    textView_time.setText("进行中");
                    textView_time.setTextColor(mContext.getResources().getColor(R.color.color_f1321d));
                    break;
                // Codes 9 to 16 show "完" in grey with the scores kept.
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                    textView_time.setText("完");
                    textView_time.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    break;
            }
        }

        // The league name is coloured for every match_type, after the status has been set.
        helper.setText(R.id.textView_item_match_notice_shcedule_name, result.getLeague_short_name());
        // An empty or null league colour falls back to color_666666; any other string goes through
        // ColorUtils2.parseColorOrDefault.
        if (TextUtils.isEmpty(result.getLeague_color())) {
            helper.setTextColor(R.id.textView_item_match_notice_shcedule_name, mContext.getResources().getColor(R.color.color_666666));
        } else {
            helper.setTextColor(R.id.textView_item_match_notice_shcedule_name, ColorUtils2.parseColorOrDefault(result.getLeague_color()));
        }
    }
}
