/*
 * Builds lineup diagrams by turning a list of formation lines into inflated row views appended to
 * a caller-supplied LinearLayout, one row per inner list. Both static methods follow the same
 * path: each inner list's entry count, from one to five, picks a row layout by name, each slot
 * inside that row is found by its own id, and the slot is filled with the matching LineUp's name,
 * number and photo. The int argument splits rows into two colour groups by row index, applied to
 * the number's text colour for football and to its background for basketball. Nothing is kept
 * between calls; all results are written straight into the passed-in views, so calls must run on
 * the Android main thread like any other view change.
 */
package app.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.LineUp;
import com.callatra.qiudashitiyu.weight.TipNumberView;

import java.util.List;

import app.common2.ImageLoader;
import app.common2.ResourceIds;

/**
 * Has no fields and needs no instance. Both methods only append to the container they are given,
 * so a caller that redraws a diagram has to remove the old rows first or the new ones stack below
 * them.
 */
public class FormationViews {

    // Adds one row per formation line; number text in rows up to index size uses the first colour.
    public static void addFootballFormation(Context mContext, LinearLayout linearLayout, List<List<LineUp>> list, int size) {
        // Rows are appended in list order, so index 0 becomes the first new child after whatever
        // the container already holds. The colour test below compares this row index, not a player
        // index, against size: with size = 1 and rows of sizes [1, 4, 3, 3], rows 0 and 1 get
        // main_red and rows 2 and 3 get color_2F7DDD. A negative size puts every row in the second
        // colour, and size at or above list.size() - 1 puts every row in the first.
        for (int i = 0; i < list.size(); i++) {
            // The entry count alone chooses the branch. An inner list that is empty or holds more
            // than five entries matches none of them and adds no row, and a null inner list throws
            // NullPointerException at this size() call.
            if (list.get(i).size() == 1) {
                // The layout is looked up by name through ResourceIds rather than by an R
                // constant. Inflating with a null parent means the root's layout_ attributes from
                // the XML are not applied, which is why explicit LayoutParams are set just before
                // addView.
                LinearLayout linearLayout_type1 = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutRes("item_newsdetails_formation_type_1", mContext), null);
                // Each slot is a RelativeLayout whose id encodes the row type and slot position,
                // type 1 slot 1 here. The views inside every slot share the same ids, so the
                // image, name and number have to be looked up from this slot rather than from the
                // whole row, or they would resolve to the first slot's views.
                RelativeLayout relativeLayout1 = linearLayout_type1.findViewById(R.id.imageView_newsDetail_formation_1_1);
                ImageView imageView1 = relativeLayout1.findViewById(R.id.imageView_newsDetail_formation);
                TextView textView1 = relativeLayout1.findViewById(R.id.textView_newsDetail_formation_name);
                // TextView.setText treats a null name as empty text, so a LineUp without a name
                // still produces a blank slot rather than an exception.
                textView1.setText(list.get(i).get(0).getName());
                TipNumberView tipNumberView1 = relativeLayout1.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                // The number comes from getShit_num and is passed to the TipNumberView unchanged;
                // the inner list's first element always fills slot 1.
                tipNumberView1.setNotifiText(list.get(i).get(0).getShit_num());
                // The comparison is inclusive: a row index equal to size still takes main_red, so
                // size acts as the last index of the first group, not as its length.
                if (i <= size) {
                    tipNumberView1.setTextColor(mContext.getResources().getColor(R.color.main_red));
                } else {
                    tipNumberView1.setTextColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                // The photo value and the slot's ImageView go to ImageLoader.loadPlayerHead after
                // the name and number have already been set on this thread.
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(0).getPhoto(), imageView1);
                // MATCH_PARENT width, WRAP_CONTENT height and weight 1 give each row the full
                // width and an equal share of any spare space along the container's orientation,
                // so rows spread evenly whatever their player count.
                linearLayout_type1.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                // addView appends at the end of the container; nothing in this method removes
                // earlier children.
                linearLayout.addView(linearLayout_type1);
            } else if (list.get(i).size() == 2) {
                // Two-entry rows inflate type 2, whose slots 2_1 and 2_2 take entries 0 and 1 in
                // that order.
                LinearLayout linearLayout_type2 = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutRes("item_newsdetails_formation_type_2", mContext), null);
                RelativeLayout relativeLayout1 = linearLayout_type2.findViewById(R.id.imageView_newsDetail_formation_2_1);
                // Here the number and its colour are set before the name and photo; each of those
                // steps targets a different child view, so the order within a slot does not change
                // the result.
                TipNumberView tipNumberView1 = relativeLayout1.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView1.setNotifiText(list.get(i).get(0).getShit_num());
                if (i <= size) {
                    tipNumberView1.setTextColor(mContext.getResources().getColor(R.color.main_red));
                } else {
                    tipNumberView1.setTextColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                ImageView imageView1 = relativeLayout1.findViewById(R.id.imageView_newsDetail_formation);
                TextView textView1 = relativeLayout1.findViewById(R.id.textView_newsDetail_formation_name);
                textView1.setText(list.get(i).get(0).getName());
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(0).getPhoto(), imageView1);
                // Slot 2 repeats slot 1's steps on the second entry. Both slots test the same row
                // index, so every number in one row always shares one colour.
                RelativeLayout relativeLayout2 = linearLayout_type2.findViewById(R.id.imageView_newsDetail_formation_2_2);
                TipNumberView tipNumberView2 = relativeLayout2.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView2.setNotifiText(list.get(i).get(1).getShit_num());
                if (i <= size) {
                    tipNumberView2.setTextColor(mContext.getResources().getColor(R.color.main_red));
                } else {
                    tipNumberView2.setTextColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                ImageView imageView2 = relativeLayout2.findViewById(R.id.imageView_newsDetail_formation);
                TextView textView2 = relativeLayout2.findViewById(R.id.textView_newsDetail_formation_name);
                textView2.setText(list.get(i).get(1).getName());
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(1).getPhoto(), imageView2);
                linearLayout_type2.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayout.addView(linearLayout_type2);
            } else if (list.get(i).size() == 3) {
                // Three-entry rows use type 3; entries 0, 1 and 2 go to slots 3_1, 3_2 and 3_3, so
                // list order decides where each player appears across the row.
                LinearLayout linearLayout_type3 = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutRes("item_newsdetails_formation_type_3", mContext), null);
                RelativeLayout relativeLayout1 = linearLayout_type3.findViewById(R.id.imageView_newsDetail_formation_3_1);
                TipNumberView tipNumberView1 = relativeLayout1.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView1.setNotifiText(list.get(i).get(0).getShit_num());
                if (i <= size) {
                    tipNumberView1.setTextColor(mContext.getResources().getColor(R.color.main_red));
                } else {
                    tipNumberView1.setTextColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                ImageView imageView1 = relativeLayout1.findViewById(R.id.imageView_newsDetail_formation);
                TextView textView1 = relativeLayout1.findViewById(R.id.textView_newsDetail_formation_name);
                textView1.setText(list.get(i).get(0).getName());
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(0).getPhoto(), imageView1);
                // The second slot of type 3 reads index 1; the branch's size check guarantees
                // indexes 0 to 2 exist, so none of these get calls can go out of range.
                RelativeLayout relativeLayout2 = linearLayout_type3.findViewById(R.id.imageView_newsDetail_formation_3_2);
                TipNumberView tipNumberView2 = relativeLayout2.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView2.setNotifiText(list.get(i).get(1).getShit_num());
                if (i <= size) {
                    tipNumberView2.setTextColor(mContext.getResources().getColor(R.color.main_red));
                } else {
                    tipNumberView2.setTextColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                ImageView imageView2 = relativeLayout2.findViewById(R.id.imageView_newsDetail_formation);
                TextView textView2 = relativeLayout2.findViewById(R.id.textView_newsDetail_formation_name);
                textView2.setText(list.get(i).get(1).getName());
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(1).getPhoto(), imageView2);
                // The third slot reads index 2, the last entry of a three-entry row.
                RelativeLayout relativeLayout3 = linearLayout_type3.findViewById(R.id.imageView_newsDetail_formation_3_3);
                TipNumberView tipNumberView3 = relativeLayout3.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView3.setNotifiText(list.get(i).get(2).getShit_num());
                if (i <= size) {
                    tipNumberView3.setTextColor(mContext.getResources().getColor(R.color.main_red));
                } else {
                    tipNumberView3.setTextColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                ImageView imageView3 = relativeLayout3.findViewById(R.id.imageView_newsDetail_formation);
                TextView textView3 = relativeLayout3.findViewById(R.id.textView_newsDetail_formation_name);
                textView3.setText(list.get(i).get(2).getName());
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(2).getPhoto(), imageView3);
                linearLayout_type3.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayout.addView(linearLayout_type3);
            } else if (list.get(i).size() == 4) {
                // Four-entry rows use type 4 with slots 4_1 to 4_4. In this branch the name is set
                // before the image view is looked up, which leaves the outcome the same as in the
                // shorter branches.
                LinearLayout linearLayout_type4 = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutRes("item_newsdetails_formation_type_4", mContext), null);
                RelativeLayout relativeLayout1 = linearLayout_type4.findViewById(R.id.imageView_newsDetail_formation_4_1);
                TipNumberView tipNumberView1 = relativeLayout1.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView1.setNotifiText(list.get(i).get(0).getShit_num());
                if (i <= size) {
                    tipNumberView1.setTextColor(mContext.getResources().getColor(R.color.main_red));
                } else {
                    tipNumberView1.setTextColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                ImageView imageView1 = relativeLayout1.findViewById(R.id.imageView_newsDetail_formation);
                TextView textView1 = relativeLayout1.findViewById(R.id.textView_newsDetail_formation_name);
                textView1.setText(list.get(i).get(0).getName());
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(0).getPhoto(), imageView1);
                // Slot 4_2 takes entry 1 and is coloured by the same row-index test as its
                // neighbours.
                RelativeLayout relativeLayout2 = linearLayout_type4.findViewById(R.id.imageView_newsDetail_formation_4_2);
                TipNumberView tipNumberView2 = relativeLayout2.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView2.setNotifiText(list.get(i).get(1).getShit_num());
                if (i <= size) {
                    tipNumberView2.setTextColor(mContext.getResources().getColor(R.color.main_red));
                } else {
                    tipNumberView2.setTextColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                TextView textView2 = relativeLayout2.findViewById(R.id.textView_newsDetail_formation_name);
                textView2.setText(list.get(i).get(1).getName());
                ImageView imageView2 = relativeLayout2.findViewById(R.id.imageView_newsDetail_formation);
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(1).getPhoto(), imageView2);
                // Slot 4_3 takes entry 2.
                RelativeLayout relativeLayout3 = linearLayout_type4.findViewById(R.id.imageView_newsDetail_formation_4_3);
                TipNumberView tipNumberView3 = relativeLayout3.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView3.setNotifiText(list.get(i).get(2).getShit_num());
                if (i <= size) {
                    tipNumberView3.setTextColor(mContext.getResources().getColor(R.color.main_red));
                } else {
                    tipNumberView3.setTextColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                TextView textView3 = relativeLayout3.findViewById(R.id.textView_newsDetail_formation_name);
                textView3.setText(list.get(i).get(2).getName());
                ImageView imageView3 = relativeLayout3.findViewById(R.id.imageView_newsDetail_formation);
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(2).getPhoto(), imageView3);
                // The last slot of type 4 takes entry 3.
                RelativeLayout relativeLayout4 = linearLayout_type4.findViewById(R.id.imageView_newsDetail_formation_4_4);
                TipNumberView tipNumberView4 = relativeLayout4.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView4.setNotifiText(list.get(i).get(3).getShit_num());
                if (i <= size) {
                    tipNumberView4.setTextColor(mContext.getResources().getColor(R.color.main_red));
                } else {
                    tipNumberView4.setTextColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                TextView textView4 = relativeLayout4.findViewById(R.id.textView_newsDetail_formation_name);
                textView4.setText(list.get(i).get(3).getName());
                ImageView imageView4 = relativeLayout4.findViewById(R.id.imageView_newsDetail_formation);
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(3).getPhoto(), imageView4);
                // Same layout parameters as every other branch, so a four-player row gets the same
                // share of space as a one-player row.
                linearLayout_type4.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayout.addView(linearLayout_type4);
            } else if (list.get(i).size() == 5) {
                // Five entries is the largest count handled; a row of six or more players is
                // skipped whole rather than cut down or split.
                LinearLayout linearLayout_type5 = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutRes("item_newsdetails_formation_type_5", mContext), null);
                RelativeLayout relativeLayout1 = linearLayout_type5.findViewById(R.id.imageView_newsDetail_formation_5_1);
                TipNumberView tipNumberView1 = relativeLayout1.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView1.setNotifiText(list.get(i).get(0).getShit_num());
                if (i <= size) {
                    tipNumberView1.setTextColor(mContext.getResources().getColor(R.color.main_red));
                } else {
                    tipNumberView1.setTextColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                TextView textView1 = relativeLayout1.findViewById(R.id.textView_newsDetail_formation_name);
                textView1.setText(list.get(i).get(0).getName());
                ImageView imageView1 = relativeLayout1.findViewById(R.id.imageView_newsDetail_formation);
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(0).getPhoto(), imageView1);
                // Slot 5_2 takes entry 1; slots are filled left to right in the order the layout
                // ids are numbered.
                RelativeLayout relativeLayout2 = linearLayout_type5.findViewById(R.id.imageView_newsDetail_formation_5_2);
                TipNumberView tipNumberView2 = relativeLayout2.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView2.setNotifiText(list.get(i).get(1).getShit_num());
                if (i <= size) {
                    tipNumberView2.setTextColor(mContext.getResources().getColor(R.color.main_red));
                } else {
                    tipNumberView2.setTextColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                TextView textView2 = relativeLayout2.findViewById(R.id.textView_newsDetail_formation_name);
                textView2.setText(list.get(i).get(1).getName());
                ImageView imageView2 = relativeLayout2.findViewById(R.id.imageView_newsDetail_formation);
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(1).getPhoto(), imageView2);
                // Slot 5_3 takes entry 2.
                RelativeLayout relativeLayout3 = linearLayout_type5.findViewById(R.id.imageView_newsDetail_formation_5_3);
                TipNumberView tipNumberView3 = relativeLayout3.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView3.setNotifiText(list.get(i).get(2).getShit_num());
                if (i <= size) {
                    tipNumberView3.setTextColor(mContext.getResources().getColor(R.color.main_red));
                } else {
                    tipNumberView3.setTextColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                TextView textView3 = relativeLayout3.findViewById(R.id.textView_newsDetail_formation_name);
                textView3.setText(list.get(i).get(2).getName());
                ImageView imageView3 = relativeLayout3.findViewById(R.id.imageView_newsDetail_formation);
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(2).getPhoto(), imageView3);
                // Slot 5_4 takes entry 3.
                RelativeLayout relativeLayout4 = linearLayout_type5.findViewById(R.id.imageView_newsDetail_formation_5_4);
                TipNumberView tipNumberView4 = relativeLayout4.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView4.setNotifiText(list.get(i).get(3).getShit_num());
                if (i <= size) {
                    tipNumberView4.setTextColor(mContext.getResources().getColor(R.color.main_red));
                } else {
                    tipNumberView4.setTextColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                TextView textView4 = relativeLayout4.findViewById(R.id.textView_newsDetail_formation_name);
                textView4.setText(list.get(i).get(3).getName());
                ImageView imageView4 = relativeLayout4.findViewById(R.id.imageView_newsDetail_formation);
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(3).getPhoto(), imageView4);
                // Slot 5_5 takes the last entry, index 4.
                RelativeLayout relativeLayout5 = linearLayout_type5.findViewById(R.id.imageView_newsDetail_formation_5_5);
                TipNumberView tipNumberView5 = relativeLayout5.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView5.setNotifiText(list.get(i).get(4).getShit_num());
                if (i <= size) {
                    tipNumberView5.setTextColor(mContext.getResources().getColor(R.color.main_red));
                } else {
                    tipNumberView5.setTextColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                TextView textView5 = relativeLayout5.findViewById(R.id.textView_newsDetail_formation_name);
                textView5.setText(list.get(i).get(4).getName());
                ImageView imageView5 = relativeLayout5.findViewById(R.id.imageView_newsDetail_formation);
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(4).getPhoto(), imageView5);
                // Weight 1 again keeps this row level with all others in the container regardless
                // of how many slots it holds.
                linearLayout_type5.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                // After the loop every row with one to five entries has one child added, in list
                // order, and skipped rows leave no gap.
                linearLayout.addView(linearLayout_type5);
            }
        }
    }

    // Adds one row per formation line; number background in rows up to index size uses the first colour.
    public static void addBasketballFormation(Context mContext, LinearLayout linearLayout, List<List<LineUp>> list, int size) {
        // Walks the rows exactly as the football variant does, but inflates layouts whose names
        // carry basketball_ and colours the number's background instead of its text; branch
        // structure, slot ids and the entry-to-slot mapping are the same. With size = 0 and three
        // rows, only row 0 gets color_fe9e2e while rows 1 and 2 get color_2F7DDD.
        for (int i = 0; i < list.size(); i++) {
            // Same gate as above: empty or over-five rows produce nothing, and a null row throws
            // at this size() call.
            if (list.get(i).size() == 1) {
                // The basketball layouts are looked up with the same slot ids as the football
                // ones, so each basketball layout must declare them; a missing id makes
                // findViewById return null and the next call on it throw.
                LinearLayout linearLayout_type1 = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutRes("item_newsdetails_basketball_formation_type_1", mContext), null);
                RelativeLayout relativeLayout1 = linearLayout_type1.findViewById(R.id.imageView_newsDetail_formation_1_1);
                ImageView imageView1 = relativeLayout1.findViewById(R.id.imageView_newsDetail_formation);
                TextView textView1 = relativeLayout1.findViewById(R.id.textView_newsDetail_formation_name);
                // The name is set before the number here, unlike the longer branches; each step
                // writes to its own child view.
                textView1.setText(list.get(i).get(0).getName());
                TipNumberView tipNumberView1 = relativeLayout1.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView1.setNotifiText(list.get(i).get(0).getShit_num());
                // As in the football method the test is inclusive, so the row whose index equals
                // size is still in the first group.
                if (i <= size) {
                    // setBackgroundColor paints the number view's own background, so the group
                    // shows as the fill behind the digits; the digits keep whatever text colour
                    // the layout or TipNumberView gives them.
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(R.color.color_fe9e2e));
                } else {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                // The photo load comes last, after all text and colour for the slot are in place.
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(0).getPhoto(), imageView1);
                // The row is inflated without a parent, so these params are the only layout
                // settings it carries into the container.
                linearLayout_type1.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayout.addView(linearLayout_type1);
            } else if (list.get(i).size() == 2) {
                // Two entries: slots 2_1 and 2_2 receive entries 0 and 1.
                LinearLayout linearLayout_type2 = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutRes("item_newsdetails_basketball_formation_type_2", mContext), null);
                RelativeLayout relativeLayout1 = linearLayout_type2.findViewById(R.id.imageView_newsDetail_formation_2_1);
                TipNumberView tipNumberView1 = relativeLayout1.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView1.setNotifiText(list.get(i).get(0).getShit_num());
                if (i <= size) {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(R.color.color_fe9e2e));
                } else {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                ImageView imageView1 = relativeLayout1.findViewById(R.id.imageView_newsDetail_formation);
                TextView textView1 = relativeLayout1.findViewById(R.id.textView_newsDetail_formation_name);
                textView1.setText(list.get(i).get(0).getName());
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(0).getPhoto(), imageView1);
                // The second slot repeats the first slot's steps against its own RelativeLayout,
                // so its lookups cannot pick up slot 1's views.
                RelativeLayout relativeLayout2 = linearLayout_type2.findViewById(R.id.imageView_newsDetail_formation_2_2);
                TipNumberView tipNumberView2 = relativeLayout2.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView2.setNotifiText(list.get(i).get(1).getShit_num());
                if (i <= size) {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(R.color.color_fe9e2e));
                } else {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                ImageView imageView2 = relativeLayout2.findViewById(R.id.imageView_newsDetail_formation);
                TextView textView2 = relativeLayout2.findViewById(R.id.textView_newsDetail_formation_name);
                textView2.setText(list.get(i).get(1).getName());
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(1).getPhoto(), imageView2);
                linearLayout_type2.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayout.addView(linearLayout_type2);
            }else if (list.get(i).size()==3){
                // Three entries: type 3 layout with slots 3_1 to 3_3 filled from indexes 0 to 2.
                LinearLayout linearLayout_type3 = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutRes("item_newsdetails_basketball_formation_type_3", mContext), null);
                RelativeLayout relativeLayout1 = linearLayout_type3.findViewById(R.id.imageView_newsDetail_formation_3_1);
                TipNumberView tipNumberView1 = relativeLayout1.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView1.setNotifiText(list.get(i).get(0).getShit_num());
                if (i <= size) {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(R.color.color_fe9e2e));
                } else {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                ImageView imageView1 = relativeLayout1.findViewById(R.id.imageView_newsDetail_formation);
                TextView textView1 = relativeLayout1.findViewById(R.id.textView_newsDetail_formation_name);
                textView1.setText(list.get(i).get(0).getName());
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(0).getPhoto(), imageView1);
                RelativeLayout relativeLayout2 = linearLayout_type3.findViewById(R.id.imageView_newsDetail_formation_3_2);
                TipNumberView tipNumberView2 = relativeLayout2.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView2.setNotifiText(list.get(i).get(1).getShit_num());
                if (i <= size) {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(R.color.color_fe9e2e));
                } else {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                ImageView imageView2 = relativeLayout2.findViewById(R.id.imageView_newsDetail_formation);
                TextView textView2 = relativeLayout2.findViewById(R.id.textView_newsDetail_formation_name);
                textView2.setText(list.get(i).get(1).getName());
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(1).getPhoto(), imageView2);
                // The third slot of type 3 takes the last entry, index 2.
                RelativeLayout relativeLayout3 = linearLayout_type3.findViewById(R.id.imageView_newsDetail_formation_3_3);
                TipNumberView tipNumberView3 = relativeLayout3.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView3.setNotifiText(list.get(i).get(2).getShit_num());
                if (i <= size) {
                    tipNumberView3.setBackgroundColor(mContext.getResources().getColor(R.color.color_fe9e2e));
                } else {
                    tipNumberView3.setBackgroundColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                ImageView imageView3 = relativeLayout3.findViewById(R.id.imageView_newsDetail_formation);
                TextView textView3 = relativeLayout3.findViewById(R.id.textView_newsDetail_formation_name);
                textView3.setText(list.get(i).get(2).getName());
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(2).getPhoto(), imageView3);
                linearLayout_type3.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayout.addView(linearLayout_type3);
            }else if (list.get(i).size()==4){
                // Four entries: type 4 layout with slots 4_1 to 4_4 filled from indexes 0 to 3.
                LinearLayout linearLayout_type4 = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutRes("item_newsdetails_basketball_formation_type_4", mContext), null);
                RelativeLayout relativeLayout1 = linearLayout_type4.findViewById(R.id.imageView_newsDetail_formation_4_1);
                TipNumberView tipNumberView1 = relativeLayout1.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView1.setNotifiText(list.get(i).get(0).getShit_num());
                if (i <= size) {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(R.color.color_fe9e2e));
                } else {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                ImageView imageView1 = relativeLayout1.findViewById(R.id.imageView_newsDetail_formation);
                TextView textView1 = relativeLayout1.findViewById(R.id.textView_newsDetail_formation_name);
                textView1.setText(list.get(i).get(0).getName());
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(0).getPhoto(), imageView1);
                // Slot 4_2 takes entry 1; as elsewhere, all slots in the row share one background
                // colour because they test the same row index.
                RelativeLayout relativeLayout2 = linearLayout_type4.findViewById(R.id.imageView_newsDetail_formation_4_2);
                TipNumberView tipNumberView2 = relativeLayout2.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView2.setNotifiText(list.get(i).get(1).getShit_num());
                if (i <= size) {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(R.color.color_fe9e2e));
                } else {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                TextView textView2 = relativeLayout2.findViewById(R.id.textView_newsDetail_formation_name);
                textView2.setText(list.get(i).get(1).getName());
                ImageView imageView2 = relativeLayout2.findViewById(R.id.imageView_newsDetail_formation);
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(1).getPhoto(), imageView2);
                RelativeLayout relativeLayout3 = linearLayout_type4.findViewById(R.id.imageView_newsDetail_formation_4_3);
                TipNumberView tipNumberView3 = relativeLayout3.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView3.setNotifiText(list.get(i).get(2).getShit_num());
                if (i <= size) {
                    tipNumberView3.setBackgroundColor(mContext.getResources().getColor(R.color.color_fe9e2e));
                } else {
                    tipNumberView3.setBackgroundColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                TextView textView3 = relativeLayout3.findViewById(R.id.textView_newsDetail_formation_name);
                textView3.setText(list.get(i).get(2).getName());
                ImageView imageView3 = relativeLayout3.findViewById(R.id.imageView_newsDetail_formation);
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(2).getPhoto(), imageView3);
                // The last slot of type 4 takes entry 3.
                RelativeLayout relativeLayout4 = linearLayout_type4.findViewById(R.id.imageView_newsDetail_formation_4_4);
                TipNumberView tipNumberView4 = relativeLayout4.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView4.setNotifiText(list.get(i).get(3).getShit_num());
                if (i <= size) {
                    tipNumberView4.setBackgroundColor(mContext.getResources().getColor(R.color.color_fe9e2e));
                } else {
                    tipNumberView4.setBackgroundColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                TextView textView4 = relativeLayout4.findViewById(R.id.textView_newsDetail_formation_name);
                textView4.setText(list.get(i).get(3).getName());
                ImageView imageView4 = relativeLayout4.findViewById(R.id.imageView_newsDetail_formation);
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(3).getPhoto(), imageView4);
                linearLayout_type4.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayout.addView(linearLayout_type4);
            }else if (list.get(i).size()==5){
                // Five entries is again the upper limit; larger rows fall through every branch and
                // add nothing.
                LinearLayout linearLayout_type5 = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceIds.getLayoutRes("item_newsdetails_basketball_formation_type_5", mContext), null);
                RelativeLayout relativeLayout1 = linearLayout_type5.findViewById(R.id.imageView_newsDetail_formation_5_1);
                TipNumberView tipNumberView1 = relativeLayout1.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView1.setNotifiText(list.get(i).get(0).getShit_num());
                if (i <= size) {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(R.color.color_fe9e2e));
                } else {
                    tipNumberView1.setBackgroundColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                TextView textView1 = relativeLayout1.findViewById(R.id.textView_newsDetail_formation_name);
                textView1.setText(list.get(i).get(0).getName());
                ImageView imageView1 = relativeLayout1.findViewById(R.id.imageView_newsDetail_formation);
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(0).getPhoto(), imageView1);
                // Slot 5_2 takes entry 1.
                RelativeLayout relativeLayout2 = linearLayout_type5.findViewById(R.id.imageView_newsDetail_formation_5_2);
                TipNumberView tipNumberView2 = relativeLayout2.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView2.setNotifiText(list.get(i).get(1).getShit_num());
                if (i <= size) {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(R.color.color_fe9e2e));
                } else {
                    tipNumberView2.setBackgroundColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                TextView textView2 = relativeLayout2.findViewById(R.id.textView_newsDetail_formation_name);
                textView2.setText(list.get(i).get(1).getName());
                ImageView imageView2 = relativeLayout2.findViewById(R.id.imageView_newsDetail_formation);
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(1).getPhoto(), imageView2);
                // Slot 5_3 takes entry 2.
                RelativeLayout relativeLayout3 = linearLayout_type5.findViewById(R.id.imageView_newsDetail_formation_5_3);
                TipNumberView tipNumberView3 = relativeLayout3.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView3.setNotifiText(list.get(i).get(2).getShit_num());
                if (i <= size) {
                    tipNumberView3.setBackgroundColor(mContext.getResources().getColor(R.color.color_fe9e2e));
                } else {
                    tipNumberView3.setBackgroundColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                TextView textView3 = relativeLayout3.findViewById(R.id.textView_newsDetail_formation_name);
                textView3.setText(list.get(i).get(2).getName());
                ImageView imageView3 = relativeLayout3.findViewById(R.id.imageView_newsDetail_formation);
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(2).getPhoto(), imageView3);
                // Slot 5_4 takes entry 3.
                RelativeLayout relativeLayout4 = linearLayout_type5.findViewById(R.id.imageView_newsDetail_formation_5_4);
                TipNumberView tipNumberView4 = relativeLayout4.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView4.setNotifiText(list.get(i).get(3).getShit_num());
                if (i <= size) {
                    tipNumberView4.setBackgroundColor(mContext.getResources().getColor(R.color.color_fe9e2e));
                } else {
                    tipNumberView4.setBackgroundColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                TextView textView4 = relativeLayout4.findViewById(R.id.textView_newsDetail_formation_name);
                textView4.setText(list.get(i).get(3).getName());
                ImageView imageView4 = relativeLayout4.findViewById(R.id.imageView_newsDetail_formation);
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(3).getPhoto(), imageView4);
                // Slot 5_5 takes the last entry, index 4.
                RelativeLayout relativeLayout5 = linearLayout_type5.findViewById(R.id.imageView_newsDetail_formation_5_5);
                TipNumberView tipNumberView5 = relativeLayout5.findViewById(R.id.tipNumberView_newsDetail_formation_number);
                tipNumberView5.setNotifiText(list.get(i).get(4).getShit_num());
                if (i <= size) {
                    tipNumberView5.setBackgroundColor(mContext.getResources().getColor(R.color.color_fe9e2e));
                } else {
                    tipNumberView5.setBackgroundColor(mContext.getResources().getColor(R.color.color_2F7DDD));
                }
                TextView textView5 = relativeLayout5.findViewById(R.id.textView_newsDetail_formation_name);
                textView5.setText(list.get(i).get(4).getName());
                ImageView imageView5 = relativeLayout5.findViewById(R.id.imageView_newsDetail_formation);
                ImageLoader.loadPlayerHead(mContext, list.get(i).get(4).getPhoto(), imageView5);
                // Same MATCH_PARENT width, WRAP_CONTENT height and weight 1 as every other row
                // type in both methods.
                linearLayout_type5.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                // The row joins the container after all five slots are filled, so the container
                // never holds a half-filled row from this method.
                linearLayout.addView(linearLayout_type5);
            }
        }
    }
}
