/*
 * Binds each item of a single-layout list to a resource card showing the expert, count, release
 * time, hit rate, streak, price, result badge, tags and first match. The layout resource comes
 * from the constructor, and convert rewrites each view's state because recycled rows carry over
 * old text, visibility and paint flags. Child clicks on the expert header reach the caller through
 * the adapter's item-child click listener.
 */
package app.recommend.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.bean.RedManResourceResultBean;

import java.util.List;

import app.common2.ColorUtils;
import app.common2.DateUtils;
import app.common2.DebugLog;
import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Uses the layout passed to its constructor for every row; there is no multi-type switch.
 */
public class RecommendResourceAdapter extends BaseQuickAdapter<RedManResourceResultBean.ResourceResult, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, RedManResourceResultBean.ResourceResult item) {
        helper.setText(R.id.textView_expert_name, item.getExpert().getExpert_name())
                .setText(R.id.textView_expert_identity, item.getExpert().getIdentity_desc())
                .setText(R.id.textView_item_ratedescription, item.getTitle());

        // The count gets a fixed string suffix in both branches. Free items show views and paid
        // items show sales.
        if (item.getIs_free() == 1) {
            helper.setText(R.id.textView_item_ratelook, item.getView_num() + mContext.getResources().getString(R.string.sold_num));//浏览量
        } else {
            helper.setText(R.id.textView_item_ratelook, item.getSold_num() + mContext.getResources().getString(R.string.sold_num));//售卖量
        }

        // The release time is formatted by DateUtils from the raw value instead of being cut by
        // string length.
        helper.setText(R.id.textView_item_ratereleaseTime, DateUtils.formatDateHourMinute(item.getRelease_time()) + mContext.getResources().getString(R.string.release));

        // Here the best record is numeric and the block is shown only above 60. For example, 75 is
        // shown and 60 is hidden.
        if (item.getExpert().getMax_bet_record() > 60) {
            helper.setGone(R.id.layout_mingzhong, true);
            helper.setText(R.id.textView_item_hit, item.getExpert().getMax_bet_record() + "").setTypeface(R.id.textView_item_hit, ColorUtils.getTypeface());
        } else {
            helper.setGone(R.id.layout_mingzhong, false);
        }

        // A current streak below 3 is replaced by the expert's best streak with a prefix. For
        // example, a current streak of 2 with a best of 6 shows the best, while a current streak
        // of 4 shows 4. The view is then always made visible.
        if (item.getExpert().getRecent_red() < 3) {
            helper.setText(R.id.textView_expert_recentRed, "最高" + item.getExpert().getMax_red_num() + "连红");
        } else {
            helper.setText(R.id.textView_expert_recentRed, item.getExpert().getRecent_red() + "连红");
        }
        helper.setGone(R.id.textView_expert_recentRed, true);
        if (!TextUtils.isEmpty(item.getExpert().getRecent_record())) {
            helper.setGone(R.id.textView_expert_hit, true);
            helper.setText(R.id.textView_expert_hit, item.getExpert().getRecent_record());
        } else {
            helper.getView(R.id.textView_expert_hit).setVisibility(View.GONE);
        }

        // The follow marker is visible only when the flag equals 1.
        if (item.getExpert().getIsFollowExpert() == 1) {
            helper.setGone(R.id.textView_expert_follow, true);
        } else {
            helper.setGone(R.id.textView_expert_follow, false);
        }

