/*
 * Fills each row of the resource list from one resource and its nested expert. The row shows
 * expert details, a view or sales count, a trimmed release time, price text chosen by free flag,
 * login state and first-order flag, a result icon, hot/recommend/tuikuan tags and the first match
 * of its schedule. Every view whose visibility or paint flags differ between branches is reset or
 * set in every branch, because rows are recycled. Taps on the expert block go to the adapter's
 * item-child click listener.
 */
package app.recommend.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common2.ColorUtils;
import app.common2.DebugLog;
import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

public class ResourceListAdapter extends BaseQuickAdapter<ResourceResult, BaseViewHolder> {

    public ResourceListAdapter(int layoutResId, List<ResourceResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResult item) {
        // getExpert() is dereferenced throughout, so every resource must carry a non-null expert.
        helper.setText(R.id.textView_expert_name, item.getExpert().getExpert_name())
                .setText(R.id.textView_expert_identity, item.getExpert().getIdentity_desc())
                .setText(R.id.textView_item_ratedescription, item.getTitle());
        // Free resources show the view count and paid ones the sold count, both followed by the
        // same sold_num suffix string.
        if (item.getIs_free() == 1) {
            helper.setText(R.id.textView_item_ratelook, item.getView_num() + mContext.getResources().getString(R.string.sold_num));
        } else {
            helper.setText(R.id.textView_item_ratelook, item.getSold_num() + mContext.getResources().getString(R.string.sold_num));
        }

        // The release time must not be null, since contains is called on it directly.
        String time = item.getRelease_time_friendly();
        if (time.contains("-")) {//时间不是今日、不是一天内
            // A 19-character value keeps characters 5 to 15, dropping the first five and the last
            // three. A 14-character value keeps its first 11. Any other length, or a value without
            // "-", is shown unchanged.
            if (time.length() == 19) {
                time = item.getRelease_time_friendly().substring(5, 16);
            } else if (time.length() == 14) {
                time = item.getRelease_time_friendly().substring(0, 11);
            }
        }
        helper.setText(R.id.textView_item_ratereleaseTime, time + mContext.getResources().getString(R.string.release));
        helper.setText(R.id.textView_item_profit, "" + item.getExpert().getProfit_all())
                .setTypeface(R.id.textView_item_profit, ColorUtils.getNumberStyle());
        helper.setTypeface(R.id.textView_item_rate, ColorUtils.getNumberStyle());
        // An empty string value also takes this branch. Any other non-null value is cast to Double
        // and truncated, so 3.0 shows "3连红"; a non-Double value would make the cast throw.
        if (item.getExpert().getRecent_red() == null || TextUtils.isEmpty(String.valueOf(item.getExpert().getRecent_red()))) {//最新连红为空，展示最高连红
            helper.setText(R.id.textView_expert_recentRed, "最高" + item.getExpert().getMax_red_num() + "连红");
        } else {
            helper.setText(R.id.textView_expert_recentRed, ((Double) item.getExpert().getRecent_red()).intValue() + "连红");
        }
        // The streak view is shown in every row whichever text it got.
        helper.setGone(R.id.textView_expert_recentRed, true);

        // The recent record appears only when non-empty and is hidden otherwise, so a reused row
        // never keeps stale text.
        if (!TextUtils.isEmpty(item.getExpert().getRecent_record())) {
            helper.setGone(R.id.textView_expert_hit, true);
            helper.setText(R.id.textView_expert_hit, item.getExpert().getRecent_record());
        } else {
            helper.getView(R.id.textView_expert_hit).setVisibility(View.GONE);
        }
        // The follow tag is shown only when the flag is exactly 1.
        if (item.getExpert().getIs_follow_expert() == 1) {
            helper.setGone(R.id.textView_expert_follow, true);
        } else {
            helper.getView(R.id.textView_expert_follow).setVisibility(View.GONE);
        }
        TextView textYuanJia = helper.getView(R.id.textView_item_rateliaodou_yuanjia);
        TextView textFinal = helper.getView(R.id.textView_item_rateliaodou_final); //折后价
        // Resets the two price views on every bind. setFlags replaces the whole flag set, so
        // passing 0 clears a strike-through left by an earlier bind; the branches below turn on
        // only what they need.
        textYuanJia.setVisibility(View.GONE);
        textYuanJia.getPaint().setFlags(0);
        textFinal.setVisibility(View.GONE);
        if (item.getIs_free() == 1) {
            helper.setText(R.id.textView_item_rateliaodou, mContext.getResources().getString(R.string.free));
            // A zero price gets struck-through text but stays hidden, so a free resource with no
            // original price shows only the free label.
            if (item.getPrice_int() == 0) {
                textYuanJia.setText(item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                textYuanJia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线，原价
                textYuanJia.setVisibility(View.GONE);
            } else {
                // A free resource with a non-zero price shows that price struck through beside the
                // free label.
                textYuanJia.setText(item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                textYuanJia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                textYuanJia.setVisibility(View.VISIBLE);
            }
        } else {
            // In the logged-in first-order branch the original price is shown without
            // strike-through, since the reset above cleared the flag and this branch does not set
            // it again.
            if (UserManager.getInstence().userIsLogin()) {
                if (item.is_first_order == 1) {//非首单
                    helper.setText(R.id.textView_item_rateliaodou, item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                    textYuanJia.setVisibility(View.GONE);
                } else {//首单
                    // Resource type 2 shows no offer text; other types show the buy-one-get-one
                    // text.
                    if (item.getResource_type() == 2) {
                        helper.setText(R.id.textView_item_rateliaodou, "");
                    } else {
                        helper.setText(R.id.textView_item_rateliaodou, "首单买一赠一");
                    }
                    textYuanJia.setText(item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                    textYuanJia.setVisibility(View.VISIBLE);
                }
            } else {
                // Logged-out users always see the offer text (blank for type 2), the struck
                // original price and a computed final price.
                if (item.getResource_type() == 2) {
                    helper.setText(R.id.textView_item_rateliaodou, "");
                } else {
                    helper.setText(R.id.textView_item_rateliaodou, "首单买一赠一");
                }
                textYuanJia.setText(item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                textYuanJia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                textYuanJia.setVisibility(View.VISIBLE);

                // Worked numbers: 100 gives 40, 88 gives 28, 87 gives 67, 58 gives 38, and 57
                // stays 57.
                if (item.getPrice_int() >= 88) {//88以上减60，58--88减20
                    textFinal.setText((item.getPrice_int() - 60) + mContext.getResources().getString(R.string.liaodou));
                } else if (item.getPrice_int() >= 58) {
                    textFinal.setText((item.getPrice_int() - 20) + mContext.getResources().getString(R.string.liaodou));
                } else {
                    textFinal.setText((item.getPrice_int()) + mContext.getResources().getString(R.string.liaodou));
                }
                textFinal.setVisibility(View.VISIBLE);
            }
        }

        ImageView headImage = helper.getView(R.id.imageView_expert_head);
        ImageLoader.loadExpertHead(mContext, item.getExpert().getHeadimgurl(), headImage);

        //红、走、未中、全中...
        ImageView imageTextType = helper.getView(R.id.imageView_item_collect_schedule);
        // Values other than 1, 2, 3, 5, 6 and 7 are shown as 0 is: black text and no icon.
        switch (item.getBet_status()) {
            // Every listed status greys the title and shows its own result icon. The title colour
            // is set in every branch, including the default, so a reused row never keeps the
            // previous colour.
            case 7:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imageTextType.setImageResource(R.drawable.icon_mingzhong_3_2);
                imageTextType.setVisibility(View.VISIBLE);
                break;
            case 6:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imageTextType.setImageResource(R.drawable.icon_mingzhong_3_1);
                imageTextType.setVisibility(View.VISIBLE);
                break;
            case 5:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imageTextType.setImageResource(R.drawable.icon_mingzhong_2_1);
                imageTextType.setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imageTextType.setImageResource(R.drawable.icon_weimingzhong);
                imageTextType.setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imageTextType.setImageResource(R.drawable.icon_zoushui);
                imageTextType.setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imageTextType.setImageResource(R.drawable.icon_mingzhong);
                imageTextType.setVisibility(View.VISIBLE);
                break;
            case 0:
            default:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.black));
                imageTextType.setVisibility(View.GONE);
                break;
        }

        // Sort above 3 shows the recommend tag and sort 1 to 3 shows the hot tag; for example, 5
        // gives recommend and 2 gives hot. Zero or negative shows neither. Each branch hides the
        // other tag.
        if (item.getSort() > 3) {
            DebugLog.logInfo("sort=" + item.getSort());
            helper.setGone(R.id.textView_item_raterecommend, true);
            helper.getView(R.id.textView_item_ratehot).setVisibility(View.GONE);
        } else if (item.getSort() > 0) {
            DebugLog.logInfo("sort=" + item.getSort());
            helper.setGone(R.id.textView_item_ratehot, true);
            helper.getView(R.id.textView_item_raterecommend).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.textView_item_ratehot).setVisibility(View.GONE);
            helper.getView(R.id.textView_item_raterecommend).setVisibility(View.GONE);
        }
        // This runs after the sort block on purpose: resource type 2 shows the tuikuan view and
        // hides both sort tags whatever the sort value.
        View tuiguan = helper.getView(R.id.textView_item_ratetuikuan);
        if (item.getResource_type() == 2) {
            tuiguan.setVisibility(View.VISIBLE);
            helper.getView(R.id.textView_item_ratehot).setVisibility(View.GONE);
            helper.getView(R.id.textView_item_raterecommend).setVisibility(View.GONE);
        } else {
            tuiguan.setVisibility(View.GONE);
        }

        //赛事信息
        RelativeLayout scheduleLayout = helper.getView(R.id.relativeLayout_item_collected_schedule);
        // Only the first schedule entry is displayed. A null or empty list hides the whole match
        // block.
        if (item.getSchedule() != null && item.getSchedule().size() > 0) {
            scheduleLayout.setVisibility(View.VISIBLE);
            ResourceResult.Schedule schedule = item.getSchedule().get(0);
            helper.setText(R.id.textView_item_collected_shcedule_name, schedule.getLeague_name())
                    .setText(R.id.textView_item_collected_shcedule_time, schedule.getSchedule_date() + " " + schedule.getSchedule_hour());
            // For match type 1 the master team is first. Any other type puts the guest team first,
            // prefixed with the guest label string, and the master team second.
            if (schedule.getMatch_type() == 1) {//足球,主队在前面
                helper.setText(R.id.textView_item_collected_shcedule_team1, schedule.getMaster_team())
                        .setText(R.id.textView_item_collected_shcedule_team2, schedule.getGuest_team());
            } else {
                helper.setText(R.id.textView_item_collected_shcedule_team1, mContext.getResources().getString(R.string.guest) + schedule.getGuest_team())
                        .setText(R.id.textView_item_collected_shcedule_team2, schedule.getMaster_team());
            }
        } else {
            scheduleLayout.setVisibility(View.GONE);
        }

        // Makes taps on the expert block reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.layout_expert);
    }
}
