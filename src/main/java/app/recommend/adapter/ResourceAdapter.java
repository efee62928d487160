/*
 * Binds each recommendation (ResourceResult) to a list row without expert details: title, view or
 * sold count, shortened release time, price labels, bet result icon, hot/recommend/refund tags and
 * the first scheduled match. The price area depends on three checks made in order: whether the
 * item is free, whether UserManager reports a logged-in user, and, for logged-in users, whether
 * is_first_order is 1. Two flags from the user's tab-list config decide whether the match block
 * (display) and the pay block (show) appear at all. Because rows are recycled, each path sets or
 * resets visibility and paint flags.
 */
package app.recommend.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

public class ResourceAdapter extends BaseQuickAdapter<ResourceResult, BaseViewHolder> {

    public ResourceAdapter(int layoutResId, List<ResourceResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResult item) {
        // The whole match area is a child click target, reported through the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.llyMatch);
        helper.setText(R.id.textView_item_ratedescription, item.getTitle());
        // Free items show their view count and paid ones their sold count. The number is joined to
        // an empty string so it is set as text, not read as a resource id.
        if (item.getIs_free() == 1) { //是免费的
            helper.setText(R.id.textView_item_ratelook, "" + item.getView_num());
        } else {
            helper.setText(R.id.textView_item_ratelook, "" + item.getSold_num());
        }

        String releaseTime = item.getRelease_time_friendly();
        // Only strings containing '-' are shortened, and any other length is left whole. For the
        // 19-character form, index 5 skips the year and its dash, and 16 drops the seconds. For
        // the 14-character form, 11 drops the seconds. The value must be non-null because contains
        // is called on it.
        if (releaseTime.contains("-")) {
            if (releaseTime.length() == 19) { //yyyy-MM-dd HH:mm:ss变成MM-dd HH:mm
                releaseTime = item.getRelease_time_friendly().substring(5, 16);

            } else if (releaseTime.length() == 14) { //MM-dd HH:mm:ss变成MM-dd HH:mm
                releaseTime = item.getRelease_time_friendly().substring(0, 11);
            }
        }
        helper.setText(R.id.textView_item_ratereleaseTime, releaseTime + mContext.getResources().getString(R.string.release));
        final TextView priceOld = helper.getView(R.id.textView_item_rateliaodou_yuanjia);
        final TextView priceFinal = helper.getView(R.id.textView_item_rateliaodou_final);
        // Both price views start hidden and the strike-through flag is cleared, so a recycled row
        // does not carry the previous item's state. Only the branches below turn them back on.
        priceOld.setVisibility(View.GONE);
        priceOld.getPaint().setFlags(0);
        priceFinal.setVisibility(View.GONE);
        // For a free item, the main label shows the free text with no background. The original
        // price is shown struck through beside it, unless that price is 0, in which case the view
        // stays hidden.
        if (item.getIs_free() == 1) { //是免费的
            helper.setGone(R.id.textView_item_rateliaodou, true);
            helper.setBackgroundRes(R.id.textView_item_rateliaodou, 0);
            helper.setText(R.id.textView_item_rateliaodou, mContext.getResources().getString(R.string.free));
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
            if (UserManager.getInstence().userIsLogin()) {
                // With is_first_order equal to 1, the main label shows the plain price and the
                // second price view stays hidden.
                if (item.is_first_order == 1) {
                    helper.setGone(R.id.textView_item_rateliaodou, true);
                    helper.setText(R.id.textView_item_rateliaodou, item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                    helper.setBackgroundRes(R.id.textView_item_rateliaodou, 0);
                    priceOld.setVisibility(View.GONE);
                } else {
                    // Otherwise the main label stays hidden, unless the item has a label and is
                    // not type 2; then it shows that label on the bg_rate_liaodou background. The
                    // price goes into the second view without strike-through, since that flag was
                    // cleared above.
                    helper.setGone(R.id.textView_item_rateliaodou, false);
                    if (item.getResource_type() == 2) {
                        helper.setText(R.id.textView_item_rateliaodou, "");
                    } else {
                        if (!StringUtils.isEmpty(item.getLabel())) {
                            helper.setGone(R.id.textView_item_rateliaodou, true);
                            helper.setBackgroundRes(R.id.textView_item_rateliaodou, R.drawable.bg_rate_liaodou);
                            helper.setText(R.id.textView_item_rateliaodou, item.getLabel());
                        }
                    }
                    priceOld.setText(item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                    priceOld.setVisibility(View.VISIBLE);
                }
            } else {
                // Logged-out users get the same label rule, but the shown price is price_int minus
                // discount_price: a price of 58 with a discount of 20 shows 38.
                helper.setGone(R.id.textView_item_rateliaodou, false);
                if (item.getResource_type() == 2) {
                    helper.setText(R.id.textView_item_rateliaodou, "");
                } else {
                    if (!StringUtils.isEmpty(item.getLabel())) {
                        helper.setGone(R.id.textView_item_rateliaodou, true);
                        helper.setBackgroundRes(R.id.textView_item_rateliaodou, R.drawable.bg_rate_liaodou);
                        helper.setText(R.id.textView_item_rateliaodou, item.getLabel());
                    }
                }
                priceOld.setText(item.getPrice_int() - item.getDiscount_price() + mContext.getResources().getString(R.string.liaodou));
                priceOld.setVisibility(View.VISIBLE);
            }
        }

        // Values 1 to 3 and 5 to 7 grey out the title and show the matching result icon. A value
        // of 0, 4 or any unlisted value keeps the title black and hides the icon.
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

        // Sort above 3 shows the recommend tag, 1 to 3 the hot tag, and 0 or less neither. For
        // example, sort 5 gives recommend and sort 2 gives hot. The other tag is hidden each time
        // to undo a recycled row's state.
        if (item.getSort() > 3) {
            helper.setGone(R.id.textView_item_raterecommend, true);
            helper.getView(R.id.textView_item_ratehot).setVisibility(View.GONE);
        } else if (item.getSort() > 0) {
            helper.setGone(R.id.textView_item_ratehot, true);
            helper.getView(R.id.textView_item_raterecommend).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.textView_item_ratehot).setVisibility(View.GONE);
            helper.getView(R.id.textView_item_raterecommend).setVisibility(View.GONE);
        }
        View tuiKuan = helper.getView(R.id.textView_item_ratetuikuan);
        // This check runs after the sort tags, so a refund item (type 2) hides them again whatever
        // its sort value.
        if (item.getResource_type() == 2) { //是退款方案 隐藏hot和recommend标签，显示退款标签
            tuiKuan.setVisibility(View.VISIBLE);
            helper.getView(R.id.textView_item_ratehot).setVisibility(View.GONE);
            helper.getView(R.id.textView_item_raterecommend).setVisibility(View.GONE);
        } else {
            tuiKuan.setVisibility(View.GONE);
        }
        RelativeLayout relativeLayoutSchedule = helper.getView(R.id.relativeLayout_item_collected_schedule);
        // The match block needs the config display flag at 1 and at least one schedule. Only the
        // first schedule is shown.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1 && item.getSchedule() != null && item.getSchedule().size() > 0) {
            relativeLayoutSchedule.setVisibility(View.VISIBLE);
            ResourceResult.Schedule schedule = item.getSchedule().get(0);
            helper.setText(R.id.textView_item_collected_shcedule_name, schedule.getLeague_name())
                    .setText(R.id.textView_item_collected_shcedule_time, schedule.getSchedule_date() + " " + schedule.getSchedule_hour());

            // A match_type of 1 puts the master team first; any other value swaps the order and
            // puts the guest team first.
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

        RelativeLayout mHideTypePaySchedule = helper.getView(R.id.relativeLayout_hide_type_pay_resource);
        // Pay block visibility follows only the config show flag, not the item.
        if (UserManager.getInstence().getTabListConfig().getShow() == 1) {
            mHideTypePaySchedule.setVisibility(View.VISIBLE);
        } else {
            mHideTypePaySchedule.setVisibility(View.GONE);

        }
    }
}
