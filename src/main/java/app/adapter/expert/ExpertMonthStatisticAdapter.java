/*
 * Binds one row of an expert's tip list: title, view or sale count, release time, price, result
 * badge, hot or recommend tag, refund tag and an optional match summary. Each visible part is set
 * in both branches of its condition, because BaseQuickAdapter reuses rows and a missed branch
 * would keep the previous item's state. Two flags from UserManager's tab-list config decide
 * whether the match box and the pay-resource block appear, so the same data can render differently
 * depending on that config.
 */
package app.adapter.expert;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.worldcup.bean.ExpertTotalListBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExpertMonthStatisticAdapter extends BaseQuickAdapter<ExpertTotalListBean.DataDTO, BaseViewHolder> {

    public ExpertMonthStatisticAdapter(List<ExpertTotalListBean.DataDTO> data) {
        super(R.layout.item_rv_expert_month_statistic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertTotalListBean.DataDTO item) {
        helper.setText(R.id.textView_item_ratedescription, "【含分析过程】" + item.getTitle());
        // Free tips (getIs_free 1) count views and paid tips count sales, but both use the same
        // sold_num suffix string.
        if (item.getIs_free()==1) {
            helper.setText(R.id.textView_item_ratelook, item.getView_num() + mContext.getResources().getString(R.string.sold_num));
        }else{
            helper.setText(R.id.textView_item_ratelook, item.getSold_num() + mContext.getResources().getString(R.string.sold_num));
        }
        String releaseTimeFriendly = item.getRelease_time_friendly();
        // Only dash-formatted times are trimmed; relative texts without "-" and dash texts of
        // other lengths are shown unchanged.
        if (releaseTimeFriendly.contains("-")) {
            // A 19-character "2000-01-02 03:04:05" becomes "01-02 03:04" by dropping the year and
            // the seconds.
            if (releaseTimeFriendly.length() == 19) {
                releaseTimeFriendly = item.getRelease_time_friendly().substring(5, 16);// 去掉时间里面的年份和秒；
            } else if (releaseTimeFriendly.length() == 14) {
                releaseTimeFriendly = item.getRelease_time_friendly().substring(0, 11);// 去掉时间里面的秒；
            }
        }
        helper.setText(R.id.textView_item_ratereleaseTime, releaseTimeFriendly + mContext.getResources().getString(R.string.release));
        if (item.getIs_free()==1) {
            helper.setText(R.id.textView_item_rateliaodou, mContext.getResources().getString(R.string.free));
            int price_int = item.getPrice_int();
        } else {
            // Paid tips show their integer price followed by the currency word.
            helper.setText(R.id.textView_item_rateliaodou, item.getPrice_int() + "金豆");
            int price;
            if (!UserManager.getInstence().userIsLogin()) {
                price = item.getResource_type();
            }

        }
        //中了，走水，未中，
        ImageView imageView = (ImageView) helper.getView(R.id.imageView_item_collect_schedule);
        // Status 0 shows the title in black with no badge. Statuses 1, 2, 3, 5, 6 and 7 grey the
        // title and show their badge. Any other value, such as 4, is shown like status 0, so a
        // reused row does not keep its earlier colour and badge.
        switch (item.getBet_status()) {
            case 0:
            default:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.black));
                imageView.setVisibility(View.GONE);
                break;
            case 1:// 已中；
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imageView.setImageResource(R.drawable.icon_mingzhong);
                imageView.setVisibility(View.VISIBLE);
                break;
            case 2:// 走水；
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imageView.setImageResource(R.drawable.icon_zoushui);
                imageView.setVisibility(View.VISIBLE);
                break;
            case 3:// 未中；
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imageView.setImageResource(R.drawable.icon_weimingzhong);
                imageView.setVisibility(View.VISIBLE);
                break;
            case 5:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imageView.setImageResource(R.drawable.icon_mingzhong_2_1);
                imageView.setVisibility(View.VISIBLE);
                break;
            case 6:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imageView.setImageResource(R.drawable.icon_mingzhong_3_1);
                imageView.setVisibility(View.VISIBLE);
                break;
            case 7:
                helper.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                imageView.setImageResource(R.drawable.icon_mingzhong_3_2);
                imageView.setVisibility(View.VISIBLE);
                break;
        }
        // In BaseViewHolder, setGone(id, true) makes the view VISIBLE. So a sort above 3, such as
        // 4, shows the recommend tag and hides the hot tag. A sort from 1 to 3 shows the hot tag
        // and hides the recommend tag, and a sort of 0 or below hides both.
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
        //不中退款
        View refund = helper.getView(R.id.textView_item_ratetuikuan);
        // Runs after the sort block on purpose. A resource_type of 2 shows the refund tag and
        // hides both hot and recommend, so it wins over whatever the sort chose.
        if (item.getResource_type() == 2) {
            refund.setVisibility(View.VISIBLE);
            helper.getView(R.id.textView_item_ratehot).setVisibility(View.GONE);
            helper.getView(R.id.textView_item_raterecommend).setVisibility(View.GONE);
        } else {
            refund.setVisibility(View.GONE);
        }
        // 包含的收藏赛程；
        RelativeLayout relativeLayout_collected_schedule = (RelativeLayout) helper.getView(R.id.relativeLayout_item_collected_schedule);
        // Needs both the config display flag at 1 and at least one schedule. Only the first
        // schedule is shown even if the list holds more.
        if (UserManager.getInstence().getTabListConfig().getDisplay()==1
                && item.getSchedule()!=null && item.getSchedule().size()>0) {
            relativeLayout_collected_schedule.setVisibility(View.VISIBLE);
            ExpertTotalListBean.DataDTO.ScheduleDTO s=item.getSchedule().get(0);
            helper.setText(R.id.textView_item_collected_shcedule_name,s.getLeague_name())
                    .setText(R.id.textView_item_collected_shcedule_time,s.getSchedule_date()+" "+ s.getSchedule_hour());
            // For match type 1 the master team goes in the first slot. For any other type the
            // order is swapped, putting the guest team first.
            if (s.getMatch_type()==1) {//足球
                helper.setText(R.id.textView_item_collected_shcedule_team1,s.getMaster_team())
                        .setText(R.id.textView_item_collected_shcedule_team2,s.getGuest_team());
            }else{
                helper.setText(R.id.textView_item_collected_shcedule_team1,s.getGuest_team())
                        .setText(R.id.textView_item_collected_shcedule_team2,s.getMaster_team());
            }

        } else {
            relativeLayout_collected_schedule.setVisibility(View.GONE);
        }
        RelativeLayout relative_hid_type_pay_resource = (RelativeLayout) helper.getView(R.id.relativeLayout_hide_type_pay_resource);
        // Driven only by the config show flag, not by anything in the item, so every row shares
        // the same result.
        if (UserManager.getInstence().getTabListConfig().getShow()==1) {
            relative_hid_type_pay_resource.setVisibility(View.VISIBLE);
        }else{
            relative_hid_type_pay_resource.setVisibility(View.GONE);
        }
    }
}