        TextView item_tyaice_yuanJia = (TextView) helper.getView(R.id.textView_item_rateliaodou_yuanjia);
        // Free items show the free label, and the struck-through original price only when
        // price_int is nonzero. The label slot's visibility and background are not changed here.
        if (item.getIs_free() == 1) {
            helper.setText(R.id.textView_item_rateliaodou, mContext.getResources().getString(R.string.free));
            if (item.getPrice_int() == 0) {
                item_tyaice_yuanJia.setText(item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                item_tyaice_yuanJia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                item_tyaice_yuanJia.setVisibility(View.GONE);
            } else {
                item_tyaice_yuanJia.setText(item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                item_tyaice_yuanJia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                item_tyaice_yuanJia.setVisibility(View.VISIBLE);
            }

        } else {
            // Clears only the strike-through bit, keeping other paint flags, so a row recycled
            // from a free item does not show a struck paid price.
            item_tyaice_yuanJia.getPaint().setFlags(item_tyaice_yuanJia.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            if (UserManager.getInstence().userIsLogin()) {
                // Logged-in users with is_first_order of 1 see the plain price and no original
                // price. All other paid cases show the fixed promotional text with the unstruck
                // price.
                if (item.is_first_order == 1) {
                    helper.setText(R.id.textView_item_rateliaodou, item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                    item_tyaice_yuanJia.setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.textView_item_rateliaodou, "首单买一赠一");
                    item_tyaice_yuanJia.setText(item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                    item_tyaice_yuanJia.setVisibility(View.VISIBLE);
                }

            } else {
                helper.setText(R.id.textView_item_rateliaodou, "首单买一赠一");
                item_tyaice_yuanJia.setText(item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                item_tyaice_yuanJia.setVisibility(View.VISIBLE);
            }
        }

        ImageLoader.loadExpertHead(mContext, item.getExpert().getHeadimgurl(), (ImageView) helper.getView(R.id.imageView_expert_head));

        //赛事状态
        ImageView collectImage = helper.getView(R.id.imageView_item_collect_schedule);
        // Statuses 2 and 3 share one icon. Status 0, and any value with no case, restores black
        // text and hides the icon.
        switch (item.getBet_status()) {
            case 1://命中
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                collectImage.setImageResource(R.drawable.icon_mingzhong);
                collectImage.setVisibility(View.VISIBLE);
                break;
            case 2://走水
            case 3://未中
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                collectImage.setImageResource(R.drawable.icon_weimingzhong);
                collectImage.setVisibility(View.VISIBLE);
                break;
            case 5:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                collectImage.setImageResource(R.drawable.icon_mingzhong_2_1);
                collectImage.setVisibility(View.VISIBLE);
                break;
            case 6:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                collectImage.setImageResource(R.drawable.icon_mingzhong_3_1);
                collectImage.setVisibility(View.VISIBLE);
                break;
            case 7:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                collectImage.setImageResource(R.drawable.icon_mingzhong_3_2);
                collectImage.setVisibility(View.VISIBLE);
                break;
            case 0:
            default:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.black));
                collectImage.setVisibility(View.GONE);
        }

        //热门推荐
        if (item.getSort() > 3) {
            //推荐
            DebugLog.logInfo("sort="+item.getSort());
            helper.setGone(R.id.textView_item_raterecommend, true);
            helper.getView(R.id.textView_item_ratehot).setVisibility(View.GONE);
        } else if(item.getSort() > 0){
            //热门
            DebugLog.logInfo("sort="+item.getSort());
            helper.setGone(R.id.textView_item_ratehot, true);
            helper.getView(R.id.textView_item_raterecommend).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.textView_item_ratehot).setVisibility(View.GONE);
            helper.getView(R.id.textView_item_raterecommend).setVisibility(View.GONE);
        }

        //退款标签
        View textViewTk = helper.getView(R.id.textView_item_ratetuikuan);
        // Resource type 2 overrides the sort tags and shows only the refund tag, so this block
        // must run after the sort block.
        if (item.getResource_type() == 2) {
            textViewTk.setVisibility(View.VISIBLE);
            helper.getView(R.id.textView_item_ratehot).setVisibility(View.GONE);
            helper.getView(R.id.textView_item_raterecommend).setVisibility(View.GONE);
        } else {
            textViewTk.setVisibility(View.GONE);
        }

        RelativeLayout scheduleLayout = helper.getView(R.id.relativeLayout_item_collected_schedule);
        // Only the first schedule entry is shown. A match_type of 1 lists the master team first,
        // and any other value lists the guest team first.
        if (item.getSchedule() != null && item.getSchedule().size() > 0) {
            scheduleLayout.setVisibility(View.VISIBLE);
            RedManResourceResultBean.Schedule schedule = item.getSchedule().get(0);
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
            scheduleLayout.setVisibility(View.GONE);
        }

        // Only the expert header is registered as a child-click target in this adapter.
        helper.addOnClickListener(R.id.layout_expert);
    }

    /**
     * Takes the row layout and initial list, both handed straight to BaseQuickAdapter.
     */
    public RecommendResourceAdapter(int layoutResId, List<RedManResourceResultBean.ResourceResult> data) {
        super(layoutResId, data);
    }
}
