/*
 * Binds each row of a sectioned match list. Header rows print their header text. Item rows fill
 * the football view ids when the match type is 1 and the basketball ids for any other value. Both
 * paths read flags through UserManager.getInstence(), namely the tab list display flag and the
 * per-sport ranking and card switches, to decide which extra views appear. The match result code
 * picks the status text, its color and whether the twinkle view runs. Visibility is set on every
 * branch because RecyclerView reuses holders from one match to the next, and the collect icon is
 * registered for child clicks in both layouts.
 */
package adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common2.ColorUtils2;
import app.config.AppConfig;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.NewMatchListSection;
import com.callatra.qiudashitiyu.weight.TwinkleTextView;

import java.util.List;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 新比赛列表的adapter
 */

public class MatchListAdapter extends BaseSectionQuickAdapter<NewMatchListSection, BaseViewHolder> {

    public MatchListAdapter(int layoutResId, int sectionHeadResId, List<NewMatchListSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMatchListSection item) {
        // item.t is cast to NewMatch without a check, so every non-header section must wrap a
        // NewMatch.
        NewMatch newMatch = (NewMatch) item.t;

        if (newMatch.getMatch_type() == 1) {
            final TextView leagueTextView = helper.getView(R.id.textView_item_football_league);
            leagueTextView.setText(newMatch.getLeague_short_name());
            // An empty league color falls back to the color_999999 resource. Any other value goes
            // through ColorUtils2.parseColorOrDefault.
            if (TextUtils.isEmpty(newMatch.getLeague_color())) {
                leagueTextView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            } else {
                leagueTextView.setTextColor(ColorUtils2.parseColorOrDefault(newMatch.getLeague_color()));
            }

            helper.setText(R.id.textView_item_football_time, newMatch.getSchedule_hour());

            final TextView typeTextView = helper.getView(R.id.textView_item_football_type);
            // Football shows the lottery number when is_jc or is_bd is 1, with is_jc checked
            // first. When neither is 1, the view is set to GONE.
            if (newMatch.getIs_jc() == 1) {
                typeTextView.setVisibility(View.VISIBLE);
                typeTextView.setText(newMatch.getLottery_num());
            } else if (newMatch.getIs_bd() == 1) {
                typeTextView.setVisibility(View.VISIBLE);
                typeTextView.setText(newMatch.getLottery_num());
            } else {
                typeTextView.setVisibility(View.GONE);
            }

            final TextView paceTextView = helper.getView(R.id.textView_item_football_pace);
            final TwinkleTextView twinkleTextView = helper.getView(R.id.twinkleTextView_item_football_pace);
            // Result codes 0 and 17 print the bare status in a fixed hex color, then release the
            // twinkle view and hide it.
            switch (newMatch.getResult()) {
                case 0:
                case 17:
                    paceTextView.setText(newMatch.getStatus());
                    paceTextView.setTextColor(Color.parseColor("#2F5DDD"));
                    twinkleTextView.release();
                    twinkleTextView.setVisibility(View.GONE);
                    break;
                case 3:
                case 1:
                    // For codes 1 and 3, time_running is appended only when it is neither empty
                    // nor "0". In that case the twinkle view is shown with a 1000 ms delay and
                    // beginRun is called only when isRun is false, so rebinding a running row does
                    // not start it again. Either branch ends with the color_f1321d text color.
                    if (TextUtils.isEmpty(newMatch.getTime_running()) || "0".equals(newMatch.getTime_running())) {
                        paceTextView.setText(newMatch.getStatus());
                        twinkleTextView.release();
                        twinkleTextView.setVisibility(View.GONE);
                    } else {
                        paceTextView.setText(newMatch.getStatus() + newMatch.getTime_running());
                        twinkleTextView.setVisibility(View.VISIBLE);
                        twinkleTextView.setDelayMillis(1000);
                        if (!twinkleTextView.isRun()) {
                            twinkleTextView.beginRun();
                        }
                    }
                    paceTextView.setTextColor(mContext.getResources().getColor(R.color.color_f1321d));
                    break;
                // Codes 30, 11, 16 and 2 show the bare status in color_f1321d, with the twinkle
                // view released and hidden.
                case 30:
                case 11:
                case 16:
                case 2:
                    twinkleTextView.release();
                    twinkleTextView.setVisibility(View.GONE);
                    paceTextView.setText(newMatch.getStatus());
                    paceTextView.setTextColor(mContext.getResources().getColor(R.color.color_f1321d));
                    break;
                case 7:
                case 8:
                case 9:
                    // Codes 7, 8 and 9 put a fixed prefix before time_running and keep the twinkle
                    // view running. Unlike codes 1 and 3, time_running is not checked for empty or
                    // "0".
                    paceTextView.setText("加时" + newMatch.getTime_running());
                    twinkleTextView.setVisibility(View.VISIBLE);
                    twinkleTextView.setDelayMillis(1000);
                    if (!twinkleTextView.isRun()) {
                        twinkleTextView.beginRun();
                    }
                    paceTextView.setTextColor(mContext.getResources().getColor(R.color.color_f1321d));
                    break;
                // Any code not listed above shows the status in a different fixed hex color, with
                // no twinkle.
                default:
                    twinkleTextView.release();
                    twinkleTextView.setVisibility(View.GONE);
                    paceTextView.setText(newMatch.getStatus());
                    paceTextView.setTextColor(Color.parseColor("#505F79"));
                    break;
            }

            TextView resourceTextView = helper.getView(R.id.textView_item_football_resource);
            View lly_item_football_resource = helper.getView(R.id.lly_item_football_resource);
            TextView informationTextView = helper.getView(R.id.textView_item_football_information);
            TextView lineupTextView = helper.getView(R.id.textView_item_football_lineup);
            // The lineup, injury and case-count views all need the display flag to be 1. When
            // hidden they are INVISIBLE rather than GONE, so the row keeps their space.
            if (UserManager.getInstence().getTabListConfig().getDisplay() == 1
                    && newMatch.getHas_lineup() == 1) {
                lineupTextView.setVisibility(View.VISIBLE);
            } else {
                lineupTextView.setVisibility(View.INVISIBLE);
            }
            if (UserManager.getInstence().getTabListConfig().getDisplay() == 1
                    && newMatch.getIs_injury() == 1) {
                informationTextView.setVisibility(View.VISIBLE);
            } else {
                informationTextView.setVisibility(View.INVISIBLE);
            }
            if (UserManager.getInstence().getTabListConfig().getDisplay() == 1
                    && newMatch.getCases() > 0) {
                lly_item_football_resource.setVisibility(View.VISIBLE);
                // Joining the count to an empty string turns the int into text. TextView.setText
                // with a bare int would look the value up as a string resource id.
                resourceTextView.setText("" + newMatch.getCases());
            } else {
                lly_item_football_resource.setVisibility(View.INVISIBLE);
            }

            helper.setText(R.id.textView_item_football_team_1_name, newMatch.getHost_team_name());
            helper.setText(R.id.textView_item_football_team_2_name, newMatch.getGuest_team_name());

            final TextView team1RankTextView = helper.getView(R.id.textView_item_football_team_1_leagueRank);
            final TextView team2RankTextView = helper.getView(R.id.textView_item_football_team_2_leagueRank);
            // A rank shows in brackets only when the football ranking switch is 1 and the rank
            // string is non-empty. A hidden rank is set to GONE, so the team name closes the gap.
            if (UserManager.getInstence().getFootballConfigInfo().getShow_ranking() == 1) {
                if (TextUtils.isEmpty(newMatch.getHost_team_rank())) {
                    team1RankTextView.setVisibility(View.GONE);
                } else {
                    team1RankTextView.setVisibility(View.VISIBLE);
                    team1RankTextView.setText("[" + newMatch.getHost_team_rank() + "]");
                }

                if (TextUtils.isEmpty(newMatch.getGuest_team_rank())) {
                    team2RankTextView.setVisibility(View.GONE);
                } else {
                    team2RankTextView.setVisibility(View.VISIBLE);
                    team2RankTextView.setText("[" + newMatch.getGuest_team_rank() + "]");
                }
            } else {
                team1RankTextView.setVisibility(View.GONE);
                team2RankTextView.setVisibility(View.GONE);
            }


            final LinearLayout halfCornerLayout = helper.getView(R.id.linearLayout_item_football_half_corner);
            final TextView scoreTextView = helper.getView(R.id.textView_item_football_score);
            // Codes 6, 17, 0, 13 and 15 show "VS" instead of a score and hide the half-time and
            // corner strip.
            switch (newMatch.getResult()) {
                case 6:
                case 17:
                case 0:
                case 13:
                case 15:
                    scoreTextView.setText("VS");
                    scoreTextView.setTextColor(Color.parseColor("#D0D0D0"));
                    halfCornerLayout.setVisibility(View.GONE);
                    break;
                default:
                    // For any other code, the score is still replaced by "VS" when the display
                    // flag is 0 and the configured channel string equals one specific value.
                    if (UserManager.getInstence().getTabListConfig().getDisplay() == 0
                            && "oppo".equals(AppConfig.umengChannel)) {
                        scoreTextView.setText("VS");
                        scoreTextView.setTextColor(Color.parseColor("#D0D0D0"));
                        halfCornerLayout.setVisibility(View.GONE);
                    } else {
                        scoreTextView.setText(newMatch.getHost_score_90() + " : " + newMatch.getGuest_score_90());
                        scoreTextView.setTextColor(mContext.getResources().getColor(R.color.color_f1321d));
                        halfCornerLayout.setVisibility(View.VISIBLE);

                        TextView team1RedCardTextView = helper.getView(R.id.textView_item_football_team_1_red);
                        TextView team2RedCardTextView = helper.getView(R.id.textView_item_football_team_2_red);
                        TextView team1YellowCardTextView = helper.getView(R.id.textView_item_football_team_1_yellow);
                        TextView team2YellowCardTextView = helper.getView(R.id.textView_item_football_team_2_yellow);
                        TextView halfScoreTextView = helper.getView(R.id.textView_item_football_half);
                        TextView cornerTextView = helper.getView(R.id.textView_item_football_corner);

                        // An empty half-time or corner string prints "--" after its label, so the
                        // label is never left bare.
                        if (TextUtils.isEmpty(newMatch.getHalf())) {
                            halfScoreTextView.setText("半：--");
                        } else {
                            halfScoreTextView.setText("半：" + newMatch.getHalf());
                        }
                        if (TextUtils.isEmpty(newMatch.getCorner())) {
                            cornerTextView.setText("角：--");
                        } else {
                            cornerTextView.setText("角：" + newMatch.getCorner());
                        }

                        // Card counts appear only when the football card switch is 1. Each badge
                        // is also hidden when its count is empty or "0", so a team with no red
                        // cards shows no red badge.
                        if (UserManager.getInstence().getFootballConfigInfo().getShow_card() == 1) {
                            if (TextUtils.isEmpty(newMatch.getHost_red()) || "0".equals(newMatch.getHost_red())) {
                                team1RedCardTextView.setVisibility(View.GONE);
                            } else {
                                team1RedCardTextView.setVisibility(View.VISIBLE);
                                team1RedCardTextView.setText(newMatch.getHost_red());
                            }

                            if (TextUtils.isEmpty(newMatch.getHost_yellow()) || "0".equals(newMatch.getHost_yellow())) {
                                team1YellowCardTextView.setVisibility(View.GONE);
                            } else {
                                team1YellowCardTextView.setVisibility(View.VISIBLE);
                                team1YellowCardTextView.setText(newMatch.getHost_yellow());
                            }

                            if (TextUtils.isEmpty(newMatch.getGuest_red()) || "0".equals(newMatch.getGuest_red())) {
                                team2RedCardTextView.setVisibility(View.GONE);
                            } else {
                                team2RedCardTextView.setVisibility(View.VISIBLE);
                                team2RedCardTextView.setText(newMatch.getGuest_red());
                            }

                            if (TextUtils.isEmpty(newMatch.getGuest_yellow()) || "0".equals(newMatch.getGuest_yellow())) {
                                team2YellowCardTextView.setVisibility(View.GONE);
                            } else {
                                team2YellowCardTextView.setVisibility(View.VISIBLE);
                                team2YellowCardTextView.setText(newMatch.getGuest_yellow());
                            }
                        } else {
                            team1RedCardTextView.setVisibility(View.GONE);
                            team2RedCardTextView.setVisibility(View.GONE);
                            team1YellowCardTextView.setVisibility(View.GONE);
                            team2YellowCardTextView.setVisibility(View.GONE);
                        }
                    }
                    break;
            }

            // Builds the extra info line in up to three steps, and each later step puts its text
            // in front. Example: penalties 4 and 3, overtime 1 and 1, and 90-minute scores 2 and 2
            // give 90分钟[2-2]，加时[1-1]，点球[4-3].
            String additionalInfo = "";
            if (!TextUtils.isEmpty(newMatch.getHost_penalty()) && !TextUtils.isEmpty(newMatch.getGuest_penalty())) {
                additionalInfo = "点球[" + newMatch.getHost_penalty() + "-" + newMatch.getGuest_penalty() + "]";
            }
            if (!TextUtils.isEmpty(newMatch.getHost_overtime()) && !TextUtils.isEmpty(newMatch.getGuest_overtime())) {
                if (TextUtils.isEmpty(additionalInfo)) {
                    additionalInfo = "90分钟[" + newMatch.getHost_score_90() + "-" + newMatch.getGuest_score_90() + "]，加时[" + newMatch.getHost_overtime() + "-" + newMatch.getGuest_overtime() + "]";
                } else {
                    additionalInfo = "90分钟[" + newMatch.getHost_score_90() + "-" + newMatch.getGuest_score_90() + "]，加时[" + newMatch.getHost_overtime() + "-" + newMatch.getGuest_overtime() + "]，" + additionalInfo;
                }
            }
            // The neutral note needs a non-empty stadium name, but the name is printed only when
            // nothing else was collected. Otherwise just a short prefix goes in front of the
            // existing text.
            if (newMatch.getNeutral() == 1 && !TextUtils.isEmpty(newMatch.getStadium_name())) {
                if (TextUtils.isEmpty(additionalInfo)) {
                    additionalInfo = "中立场：" + newMatch.getStadium_name();
                } else {
                    additionalInfo = "中立场，" + additionalInfo;
                }
            }
            TextView footballOtherTextView = helper.getView(R.id.textView_item_football_other_info);
            // An empty line is hidden with GONE so the row does not keep blank space.
            if (TextUtils.isEmpty(additionalInfo)) {
                footballOtherTextView.setVisibility(View.GONE);
            } else {
                footballOtherTextView.setText(additionalInfo);
                footballOtherTextView.setVisibility(View.VISIBLE);
            }

            // An is_attention of 1 picks the collected icon, and any other value shows the
            // uncollected one.
            if (newMatch.getIs_attention() == 1) {
                helper.setImageDrawable(R.id.imageView_item_football_collected, mContext.getResources().getDrawable(R.drawable.icon_match_collected));
            } else {
                helper.setImageDrawable(R.id.imageView_item_football_collected, mContext.getResources().getDrawable(R.drawable.icon_match_uncollected));
            }
            helper.addOnClickListener(R.id.imageView_item_football_collected);

        } else {
            // Basketball path. Row 1 shows the guest and row 2 the host, the reverse of the
            // football order. Ranks, totals and section scores follow the same swap.
            final TextView leagueTextView = helper.getView(R.id.textView_item_basketball_league);
            leagueTextView.setText(newMatch.getLeague_short_name());
            if (TextUtils.isEmpty(newMatch.getLeague_color())) {
                leagueTextView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            } else {
                leagueTextView.setTextColor(ColorUtils2.parseColorOrDefault(newMatch.getLeague_color()));
            }

            helper.setText(R.id.textView_item_basketball_time, newMatch.getSchedule_hour());

            final TextView typeTextView = helper.getView(R.id.textView_item_basketball_type);
            // Only is_jc decides here, and is_bd is not read for basketball.
            if (newMatch.getIs_jc() == 1) {
                typeTextView.setVisibility(View.VISIBLE);
                typeTextView.setText(newMatch.getLottery_num());
            } else {
                typeTextView.setVisibility(View.GONE);
            }

            final TextView resourceTextView = helper.getView(R.id.textView_item_basketball_resource);
            if (UserManager.getInstence().getTabListConfig().getDisplay() == 1
                    && newMatch.getCases() > 0) {
                // In this helper, setGone(id, true) makes the view VISIBLE and false makes it
                // GONE. So when the case-count block is hidden it leaves no gap, unlike the
                // INVISIBLE football version.
                helper.setGone(R.id.lly_item_basketball_resource, true);
                resourceTextView.setText("" + newMatch.getCases());
            } else {
                helper.setGone(R.id.lly_item_basketball_resource, false);
            }

            helper.setText(R.id.textView_item_basketball_team_1_name, newMatch.getGuest_team_name());
            helper.setText(R.id.textView_item_basketball_team_2_name, newMatch.getHost_team_name());

            final TextView team1RankTextView = helper.getView(R.id.textView_item_basketball_team_1_leagueRank);
            final TextView team2RankTextView = helper.getView(R.id.textView_item_basketball_team_2_leagueRank);
            if (UserManager.getInstence().getBasketballConfigInfo().getShow_ranking() == 1) {
                if (TextUtils.isEmpty(newMatch.getGuest_team_rank())) {
                    team1RankTextView.setVisibility(View.GONE);
                } else {
                    team1RankTextView.setVisibility(View.VISIBLE);
                    team1RankTextView.setText("[" + newMatch.getGuest_team_rank() + "]");
                }

                if (TextUtils.isEmpty(newMatch.getHost_team_rank())) {
                    team2RankTextView.setVisibility(View.GONE);
                } else {
                    team2RankTextView.setVisibility(View.VISIBLE);
                    team2RankTextView.setText("[" + newMatch.getHost_team_rank() + "]");
                }
            } else {
                team1RankTextView.setVisibility(View.GONE);
                team2RankTextView.setVisibility(View.GONE);
            }


            final TextView paceTextView = helper.getView(R.id.textView_item_basketball_pace);
            final TwinkleTextView twinkleTextView = helper.getView(R.id.twinkleTextView_item_basketball_pace);
            // Basketball has its own code table. Code 0 shows the plain status in a fixed hex
            // color. Codes 1, 3, 5 and 7 may twinkle with time_running. Codes 2, 4, 6, 8, 17 and
            // 30 use color_f1321d without twinkling. Anything else uses color_999999.
            switch (newMatch.getResult()) {
                case 0:
                    paceTextView.setText(newMatch.getStatus());
                    paceTextView.setTextColor(ColorUtils2.parseColorOrDefault("#505F79"));
                    twinkleTextView.release();
                    twinkleTextView.setVisibility(View.GONE);
                    break;
                case 7:
                case 5:
                case 3:
                case 1:
                    if (TextUtils.isEmpty(newMatch.getTime_running()) || "0".equals(newMatch.getTime_running())) {
                        paceTextView.setText(newMatch.getStatus());
                        twinkleTextView.release();
                        twinkleTextView.setVisibility(View.GONE);
                    } else {
                        paceTextView.setText(newMatch.getStatus() + newMatch.getTime_running());
                        twinkleTextView.setVisibility(View.VISIBLE);
                        twinkleTextView.setDelayMillis(1000);
                        if (!twinkleTextView.isRun()) {
                            twinkleTextView.beginRun();
                        }
                    }
                    paceTextView.setTextColor(mContext.getResources().getColor(R.color.color_f1321d));
                    break;
                case 8:
                case 6:
                case 4:
                case 2:
                case 30:
                case 17:
                    paceTextView.setText(newMatch.getStatus());
                    paceTextView.setTextColor(mContext.getResources().getColor(R.color.color_f1321d));
                    twinkleTextView.release();
                    twinkleTextView.setVisibility(View.GONE);
                    break;
                default:
                    paceTextView.setText(newMatch.getStatus());
                    paceTextView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    twinkleTextView.release();
                    twinkleTextView.setVisibility(View.GONE);
                    break;
            }


            // With result 0 all three score containers are GONE, and any other value shows them.
            if (newMatch.getResult() == 0) {
                helper.setGone(R.id.llyScoreTitle, false);
                helper.setGone(R.id.llyScore1, false);
                helper.setGone(R.id.llyScore2, false);
            } else {
                helper.setGone(R.id.llyScoreTitle, true);
                helper.setGone(R.id.llyScore1, true);
                helper.setGone(R.id.llyScore2, true);
            }

            helper.getView(R.id.view_item_basketball_team_1_rangfen);
            TextView tv1 = helper.getView(R.id.textView_item_basketball_team_1_rangfen);
            helper.getView(R.id.view_item_basketball_team_2_rangfen);
            TextView tv2 = helper.getView(R.id.textView_item_basketball_team_2_rangfen);

            // An empty handicap hides both handicap texts, and the isEmpty check also guarantees
            // substring(0, 1) has a character to read. Otherwise the first character picks the
            // row: "-5.5" shows as "5.5" on row 2, while "3.5" shows unchanged on row 1.
            if (TextUtils.isEmpty(newMatch.getHandicap())) {
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
            } else {

                if (newMatch.getHandicap().substring(0, 1).equals("-")) {
                    tv2.setText(newMatch.getHandicap().substring(1));
                    tv2.setVisibility(View.VISIBLE);
                    tv1.setVisibility(View.GONE);
                } else {
                    tv1.setText(newMatch.getHandicap());
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.GONE);
                }
            }


            TextView team1_section1Score = helper.getView(R.id.textView_item_basketball_team_1_section_1_score);
            TextView team1_section2Score = helper.getView(R.id.textView_item_basketball_team_1_section_2_score);
            TextView team1_section3Score = helper.getView(R.id.textView_item_basketball_team_1_section_3_score);
            TextView team1_section4Score = helper.getView(R.id.textView_item_basketball_team_1_section_4_score);
            TextView team1_section5Score = helper.getView(R.id.textView_item_basketball_team_1_overtime_score);

            TextView team2_section1Score = helper.getView(R.id.textView_item_basketball_team_2_section_1_score);
            TextView team2_section2Score = helper.getView(R.id.textView_item_basketball_team_2_section_2_score);
            TextView team2_section3Score = helper.getView(R.id.textView_item_basketball_team_2_section_3_score);
            TextView team2_section4Score = helper.getView(R.id.textView_item_basketball_team_2_section_4_score);
            TextView team2_section5Score = helper.getView(R.id.textView_item_basketball_team_2_overtime_score);

            final TextView team1_totalScore = helper.getView(R.id.textView_item_basketball_team_1_totalScore);
            final TextView team2_totalScore = helper.getView(R.id.textView_item_basketball_team_2_totalScore);

            // For result 0 the totals are cleared rather than left alone, so a recycled holder
            // does not keep the previous match's score.
            if (newMatch.getResult() != 0) {
                team1_totalScore.setText(newMatch.getGuest_score_all());
                team2_totalScore.setText(newMatch.getHost_score_all());
            } else {
                team1_totalScore.setText("");
                team2_totalScore.setText("");
            }

            // briefly highlight the total of the side that just scored
            if (newMatch.getGuest_score_add() > 0) {
                // The guest is checked first, so when both sides have a positive add only row 1 is
                // highlighted. The posted runnable clears this view's background after 2000 ms,
                // whichever match the holder shows by then.
                team1_totalScore.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_3_color_26f1321d));
                team1_totalScore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        team1_totalScore.setBackground(null);
                    }
                }, 2000);
            } else if (newMatch.getHost_score_add() > 0) {
                team2_totalScore.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_3_color_26f1321d));
                team2_totalScore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        team2_totalScore.setBackground(null);
                    }
                }, 2000);
            }

            // bscore fills row 1 and ascore fills row 2. Each list must hold at least four
            // entries, because indices 0 to 3 are read without a size check and a shorter list
            // throws IndexOutOfBoundsException.
            team1_section1Score.setText(newMatch.getBscore().get(0));
            team1_section2Score.setText(newMatch.getBscore().get(1));
            team1_section3Score.setText(newMatch.getBscore().get(2));
            team1_section4Score.setText(newMatch.getBscore().get(3));
            // The overtime cell is set only when there are exactly five entries. Otherwise its
            // text is cleared.
            if (newMatch.getBscore().size() == 5) {
                team1_section5Score.setText(newMatch.getBscore().get(4));
            } else {
                team1_section5Score.setText("");
            }
            team2_section1Score.setText(newMatch.getAscore().get(0));
            team2_section2Score.setText(newMatch.getAscore().get(1));
            team2_section3Score.setText(newMatch.getAscore().get(2));
            team2_section4Score.setText(newMatch.getAscore().get(3));
            if (newMatch.getAscore().size() == 5) {
                team2_section5Score.setText(newMatch.getAscore().get(4));
            } else {
                team2_section5Score.setText("");
            }

            if (newMatch.getIs_attention() == 1) {
                helper.setImageDrawable(R.id.imageView_item_basketball_collected, mContext.getResources().getDrawable(R.drawable.icon_match_collected));
            } else {
                helper.setImageDrawable(R.id.imageView_item_basketball_collected, mContext.getResources().getDrawable(R.drawable.icon_match_uncollected));
            }
            // Registers the basketball collect icon for child clicks, so the same listener gets
            // taps from either layout's icon.
            helper.addOnClickListener(R.id.imageView_item_basketball_collected);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, NewMatchListSection item) {
        // Header sections carry only the header string, and no match fields are read.
        helper.setText(R.id.textView_item_matchlist_head, item.header);
    }
}
