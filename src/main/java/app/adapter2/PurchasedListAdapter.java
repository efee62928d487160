/*
 * Binds each purchased expert item to a row. The row shows the expert's head and name, purchase
 * time, sold count, title, a trimmed release time and price. It also shows a result icon chosen by
 * bet status, a refund tag, and the first attached match if there is one. Each status case, the
 * refund tag and the match block set their visibility and colours explicitly in both directions,
 * so a reused row keeps none of the previous item's state.
 */
package app.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.mine.bean.MyBuyListResultBean;
import com.callatra.qiudashitiyu.mine.bean.ScheduleBean;

import java.util.List;

import app.common2.DebugLog;
import app.common2.ImageLoader;

/**
 * 已购专家
 */
public class PurchasedListAdapter extends BaseQuickAdapter<MyBuyListResultBean.MyBuyList, BaseViewHolder> {

    public PurchasedListAdapter(int layoutResId, List<MyBuyListResultBean.MyBuyList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBuyListResultBean.MyBuyList item) {
        // Only logs the open title; the value is not shown in the row.
        DebugLog.logInfo("myBuyList.getOpen_title()=" + item.getOpen_title());
        ImageLoader.loadExpertHead(mContext,
                item.getHeadimgurl(),
                ((ImageView) helper.getView(R.id.imageView_item_purchased_head)));
        // The "" + prefix turns the sold count into text so setText doesn't read it as a string
        // resource id.
        helper.setText(R.id.textView_item_purchased_name, item.getExpert_name())
                .setText(R.id.textView_item_purchased_buyTime, item.getBuy_time())
                .setText(R.id.textView_item_ratelook, "" + item.getSold_num())
                .setText(R.id.textView_item_ratedescription, item.getTitle());

        // Trims the friendly release time only when it contains a dash. A 19-character "yyyy-MM-dd
        // HH:mm:ss" keeps its first 16 characters, "yyyy-MM-dd HH:mm", and a 14-character "MM-dd
        // HH:mm:ss" keeps "MM-dd HH:mm". Other lengths, and values without a dash, are shown
        // unchanged.
        String releaseTime = item.getRelease_time_friendly();
        if (releaseTime.contains("-")) {
            if (releaseTime.length() == 19) {
                releaseTime = item.getRelease_time_friendly().substring(0, 16);
            } else if (releaseTime.length() == 14) {
                releaseTime = item.getRelease_time_friendly().substring(0, 11);
            }
        }
        // The release and liaodou suffixes come from string resources, and background resource 0
        // clears any background left on the price text.
        helper.setText(R.id.textView_item_ratereleaseTime, releaseTime + mContext.getResources().getString(R.string.release))
                .setText(R.id.textView_item_rateliaodou, item.getPrice_int() + mContext.getResources().getString(R.string.liaodou))
                .setBackgroundRes(R.id.textView_item_rateliaodou, 0);
        ImageView status = (ImageView) helper.getView(R.id.imageView_item_collect_schedule);
        // 0 hides the icon and uses black text. 1, 2, 3, 5, 6 and 7 show their own icon over grey
        // text. 4 and unknown values also hide the icon and use black text.
        switch (item.getBet_status()) {
            case 0:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.black));
                status.setVisibility(View.GONE);
                break;
            case 1:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                status.setImageResource(R.drawable.icon_mingzhong);
                status.setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                status.setImageResource(R.drawable.icon_zoushui);
                status.setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                status.setImageResource(R.drawable.icon_weimingzhong);
                status.setVisibility(View.VISIBLE);
                break;
            case 4:
            default:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.black));
                status.setVisibility(View.GONE);
                break;
            case 5:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                status.setImageResource(R.drawable.icon_mingzhong_2_1);
                status.setVisibility(View.VISIBLE);
                break;
            case 6:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                status.setImageResource(R.drawable.icon_mingzhong_3_1);
                status.setVisibility(View.VISIBLE);
                break;
            case 7:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                status.setImageResource(R.drawable.icon_mingzhong_3_2);
                status.setVisibility(View.VISIBLE);
                break;
        }
        // Only resource type 2 shows the tag; every other value hides it, so a reused row can't
        // keep a stale tag.
        View tuikuan = helper.getView(R.id.textView_item_ratetuikuan);
        if (item.getResource_type() == 2) {//需要展示已退款标签的
            tuikuan.setVisibility(View.VISIBLE);
        } else {
            tuikuan.setVisibility(View.GONE);
        }
        RelativeLayout schedule = (RelativeLayout) helper.getView(R.id.relativeLayout_item_collected_schedule);
        // Only the first schedule entry is shown, and a null or empty list hides the whole match
        // block. The cast expects that entry to be a ScheduleBean.
        if (item.getSchedule() != null && item.getSchedule().size() > 0) {
            schedule.setVisibility(View.VISIBLE);
            ScheduleBean scheduleBean = (ScheduleBean) item.getSchedule().get(0);
            helper.setText(R.id.textView_item_collected_shcedule_name, scheduleBean.getLeague_name())
                    .setText(R.id.textView_item_collected_shcedule_time, scheduleBean.getSchedule_date() + " " + scheduleBean.getSchedule_hour());
            // Match type 1 puts the host team in the first slot; any other type swaps the teams so
            // the guest comes first.
            if (scheduleBean.getMatch_type() == 1) {
                helper.setText(R.id.textView_item_collected_shcedule_team1, scheduleBean.getHost_team())
                        .setText(R.id.textView_item_collected_shcedule_team2, scheduleBean.getGuest_team());
            } else {
                helper.setText(R.id.textView_item_collected_shcedule_team1, scheduleBean.getGuest_team())
                        .setText(R.id.textView_item_collected_shcedule_team2, scheduleBean.getHost_team());
            }
        } else {
            schedule.setVisibility(View.GONE);
        }
        // These registrations send taps on the head image and on the name to the adapter's
        // child-click listener, wherever that listener is set.
        helper.addOnClickListener(R.id.imageView_item_purchased_head);
        helper.addOnClickListener(R.id.textView_item_purchased_name);
    }

}
