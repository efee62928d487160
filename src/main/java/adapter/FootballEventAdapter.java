/*
 * Lays out football match events as a vertical timeline using four row layouts, chosen by the item
 * type each FootballEvents entry reports and registered in the constructor. Type 1 rows carry a
 * single label above or below, type 2 a pair of player names, type 3 goals and type 4 cards. Types
 * 2 to 4 place their content on the left for event_team 1 and on the right for event_team 2. Every
 * layout must contain view_event_live, the vertical line that convert stretches to the row's
 * measured height once layout has run.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.FootballEvents;

import java.util.List;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.common2.DebugLog;

public class FootballEventAdapter extends BaseMultiItemQuickAdapter<FootballEvents, BaseViewHolder> {

    /**
     * Takes a raw list; each element must be a FootballEvents so convert can bind it.
     */
    public FootballEventAdapter( List data1) {
        super(data1);

        // Maps item types 1 to 4 to their layouts; convert switches on the same numbers.
        addItemType(1,R.layout.item_football_event_live_type_1);
        addItemType(2,R.layout.item_football_event_live_type_2);
        addItemType(3,R.layout.item_football_event_live_type_3);
        addItemType(4,R.layout.item_football_event_live_type_4);

    }

    @Override
    protected void convert(BaseViewHolder helper, FootballEvents item) {
        // This view is looked up before the switch for every type, so each layout must define it.
        // It is final so the posted Runnables below can resize it.
        final View eventView = helper.getView(R.id.view_event_live);
        switch (helper.getItemViewType()) {
            case 1:
                LinearLayout linearLayout_bottom = (LinearLayout) helper.getView(R.id.linearLayout_football_event_bottom);
                LinearLayout linearLayout_top = (LinearLayout) helper.getView(R.id.linearLayout_football_event_top);
                // The height is 0 while the row has not yet been measured, for example on its
                // first bind.
                int height = helper.itemView.getMeasuredHeight();
                // Only event_type 1 stretches the line, and only while the row is unmeasured.
                // event_type 3 leaves the line as its layout sets it, and any other event_type
                // changes nothing in this row.
                if (item.getEvent_type() == 1) {
                    if (height == 0) {
                        // Posting defers the resize until after the next layout pass, when
                        // getMeasuredHeight returns the real row height; reading it at once would
                        // give 0.
                        helper.itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                // 事件竖线与条目等高
                                int height =  helper.itemView.getMeasuredHeight();
                                ViewGroup.LayoutParams linearParams =eventView.getLayoutParams();

                                linearParams.height = height;

                                eventView.setLayoutParams(linearParams);
                            }
                        });
                    }

                    linearLayout_bottom.setVisibility(View.VISIBLE);
                    linearLayout_top.setVisibility(View.GONE);
                    helper.setText(R.id.textView_football_event_bottom, item.getEvent_name());
                } else if (item.getEvent_type() == 3) {
                    linearLayout_bottom.setVisibility(View.GONE);
                    linearLayout_top.setVisibility(View.VISIBLE);
                    // The name and the full score are joined with no separator.
                    helper.setText(R.id.textView_football_event_top, item.getEvent_name() + item.getScores_all());
                }
                break;
            case 2:
                // Appending "" turns the time into a String, so setText always receives text
                // whatever type getTime returns.
                helper.setText(R.id.textView_football_event_time, item.getTime() + "");
                LinearLayout linearLayout_ass_left = (LinearLayout) helper.getView(R.id.linearLayout_football_event_ass_left);
                LinearLayout linearLayout_ass_right = (LinearLayout) helper.getView(R.id.linearLayout_football_event_ass_right);
                // Unlike type 1, this row posts the resize on every bind, so the line follows rows
                // whose height changes with their text.
                helper.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 事件竖线与条目等高
                        int height = helper.itemView.getMeasuredHeight();
                        ViewGroup.LayoutParams linearParams =eventView.getLayoutParams();

                        linearParams.height = height;

                        eventView.setLayoutParams(linearParams);
                    }
                });
                // event_team 1 shows the left pair and hides the right, 2 does the reverse, and
                // any other value leaves both pairs as an earlier bind left them.
                if (item.getEvent_team() == 1) {
                    linearLayout_ass_left.setVisibility(View.VISIBLE);
                    linearLayout_ass_right.setVisibility(View.GONE);

                    helper.setText(R.id.textView_football_event_player_left,  item.getAss_player_name());
                    helper.setText(R.id.textView_football_event_ass_player_left, item.getPlayer_name());

                } else if (item.getEvent_team() == 2) {
                    linearLayout_ass_left.setVisibility(View.GONE);
                    linearLayout_ass_right.setVisibility(View.VISIBLE);

                    helper.setText(R.id.textView_football_event_player_right,  item.getAss_player_name());
                    helper.setText(R.id.textView_football_event_ass_player_right, item.getPlayer_name());
                }


                break;
            case 3:
                helper.setText(R.id.textView_football_event_time, item.getTime() + "");
                LinearLayout linearLayout_g_left = (LinearLayout) helper.getView(R.id.linearLayout_football_event_goal_left);
                LinearLayout linearLayout_g_right = (LinearLayout) helper.getView(R.id.linearLayout_football_event_goal_right);
                // Both assist labels are fetched up front because each branch must hide the
                // opposite side's label; otherwise a recycled row could show an old assist.
                TextView t1 = (TextView) helper.getView(R.id.textView_football_event_goal_ass_player_left);
                TextView t2 = (TextView) helper.getView(R.id.textView_football_event_goal_ass_player_right);
                helper.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 事件竖线与条目等高
                        int height = helper.itemView.getMeasuredHeight();
                        DebugLog.logInfo("type==3=" + height);
                        ViewGroup.LayoutParams linearParams =eventView.getLayoutParams();

                        linearParams.height = height;

                        eventView.setLayoutParams(linearParams);
                    }
                });
                if (item.getEvent_team() == 1) {
                    linearLayout_g_left.setVisibility(View.VISIBLE);
                    linearLayout_g_right.setVisibility(View.GONE);
                    // Goal rows show the running score beside the scorer's name.
                    helper.setText(R.id.textView_football_event_goal_left, item.getScores_all());
                    helper.setText(R.id.textView_football_event_goal_player_left, item.getPlayer_name());
                    // The assist label is shown only when an assist name is present.
                    if (!TextUtils.isEmpty(item.getAss_player_name())) {
                        t1.setText(item.getAss_player_name());
                        t1.setVisibility(View.VISIBLE);

                    } else {
                        t1.setVisibility(View.GONE);
                    }
                    t2.setVisibility(View.GONE);
                } else if (item.getEvent_team() == 2) {
                    linearLayout_g_left.setVisibility(View.GONE);
                    linearLayout_g_right.setVisibility(View.VISIBLE);

                    helper.setText(R.id.textView_football_event_goal_right, item.getScores_all());
                    helper.setText(R.id.textView_football_event_goal_player_right, item.getPlayer_name());
                    if (!TextUtils.isEmpty(item.getAss_player_name())) {
                        t2.setText(item.getAss_player_name());
                        t2.setVisibility(View.VISIBLE);
                    } else {
                        t2.setVisibility(View.GONE);
                    }
                    t1.setVisibility(View.GONE);
                }
                break;
            case 4:
                helper.setText(R.id.textView_football_event_time, item.getTime() + "");

                LinearLayout linearLayout_c_left = (LinearLayout) helper.getView(R.id.linearLayout_football_event_card_left);
                LinearLayout linearLayout_c_right = (LinearLayout) helper.getView(R.id.linearLayout_football_event_card_right);
                // Uses the same deferred resize as types 2 and 3.
                helper.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        // 事件竖线与条目等高
                        int height = helper.itemView.getMeasuredHeight();

                        ViewGroup.LayoutParams linearParams =eventView.getLayoutParams();

                        linearParams.height = height;

                        eventView.setLayoutParams(linearParams);
                    }
                });
                if (item.getEvent_team() == 1) {
                    linearLayout_c_left.setVisibility(View.VISIBLE);
                    linearLayout_c_right.setVisibility(View.GONE);
                    TextView cardLeftTv = (TextView) helper.getView(R.id.textView_football_event_card_left);
                    cardLeftTv.setText(item.getPlayer_name());
                    // Codes 21, 18 and 22 each pick a card icon; any other code leaves whatever
                    // image the view already held.
                    switch (item.getEvent_type()) {
                        case 21://红黄
                            helper.setImageResource(R.id.imageView_football_event_card_left, R.drawable.icon_match_redyellow_card);
                            break;
                        case 18:// 黄色
                            helper.setImageResource(R.id.imageView_football_event_card_left, R.drawable.icon_match_yellowcard_2);
                            break;
                        case 22:// 红色
                            helper.setImageResource(R.id.imageView_football_event_card_left, R.drawable.icon_match_redcard_2);
                            break;
                        default:
                            break;
                    }
                } else if (item.getEvent_team() == 2) {
                    linearLayout_c_left.setVisibility(View.GONE);
                    linearLayout_c_right.setVisibility(View.VISIBLE);
                    // The right-hand card uses the same code-to-icon mapping as the left.
                    TextView cardRightTv = (TextView) helper.getView(R.id.textView_football_event_card_right);
                    cardRightTv.setText(item.getPlayer_name());
                    switch (item.getEvent_type()) {
                        case 21://红黄
                            helper.setImageResource(R.id.imageView_football_event_card_right, R.drawable.icon_match_redyellow_card);
                            break;
                        case 18:// 黄色
                            helper.setImageResource(R.id.imageView_football_event_card_right, R.drawable.icon_match_yellowcard_2);
                            break;
                        case 22:// 红色
                            helper.setImageResource(R.id.imageView_football_event_card_right, R.drawable.icon_match_redcard_2);
                            break;
                        default:
                            break;
                    }

                }
                break;
            default:
                break;
        }
    }
}
