/*
 * Renders each scheduled match with its league label, time, teams, score and a block of odds rows.
 * Team and odds details come from a separate match-info list set through setMatchData. That list
 * is indexed by the row's layout position, so it must be set before binding and must line up one
 * to one with the schedule list. For each odds entry, convert inflates a title row and a
 * three-cell content view, fills labels and prices, ticks the cell that matches the lottery result
 * and highlights recommended picks. Matches whose type is not 1 go through bindOddsCells, which
 * fills only the two outer cells.
 */
package app.recommend.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailsResultBean;

import java.util.List;

import app.common2.ColorUtils2;
import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResourceDetailsMatchAdapter extends BaseQuickAdapter<ResourceDetailsResultBean.Schedule, BaseViewHolder> {

    /**
     * Match details kept parallel to the schedule list: entry i belongs to schedule row i.
     */
    private List<ResourceDetailsResultBean.Match_info> matchInfos;
    /**
     * Chooses the selector passed to bindOddsCells for matches whose type is not 1. The value 1
     * uses the odds' play method; any other value uses its d field.
     */
    private int mPlayMode;

    public ResourceDetailsMatchAdapter(int layoutResId, List<ResourceDetailsResultBean.Schedule> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceDetailsResultBean.Schedule item) {
        TextView league_name = helper.getView(R.id.textView_resourceDetails_match_league_name);
        league_name.setText(item.getLeague_name());
        // The cast needs the label's background to be a GradientDrawable shape. Its fill is
        // recolored from the league color on each bind.
        GradientDrawable mGrad = (GradientDrawable) league_name.getBackground();
        mGrad.setColor(ColorUtils2.parseColorOrDefault(item.getLeague_color()));


        helper.setText(R.id.textView_resourceDetails_match_time, item.getDate());

        // The layout position is used directly as the index into matchInfos. This holds only while
        // the adapter shows no header rows and the list has an entry for every schedule row.
        int pos = helper.getLayoutPosition();

        ResourceDetailsResultBean.Match_info matchInfo = matchInfos.get(pos);

        // An empty or null lottery tag hides the label. Otherwise the label shows the tag text.
        if (TextUtils.isEmpty(matchInfos.get(pos).getLottery_tag())) {
            helper.setGone(R.id.textView_resourceDetails_match_lable, false);
        } else {
            helper.setText(R.id.textView_resourceDetails_match_lable, matchInfos.get(pos).getLottery_tag());
            helper.setGone(R.id.textView_resourceDetails_match_lable, true);
        }

        ImageView host_logo = helper.getView(R.id.imageView_resourceDetails_match_team_1_logo);
        ImageView guest_logo = helper.getView(R.id.imageView_resourceDetails_match_team_2_logo);
        // The score is reset to VS and the half-time view hidden first, so only the result
        // switches below can replace them. This also stops a recycled row from keeping an old
        // score.
        helper.setText(R.id.textView_resourceDetails_score, "VS").setGone(R.id.textView_resourceDetails_half_score, false);

        // Type 1 puts the host on the left, with its logo in the first image view.
        if (item.getMatch_type() == 1) {
            helper.setText(R.id.textView_resourceDetails_match_team_1, matchInfo.getHost_team_name())
                    .setText(R.id.textView_resourceDetails_match_team_2, matchInfo.getGuest_team_name());
            ImageLoader.loadTeamHead(mContext, matchInfo.getHost_team_logo(), host_logo);
            ImageLoader.loadTeamHead(mContext, matchInfo.getGuest_team_logo(), guest_logo);

            // Only these result codes show the full-time score and the bracketed half-time score.
            // Any other code shows VS and hides the half-time score.
            switch (item.getResult()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 8:
                case 7:
                case 9:
                case 10:
                case 11:
                case 12:
                case 14:
                case 16:
                    helper.setText(R.id.textView_resourceDetails_score, matchInfo.getScore_all())
                            .setText(R.id.textView_resourceDetails_half_score, "（" + matchInfo.getHalf() + "）").setGone(R.id.textView_resourceDetails_half_score, true);
                    break;
                default:
                    break;
            }
        } else {
            // Other types put the guest first, prefixed with the guest string, and swap the logos
            // so each one sits beside its team's name.
            helper.setText(R.id.textView_resourceDetails_match_team_1, mContext.getResources().getString(R.string.guest) + matchInfo.getGuest_team_name())
                    .setText(R.id.textView_resourceDetails_match_team_2, matchInfo.getHost_team_name());
            ImageLoader.loadTeamHead(mContext, matchInfo.getHost_team_logo(), guest_logo);
            ImageLoader.loadTeamHead(mContext, matchInfo.getGuest_team_logo(), host_logo);
            // This type uses a different set of result codes: 5, 6 and 17 show the score here,
            // while 14 and 16 do not. For example, result 16 shows the score on a type-1 match but
            // stays VS on any other type.
            switch (item.getResult()) {
                case 1:
                case 2:
                case 3:
                case 7:
                case 8:
                case 9:
                case 4:
                case 10:
                case 12:
                case 11:
                case 17:
                case 5:
                case 6:
                    helper.setText(R.id.textView_resourceDetails_score, matchInfo.getScore_all())
                            .setText(R.id.textView_resourceDetails_half_score, "（" + matchInfo.getHalf() + "）").setGone(R.id.textView_resourceDetails_half_score, true);
                    break;
                default:
                    break;
            }
        }
        // A null or empty odds list hides the whole odds block.
        if (matchInfo.getOdds() != null && matchInfo.getOdds().size() > 0) {
            LinearLayout linearLayout = helper.getView(R.id.linearLayout_resource_details_match);
            linearLayout.setVisibility(View.VISIBLE);
            // The container is cleared first because convert appends fresh rows on every bind.
            // Without this step, a recycled row would pile up rows from earlier items.
            linearLayout.removeAllViews();
            for (int i = 0; i < matchInfo.getOdds().size(); i++) {
                ResourceDetailsResultBean.Odds odds = matchInfo.getOdds().get(i);
                // Each odds entry gets a row sized from the dp_45 height resource, with a top
                // margin from the dp_10 resource.
                View view = View.inflate(mContext, R.layout.layout_resource_details_match, null);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_45));
                param.setMargins(0, (int) mContext.getResources().getDimension(R.dimen.dp_10), 0, 0);
                view.setLayoutParams(param);
                linearLayout.addView(view);
                TextView textView = view.findViewById(R.id.textView_resource_details_match_title_1);
                TextView textView2 = view.findViewById(R.id.textView_resource_details_match_value_1);
                FrameLayout frameLayout = view.findViewById(R.id.frameLayout_resource_details_content);

                // The content view is inflated anew for each entry. Its tick icons and highlights
                // therefore start from the layout's defaults and are only ever switched on below.
                View view1 = View.inflate(mContext, R.layout.layout_resource_details_match_content_3, null);
                frameLayout.addView(view1);
                RelativeLayout relativeLayout1 = view1.findViewById(R.id.relativeLayout_match_content_1);
                TextView textView3 = view1.findViewById(R.id.textView_match_content_title_1);
                TextView textView4 = view1.findViewById(R.id.textView_match_content_value_1);
                ImageView imageView1 = view1.findViewById(R.id.imageView_match_content_zhutui_1);
                ImageView imageView2 = view1.findViewById(R.id.imageView_match_content_right_1);
                LinearLayout linearLayout1 = view1.findViewById(R.id.linearLayout_match_content_2);
                RelativeLayout relativeLayout2 = view1.findViewById(R.id.relativeLayout_match_content_2);
                TextView textView5 = view1.findViewById(R.id.textView_match_content_title_2);
                TextView textView6 = view1.findViewById(R.id.textView_match_content_value_2);
                ImageView imageView3 = view1.findViewById(R.id.imageView_match_content_zhutui_2);
                ImageView imageView4 = view1.findViewById(R.id.imageView_match_content_right_2);
                RelativeLayout relativeLayout3 = view1.findViewById(R.id.relativeLayout_match_content_3);
                TextView textView7 = view1.findViewById(R.id.textView_match_content_title_3);
                TextView textView8 = view1.findViewById(R.id.textView_match_content_value_3);
                ImageView imageView5 = view1.findViewById(R.id.imageView_match_content_zhutui_3);
                ImageView imageView6 = view1.findViewById(R.id.imageView_match_content_right_3);
                if (item.getMatch_type() == 1) {
                    // The draw cell is dropped when there is no draw price, whether empty, null or
                    // "-", leaving only the home and away cells.
                    if (TextUtils.isEmpty(odds.getD()) || "-".equals(odds.getD())) {
                        //让平隐藏
                        linearLayout1.setVisibility(View.GONE);
                    } else {
                        textView5.setText("平");
                        textView6.setText(odds.getD());
                    }
                    textView.setText("主队");
                    textView3.setText("主胜");
                    textView7.setText("客胜");
                    textView2.setText(odds.getH());
                    textView4.setText(odds.getW());
                    textView8.setText(odds.getL());

                    // Result 1 or 4 ticks the first cell, 2 the middle cell, and 3 or 5 the third
                    // cell. Any other code ticks none.
                    switch (item.getLottery_result()) {
                        case 1:
                            imageView2.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            imageView4.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            imageView6.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            imageView2.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            imageView6.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }

                    //竞彩推荐高亮
                    if (item.getLottery_id() == odds.getLottery_id()) {
                        // Highlighting applies only when the schedule's lottery id matches this
                        // odds entry. The recommend string is a comma list of w, d and l codes,
                        // checked in order.
                        String recommend = item.getRecommend();
                        if (!TextUtils.isEmpty(recommend)) {
                            String[] split = recommend.split(",");
                            for (int i2 = 0; i2 < split.length; i2++) {
                                String s = split[i2];
                                switch (s) {

                                    case "w":
                                        // The main-pick icon needs the code to come first in a
                                        // list of two or more. For example, "w,d" marks win as the
                                        // main pick and highlights both the win and draw cells,
                                        // while "w" alone highlights win with no icon.
                                        if (i2 == 0 && split.length > 1) {
                                            //主推
                                            imageView1.setVisibility(View.VISIBLE);
                                        }
                                        relativeLayout1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_left_3_color_d9e4f2_stroke_7287a1));
                                        break;
                                    case "d":
                                        if (i2 == 0 && split.length > 1) {
                                            //主推
                                            imageView3.setVisibility(View.VISIBLE);
                                        }
                                        relativeLayout2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_color_d9e4f2_stroke_7287a1));
                                        break;
                                    case "l":
                                        if (i2 == 0 && split.length > 1) {
                                            imageView5.setVisibility(View.VISIBLE);
                                        }
                                        relativeLayout3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_right_3_color_d9e4f2_stroke_7287a1));
                                        break;

                                }
                            }
                        }
                    }

                } else {
                    // Matches whose type is not 1 have no middle cell, so it is hidden and only
                    // the outer two cells are filled.
                    linearLayout1.setVisibility(View.GONE);
                    if (mPlayMode == 1) {
                        bindOddsCells(odds.getPlay_method(), item, odds,
                                imageView5, relativeLayout3,
                                imageView1, relativeLayout1,
                                imageView2, imageView6,
                                textView, textView3, textView7,
                                textView4, textView8);
                    } else {
                        bindOddsCells(odds.getD(), item, odds,
                                imageView5, relativeLayout3,
                                imageView1, relativeLayout1,
                                imageView2, imageView6,
                                textView, textView3, textView7,
                                textView4, textView8);
                    }
                    // In every layout for types other than 1, the title row value is the h price.
                    textView2.setText(odds.getH());

                }


            }
        } else {
            // Hiding is needed here because the block may have been made visible for an earlier
            // item shown in this recycled row.
            helper.getView(R.id.linearLayout_resource_details_match).setVisibility(View.GONE);
        }

        // Taps on the more view reach the host's item child click listener.
        helper.addOnClickListener(R.id.textView_resource_details_more);
    }

    /**
     * Fills the two outer cells for matches whose type is not 1. play_method must be non-null,
     * since a switch on a null String throws NullPointerException.
     */
    private void bindOddsCells(String play_method, ResourceDetailsResultBean.Schedule item, ResourceDetailsResultBean.Odds odds, ImageView imageView5, RelativeLayout relativeLayout3, ImageView imageView1, RelativeLayout relativeLayout1, ImageView imageView2, ImageView imageView6, TextView textView, TextView textView3, TextView textView7, TextView textView4, TextView textView8) {
        switch (play_method) {
            // Selector "3" keeps w in the left cell and l in the right cell, under the size
            // labels.
            case "3":
                textView.setText("大小分");
                textView3.setText("大分");
                textView7.setText("小分");
                textView4.setText(odds.getW());
                textView8.setText(odds.getL());
                // Code 2 has no cell here because the middle cell is hidden. Result 1 or 4 ticks
                // the left cell, and 3 or 5 ticks the right cell.
                switch (item.getLottery_result()) {
                    case 1:
                        imageView2.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        imageView6.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        imageView2.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        imageView6.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                //竞彩推荐高亮
                if (item.getLottery_id() == odds.getLottery_id()) {
                    // Only w and l apply in this layout. A d code matches no case and is skipped.
                    String recommend = item.getRecommend();
                    if (!TextUtils.isEmpty(recommend)) {
                        String[] split = recommend.split(",");
                        for (int i2 = 0; i2 < split.length; i2++) {
                            String s = split[i2];
                            switch (s) {
                                case "w":
                                    if (i2 == 0 && split.length > 1) {
                                        //主推
                                        imageView1.setVisibility(View.VISIBLE);
                                    }
                                    relativeLayout1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_left_3_color_d9e4f2_stroke_7287a1));
                                    break;
                                case "l":
                                    if (i2 == 0 && split.length > 1) {
                                        imageView5.setVisibility(View.VISIBLE);
                                    }
                                    relativeLayout3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_right_3_color_d9e4f2_stroke_7287a1));
                                    break;
                            }

                        }
                    }
                }
                break;
            // Any other selector mirrors the cells. The left cell shows l under the guest-win
            // label and the right cell shows w under the home-win label, so ticks and highlights
            // swap sides too.
            default:
                textView.setText("主队");
                textView3.setText("客胜");
                textView7.setText("主胜");
                textView4.setText(odds.getL());
                textView8.setText(odds.getW());
                // The ticks are mirrored: 1 or 4 mark the right cell, and 3 or 5 mark the left.
                // For example, result 1 ticks the right cell here but the left cell under selector
                // "3".
                switch (item.getLottery_result()) {
                    case 1:
                        imageView6.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        imageView2.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        imageView6.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        imageView2.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                //竞彩推荐高亮
                if (item.getLottery_id() == odds.getLottery_id()) {
                    String recommend = item.getRecommend();
                    if (!TextUtils.isEmpty(recommend)) {
                        String[] split = recommend.split(",");
                        for (int i2 = 0; i2 < split.length; i2++) {
                            String s = split[i2];
                            switch (s) {
                                // Here l highlights the left cell and w the right cell, matching
                                // the swapped prices.
                                case "l":
                                    if (i2 == 0 && split.length > 1) {
                                        //主推
                                        imageView1.setVisibility(View.VISIBLE);
                                    }
                                    relativeLayout1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_left_3_color_d9e4f2_stroke_7287a1));

                                    break;
                                case "w":
                                    if (i2 == 0 && split.length > 1) {
                                        imageView5.setVisibility(View.VISIBLE);
                                    }
                                    relativeLayout3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_right_3_color_d9e4f2_stroke_7287a1));
                                    break;
                            }

                        }
                    }
                }
                break;
        }
    }

    /**
     * Must be called before the list binds. The list is kept by reference, and playMode decides
     * the selector for the odds of matches whose type is not 1.
     */
    public void setMatchData(List<ResourceDetailsResultBean.Match_info> data, int playMode) {
        this.matchInfos = data;
        mPlayMode = playMode;
    }


}
