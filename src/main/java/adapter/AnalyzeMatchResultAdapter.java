/*
 * Binds one past match per list row for a match-analysis screen: date, league, both teams, full
 * and half-time scores, handicap and over/under lines with their outcomes, and corners. The
 * isHomeView flag fixed at construction sets the column order; when true rows show host then
 * guest, and when false every host/guest pair is swapped and the corner cell is hidden. The id
 * given to setTeamId picks which team's name is coloured by the result. setTeamId must be called
 * before any row is bound, because convert calls equals on that id in both branches.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.MatchAnalyzeResult;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AnalyzeMatchResultAdapter extends BaseQuickAdapter<MatchAnalyzeResult.Matches, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; chooses between host-first and guest-first column order in
     * convert.
     */
    private boolean isHomeView;
    /**
     * Id of the team whose result the row highlights; it is compared as a String against
     * String.valueOf of each row's team ids.
     */
    private String teamId;

    public AnalyzeMatchResultAdapter(int layoutResId, List<MatchAnalyzeResult.Matches> data, boolean isHomeView) {
        super(layoutResId, data);
        this.isHomeView = isHomeView;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchAnalyzeResult.Matches item) {
        helper.setText(R.id.textView_item_analyze_match_result_date, item.getDate());
        helper.setText(R.id.textView_item_analyze_match_result_league, item.getLeague_alias());
        TextView host = (TextView) helper.getView(R.id.textView_item_analyze_match_result_host);
        TextView score = (TextView) helper.getView(R.id.textView_item_analyze_match_result_score);
        TextView halfScore = (TextView) helper.getView(R.id.textView_item_analyze_match_result_halfScore);
        TextView guest = (TextView) helper.getView(R.id.textView_item_analyze_match_result_guest);
        TextView rang = (TextView) helper.getView(R.id.textView_item_analyze_match_result_rang);
        TextView size = (TextView) helper.getView(R.id.textView_item_analyze_match_result_size);
        // The handicap cell falls back to "--" only when both line and outcome are empty;
        // otherwise the two are stacked on two lines, e.g. line "-0.5" and outcome "赢" become
        // "-0.5\n赢".
        if (TextUtils.isEmpty(item.getHandicap()) && TextUtils.isEmpty(item.getHandicap_result())){
            rang.setText("--");
        }else {
            rang.setText(item.getHandicap() + "\n" + item.getHandicap_result());
        }
        // The over/under cell follows the same rule as the handicap cell.
        if (TextUtils.isEmpty(item.getOverunder()) && TextUtils.isEmpty(item.getOverunder_result())){
            size.setText("--");
        }else {
            size.setText(item.getOverunder() + "\n" + item.getOverunder_result());
        }
        // A null Handicap_result is switched on as an empty String and takes the default. 平 and 走
        // both render as 平 in blue. A win is red, a loss green, and anything else dark grey.
        switch (item.getHandicap_result() == null ? "" : item.getHandicap_result()) {
            case "赢":
                rang.setTextColor(mContext.getResources().getColor(R.color.color_ed3030));
                break;
            case "输":
                rang.setTextColor(mContext.getResources().getColor(R.color.color_29983b));
                break;
            case "平":
            case "走":
                rang.setText(item.getHandicap() + "\n" + "平");
                rang.setTextColor(mContext.getResources().getColor(R.color.color_3571f8));
                break;
            default:
                rang.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                break;
        }
        // Over/under outcomes reuse the handicap palette: 大 takes the win red, 小 the loss green,
        // and null or any other value dark grey.
        switch (item.getOverunder_result() == null ? "" : item.getOverunder_result()) {
            case "大":
                size.setTextColor(mContext.getResources().getColor(R.color.color_ed3030));
                break;
            case "小":
                size.setTextColor(mContext.getResources().getColor(R.color.color_29983b));
                break;
            default:
                size.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                break;
        }
        TextView corner = (TextView) helper.getView(R.id.textView_item_analyze_match_result_corner);
        if (isHomeView) {
            host.setText(item.getHost_team_alias());
            guest.setText(item.getGuest_team_alias());
            // Both names are reset to dark grey first because rows are recycled and an earlier
            // binding may have left one coloured; the chain below then recolours at most one name.
            host.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            guest.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            // The result is read from the teamId team's side: with teamId "12" and host_team_id
            // 12, 胜 paints the host name red and 负 paints it green. If teamId matches neither
            // team, both names stay grey.
            if (teamId.equals(String.valueOf(item.getHost_team_id())) && item.getResult().equals("胜")) {
                host.setTextColor(mContext.getResources().getColor(R.color.color_ed3030));
            } else if (teamId.equals(String.valueOf(item.getHost_team_id())) && item.getResult().equals("负")) {
                host.setTextColor(mContext.getResources().getColor(R.color.color_29983b));
            } else if (teamId.equals(String.valueOf(item.getGuest_team_id())) && item.getResult().equals("负")) {
                guest.setTextColor(mContext.getResources().getColor(R.color.color_29983b));
            } else if (teamId.equals(String.valueOf(item.getGuest_team_id())) && item.getResult().equals("胜")) {
                guest.setTextColor(mContext.getResources().getColor(R.color.color_ed3030));
            }
            // The full score reads host-guest, e.g. host 2 and guest 1 give "2-1", and the
            // half-time score follows in parentheses as "(1-0)".
            score.setText(item.getHost_score() + "-" + item.getGuest_score());
            halfScore.setText("(" + item.getHost_half() + "-" + item.getGuest_half() + ")");
            // An empty corner value is shown as "--".
            if (TextUtils.isEmpty(item.getCorner())){
                corner.setText("--");
            }else {
                corner.setText(item.getCorner());
            }
        } else {
            // In the guest-first layout the left column shows the guest team, so the tests below
            // check the guest id first when colouring it. The highlight therefore stays on
            // whichever column shows the teamId team.
            host.setText(item.getGuest_team_alias());
            guest.setText(item.getHost_team_alias());
            host.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            guest.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            if (teamId.equals(String.valueOf(item.getGuest_team_id())) && item.getResult().equals("胜")) {
                host.setTextColor(mContext.getResources().getColor(R.color.color_ed3030));
            } else if (teamId.equals(String.valueOf(item.getGuest_team_id())) && item.getResult().equals("负")) {
                host.setTextColor(mContext.getResources().getColor(R.color.color_29983b));
            } else if (teamId.equals(String.valueOf(item.getHost_team_id())) && item.getResult().equals("胜")) {
                guest.setTextColor(mContext.getResources().getColor(R.color.color_ed3030));
            } else if (teamId.equals(String.valueOf(item.getHost_team_id())) && item.getResult().equals("负")) {
                guest.setTextColor(mContext.getResources().getColor(R.color.color_29983b));
            }
            // Scores are reversed to match the swapped columns: host 2 and guest 1 show "1-2".
            score.setText(item.getGuest_score() + "-" + item.getHost_score());
            halfScore.setText("(" + item.getGuest_half() + "-" + item.getHost_half() + ")");
            // Corner data is not shown in the guest-first layout.
            corner.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called before the list binds any row, since convert compares against this value.
     */
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
