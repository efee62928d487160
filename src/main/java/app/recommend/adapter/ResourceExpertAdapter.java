/*
 * Binds each recommendation together with its expert to a list row: expert name, identity, follow
 * button, streak and recent record, plus the same title, count, release time, result icon, tag and
 * match blocks as the plain resource list. Paid prices are discounted on display by fixed amounts
 * tied to price thresholds, with the original price struck through. The item's expert object is
 * read many times and must be non-null. The user's tab-list config drives visibility of the pay
 * block, the match block, the identity area and the follow button, so hiding the follow button
 * there overrides the follow state set earlier.
 */
package app.recommend.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common2.DebugLog;
import app.common2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

public class ResourceExpertAdapter extends BaseQuickAdapter<ResourceResult, BaseViewHolder> {

    public ResourceExpertAdapter(int layoutResId, List<ResourceResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResult item) {
        helper.setText(R.id.textView_expert_name, item.getExpert().getExpert_name());
        helper.setText(R.id.textView_expert_identity, item.getExpert().getIdentity_desc());
        helper.setText(R.id.textView_item_ratedescription, item.getTitle());
        // Free items show the view count and paid items the sold count, each followed by the
        // sold_num text.
        if (item.getIs_free() == 1) { //是免费的
            helper.setText(R.id.textView_item_ratelook, item.getView_num() + mContext.getResources().getString(R.string.sold_num));
        } else {
            helper.setText(R.id.textView_item_ratelook, item.getSold_num() + mContext.getResources().getString(R.string.sold_num));
        }

        String releaseTime = item.getRelease_time_friendly();
        // Shortens full timestamps. For the 19-character form, index 5 skips the year and its
        // dash, and 16 drops the seconds. For the 14-character form, 11 drops the seconds. Strings
        // without '-' or of another length are shown unchanged. The value must be non-null because
        // contains is called on it.
        if (releaseTime.contains("-")) {
            if (releaseTime.length() == 19) { //yyyy-MM-dd HH:mm:ss变成MM-dd HH:mm
                releaseTime = item.getRelease_time_friendly().substring(5, 16);

            } else if (releaseTime.length() == 14) { //MM-dd HH:mm:ss变成MM-dd HH:mm
                releaseTime = item.getRelease_time_friendly().substring(0, 11);
            }
        }
        helper.setText(R.id.textView_item_ratereleaseTime, releaseTime + mContext.getResources().getString(R.string.release));

        TextView textViewFollow = helper.getView(R.id.textView_follow);
        // The follow state sets the button's text, colour and stroke background on every bind, so
        // a recycled row never keeps the previous expert's look.
        if (item.getExpert().getIs_follow_expert() == 1) {
            textViewFollow.setText(mContext.getResources().getString(R.string.followed));
            textViewFollow.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            textViewFollow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_3_color_white_stroke_999999));
        } else {
            textViewFollow.setText(mContext.getResources().getString(R.string.follow));
            textViewFollow.setTextColor(mContext.getResources().getColor(R.color.main_color));
            textViewFollow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corners_3_color_white_stroke_maincolor));
        }

        // With no recent streak, the text falls back to the best streak, e.g. "最高5连红" for a max of
        // 5. Otherwise the value must be a Double and is cut to an int, so 4.0 shows "4连红".
        if (item.getExpert().getRecent_red() == null || TextUtils.isEmpty(String.valueOf(item.getExpert().getRecent_red()))) {
            helper.setText(R.id.textView_expert_recentRed, "最高" + item.getExpert().getMax_red_num() + "连红");
        } else helper.setText(R.id.textView_expert_recentRed, ((Double) item.getExpert().getRecent_red()).intValue() + "连红");

        // setGone with true makes the view visible, so the streak view is shown for every item.
        helper.setGone(R.id.textView_expert_recentRed, true);

        // The recent record is shown only when non-empty. Otherwise the view is hidden so a
        // recycled row drops the old text.
        if (!TextUtils.isEmpty(item.getExpert().getRecent_record())) {
            helper.setGone(R.id.textView_expert_hit, true);
            helper.setText(R.id.textView_expert_hit, item.getExpert().getRecent_record());
        } else {
            helper.getView(R.id.textView_expert_hit).setVisibility(View.GONE);
        }
        //付费方案：88及以上减60，58及以上减20，原价划线显示
        if (item.getIs_free() == 1) { //是免费的
            // For a free item, the free text replaces the price. The original price is shown
            // struck through unless it is 0, in which case it stays hidden.
            helper.setText(R.id.textView_item_rateliaodou, mContext.getResources().getString(R.string.free));
            final TextView priceOld = helper.getView(R.id.textView_item_rateliaodou_yuanjia);
            if (item.getPrice_int() == 0) {
                priceOld.setText(item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                priceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                priceOld.setVisibility(View.GONE);
            } else {
                priceOld.setText(item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                priceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                priceOld.setVisibility(View.VISIBLE);
            }

        } else {
            // Thresholds are checked from the highest down, so 88 and above never get the smaller
            // cut. For example, 100 shows 40 with 100 struck, 88 shows 28, 60 shows 40, and 57
            // shows 57 with the struck view hidden.
            if (item.getPrice_int() >= 88) {
                helper.setText(R.id.textView_item_rateliaodou, (item.getPrice_int() - 60) + mContext.getResources().getString(R.string.liaodou));
                final TextView priceOld = helper.getView(R.id.textView_item_rateliaodou_yuanjia);
                priceOld.setText(item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                priceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                priceOld.setVisibility(View.VISIBLE);
            } else if (item.getPrice_int() >= 58) {
                helper.setText(R.id.textView_item_rateliaodou, (item.getPrice_int() - 20) + mContext.getResources().getString(R.string.liaodou));
                final TextView priceOld = helper.getView(R.id.textView_item_rateliaodou_yuanjia);
                priceOld.setText(item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                priceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                priceOld.setVisibility(View.VISIBLE);
            } else {
                helper.setText(R.id.textView_item_rateliaodou, item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                final TextView priceOld = helper.getView(R.id.textView_item_rateliaodou_yuanjia);
                priceOld.setVisibility(View.GONE);
            }
        }

        ImageView expertImg = helper.getView(R.id.imageView_expert_head);
        ImageLoader.loadExpertHead(mContext, item.getExpert().getHeadimgurl(), expertImg); //头像

        // Result codes 1 to 3 and 5 to 7 grey the title and show their icon. A code of 0, 4 or any
        // unknown value keeps the title black and hides the icon.
        final ImageView imgSchedule = helper.getView(R.id.imageView_item_collect_schedule);
        //下注状态 1命中 2走水 3未命中
        switch (item.getBet_status()) {
            case 0:
            default:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.black));
                imgSchedule.setVisibility(View.GONE);
                break;
            case 1:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imgSchedule.setImageResource(R.drawable.icon_mingzhong);
                imgSchedule.setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imgSchedule.setImageResource(R.drawable.icon_zoushui);
                imgSchedule.setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imgSchedule.setImageResource(R.drawable.icon_weimingzhong);
                imgSchedule.setVisibility(View.VISIBLE);
                break;
            case 5:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imgSchedule.setImageResource(R.drawable.icon_mingzhong_2_1);
                imgSchedule.setVisibility(View.VISIBLE);
                break;
            case 6:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imgSchedule.setImageResource(R.drawable.icon_mingzhong_3_1);
                imgSchedule.setVisibility(View.VISIBLE);
                break;
            case 7:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imgSchedule.setImageResource(R.drawable.icon_mingzhong_3_2);
                imgSchedule.setVisibility(View.VISIBLE);
                break;
        }

        // Sort above 3 shows the recommend tag and 1 to 3 the hot tag, logging the value in both
        // cases; 0 or below hides both. For sort 2, only hot appears.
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

        View tuiKuan = helper.getView(R.id.textView_item_ratetuikuan);

        // Placed after the sort tags so refund items (type 2) hide them again regardless of sort.
        if (item.getResource_type() == 2) { //是退款方案 隐藏hot和recommend标签，显示退款标签
            tuiKuan.setVisibility(View.VISIBLE);
            helper.getView(R.id.textView_item_ratehot).setVisibility(View.GONE);
            helper.getView(R.id.textView_item_raterecommend).setVisibility(View.GONE);
        } else {
            tuiKuan.setVisibility(View.GONE);
        }

        RelativeLayout relativeLayoutSchedule = helper.getView(R.id.relativeLayout_item_collected_schedule);
        // Needs config display at 1 and a non-empty schedule list, and only the first schedule is
        // shown. The master team goes first when match_type is 1, and the guest team first
        // otherwise.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1 && item.getSchedule() != null && item.getSchedule().size() > 0) {
            relativeLayoutSchedule.setVisibility(View.VISIBLE);
            ResourceResult.Schedule schedule = item.getSchedule().get(0);
            helper.setText(R.id.textView_item_collected_shcedule_name, schedule.getLeague_name())
                    .setText(R.id.textView_item_collected_shcedule_time, schedule.getSchedule_date() + " " + schedule.getSchedule_hour());

            if (schedule.getMatch_type() == 1) {
                helper.setText(R.id.textView_item_collected_shcedule_team1, schedule.getMaster_team())
                        .setText(R.id.textView_item_collected_shcedule_team2, schedule.getGuest_team());
            } else {
                helper.setText(R.id.textView_item_collected_shcedule_team1, schedule.getGuest_team())
                        .setText(R.id.textView_item_collected_shcedule_team2, schedule.getMaster_team());
            }
        } else {
            relativeLayoutSchedule.setVisibility(View.GONE);
        }

        // The expert area and the follow button report taps to the adapter's child-click listener.
        helper.addOnClickListener(R.id.layout_expert);
        helper.addOnClickListener(R.id.textView_follow);

        RelativeLayout mHideTypePaySchedule = helper.getView(R.id.relativeLayout_hide_type_pay_resource);
        LinearLayout mHideTypeMatchSchedule = helper.getView(R.id.linearLayout_hide_type_match_expert_identity);

        // The pay block is shown only when config show is 1.
        if (UserManager.getInstence().getTabListConfig().getShow() == 1) {
            mHideTypePaySchedule.setVisibility(View.VISIBLE);
        } else {
            mHideTypePaySchedule.setVisibility(View.GONE);

        }
        // Config display also controls the identity area and the follow button. When it is not 1,
        // both are hidden even though the follow text and colours were set above.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            mHideTypeMatchSchedule.setVisibility(View.VISIBLE);
            textViewFollow.setVisibility(View.VISIBLE);
        } else {
            mHideTypeMatchSchedule.setVisibility(View.GONE);
            textViewFollow.setVisibility(View.GONE);

        }


    }
}
