/*
 * Binds a mixed list of resource entries to two row layouts. Type 0 rows show one resource card
 * with expert details, price, result badge, tags and first match. Type 1 rows host a horizontal
 * nested list of experts, backed by a new ValorousExpertAdapter on each bind. Rows are recycled,
 * so most branches in convert set both the shown and the hidden state of a view; otherwise a row
 * would keep the previous item's visibility, colour or paint flags. Nested-list clicks go to the
 * optional ValorousClickListener with the inner position and the outer row position.
 * refreshValorousItem reaches the nested adapter kept from the latest type 1 bind.
 */
package app.recommend.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import app.common.UniformSpacingDecoration;
import app.common2.ColorUtils;
import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 推荐资源item
 */

public class MultiTypeResourceAdapter extends BaseMultiItemQuickAdapter<ResourceResult, BaseViewHolder> {

    /**
     * Holds the nested adapter created by the most recent bind of a type 1 row. Each such bind
     * replaces it, so refreshValorousItem only reaches that last one.
     */
    ValorousExpertAdapter valorousAdapter;

    /**
     * Registers the two view types with no click listener, which leaves clickListener null; the
     * nested-list callbacks check for that before calling it.
     */
    public MultiTypeResourceAdapter(List data) {
        super(data);
        // 资源布局
        addItemType(0, R.layout.item_recyclervew_recommend_resource);
        // 专家列表布局
        addItemType(1, R.layout.layout_valorous_expert);
    }

    /**
     * Fills one recycled row. Type 1 is handled by its own case, and every other view type falls
     * through to the resource-card branch labelled default.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final ResourceResult item) {
        switch (holder.getItemViewType()) {
            default:
                holder.setText(R.id.textView_expert_name, item.getExpert().getExpert_name())
                        .setText(R.id.textView_expert_identity, item.getExpert().getIdentity_desc())
                        .setText(R.id.textView_item_ratedescription, item.getTitle());

                // Free items show their view count and paid items their sold count in the same
                // view. Only the number is set, with no suffix.
                if (item.getIs_free() == 1) {
                    holder.setText(R.id.textView_item_ratelook, item.getView_num() + "");//浏览量
                } else {
                    holder.setText(R.id.textView_item_ratelook, item.getSold_num() + "");//售卖量
                }

                // Reformats dash-containing times by length and leaves all others unchanged. A
                // 19-character "yyyy-MM-dd HH:mm:ss" string becomes substring(5, 16), the
                // 11-character "MM-dd HH:mm". A 14-character string keeps its first 11 characters.
                String releaseTime = item.getRelease_time_friendly();
                if (releaseTime.contains("-")) {
                    if (releaseTime.length() == 19) {
                        releaseTime = item.getRelease_time_friendly().substring(5, 16);
                    } else if (releaseTime.length() == 14) {
                        releaseTime = item.getRelease_time_friendly().substring(0, 11);
                    }
                }
                holder.setText(R.id.textView_item_ratereleaseTime, releaseTime + mContext.getResources().getString(R.string.release));

                // "--" hides the hit block. Any other text is parsed as a double and truncated
                // toward zero for display, so "85.7" shows as 85. Text that is not numeric makes
                // parseDouble throw.
                String maxBetRecord = item.getExpert().getMax_bet_record();
                if (!"--".equals(maxBetRecord)) {
                    // In this holder, setGone(id, true) makes the view visible and setGone(id,
                    // false) hides it with GONE, which is the opposite of what the name suggests.
                    holder.setGone(R.id.layout_mingzhong, true);
                    holder.setText(R.id.textView_item_hit, (int) Double.parseDouble(maxBetRecord) + "").setTypeface(R.id.textView_item_hit, ColorUtils.getTypeface());
                    holder.setTypeface(R.id.textView_item_rate, ColorUtils.getTypeface());
                } else {
                    holder.setGone(R.id.layout_mingzhong, false);
                }

                // A null streak hides the view with setVisible(false), which keeps its space
                // (INVISIBLE) rather than collapsing it. Otherwise the value is cast to Double and
                // cut to an int, so 5.0 is shown as "5" before the fixed suffix.
                if (item.getExpert().getRecent_red() == null || TextUtils.isEmpty(String.valueOf(item.getExpert().getRecent_red()))) {
                    holder.setVisible(R.id.textView_expert_recentRed, false);
                } else {
                    holder.setVisible(R.id.textView_expert_recentRed, true);
                    holder.setText(R.id.textView_expert_recentRed, ((Double) item.getExpert().getRecent_red()).intValue() + "连红");
                }
                if (!TextUtils.isEmpty(item.getExpert().getRecent_record())) {
                    holder.setGone(R.id.textView_expert_hit, true);
                    holder.setText(R.id.textView_expert_hit, item.getExpert().getRecent_record());
                } else {
                    holder.getView(R.id.textView_expert_hit).setVisibility(View.GONE);
                }


                // The follow marker is shown only when the flag is exactly 1; any other value
                // hides it.
                if (item.getExpert().getIs_follow_expert() == 1) {
                    holder.setGone(R.id.textView_expert_follow, true);
                } else {
                    holder.setGone(R.id.textView_expert_follow, false);
                }

                TextView item_tyaice_yuanJia = (TextView) holder.getView(R.id.textView_item_rateliaodou_yuanjia);
                TextView item_tyaice_final = (TextView) holder.getView(R.id.textView_item_rateliaodou_final);
                // Resets both price views and clears every paint flag, including any
                // strike-through left by a recycled row. The branches below then turn on only what
                // the current item needs.
                item_tyaice_yuanJia.setVisibility(View.GONE);
                item_tyaice_yuanJia.getPaint().setFlags(0);
                item_tyaice_final.setVisibility(View.GONE);
                // Free items put the free label in the price slot with no background. The
                // struck-through original price appears only when price_int is not 0.
                if (item.getIs_free() == 1) {
                    holder.setGone(R.id.textView_item_rateliaodou, true);
                    holder.setBackgroundRes(R.id.textView_item_rateliaodou, 0);
                    holder.setText(R.id.textView_item_rateliaodou, mContext.getResources().getString(R.string.free));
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
                    // Logged-in buyers whose is_first_order is 1 see the plain price in the label
                    // slot, and the original-price view stays hidden.
                    if (UserManager.getInstence().userIsLogin()) {
                        if (item.is_first_order == 1) {
                            holder.setGone(R.id.textView_item_rateliaodou, true);
                            holder.setText(R.id.textView_item_rateliaodou, item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                            holder.setBackgroundRes(R.id.textView_item_rateliaodou, 0);
                            item_tyaice_yuanJia.setVisibility(View.GONE);
                        } else {
                            holder.setGone(R.id.textView_item_rateliaodou, false);
                            if (item.getResource_type() == 2) {
                                holder.setText(R.id.textView_item_rateliaodou, "");
                            } else if (!com.blankj.utilcode.util.StringUtils.isEmpty(item.getLabel())) {
                                holder.setGone(R.id.textView_item_rateliaodou, true);
                                holder.setBackgroundRes(R.id.textView_item_rateliaodou, R.drawable.bg_rate_liaodou);
                                holder.setText(R.id.textView_item_rateliaodou, item.getLabel());
                            }
                            item_tyaice_yuanJia.setText(item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                            item_tyaice_yuanJia.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Logged-out users get the same label rules, plus a struck-through
                        // original price and a final price of price_int minus discount_price. For
                        // example, 58 and 20 show 38.
                        holder.setGone(R.id.textView_item_rateliaodou, false);
                        if (item.getResource_type() == 2) {
                            holder.setText(R.id.textView_item_rateliaodou, "");
                        } else if (!com.blankj.utilcode.util.StringUtils.isEmpty(item.getLabel())) {
                            holder.setGone(R.id.textView_item_rateliaodou, true);
                            holder.setBackgroundRes(R.id.textView_item_rateliaodou, R.drawable.bg_rate_liaodou);
                            holder.setText(R.id.textView_item_rateliaodou, item.getLabel());
                        }
                        item_tyaice_yuanJia.setText(item.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                        item_tyaice_yuanJia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        item_tyaice_yuanJia.setVisibility(View.VISIBLE);
                        item_tyaice_final.setText((item.getPrice_int() - item.getDiscount_price()) + mContext.getResources().getString(R.string.liaodou));
                        item_tyaice_final.setVisibility(View.VISIBLE);
                    }
                }

                ImageLoader.loadExpertHead(mContext, item.getExpert().getHeadimgurl(), (ImageView) holder.getView(R.id.imageView_expert_head));

                //赛事状态
                ImageView collectImage = holder.getView(R.id.imageView_item_collect_schedule);
                // Status 0, and any value with no case, restores black text and hides the icon.
                switch (item.getBet_status()) {
                    case 1://命中
                        holder.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                        collectImage.setImageResource(R.drawable.icon_mingzhong);
                        collectImage.setVisibility(View.VISIBLE);
                        break;
                    case 2://走水
                        holder.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                        collectImage.setImageResource(R.drawable.icon_zoushui);
                        collectImage.setVisibility(View.VISIBLE);
                        break;
                    case 3://未中
                        holder.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                        collectImage.setImageResource(R.drawable.icon_weimingzhong);
                        collectImage.setVisibility(View.VISIBLE);
                        break;
                    // Statuses 5, 6 and 7 also grey the title, each with its own icon drawable.
                    case 5:
                        holder.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                        collectImage.setImageResource(R.drawable.icon_mingzhong_2_1);
                        collectImage.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        holder.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                        collectImage.setImageResource(R.drawable.icon_mingzhong_3_1);
                        collectImage.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        holder.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.color_999999));
                        collectImage.setImageResource(R.drawable.icon_mingzhong_3_2);
                        collectImage.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                    default:
                        holder.setTextColor(R.id.textView_item_ratedescription, mContext.getResources().getColor(R.color.black));
                        collectImage.setVisibility(View.GONE);
                        break;
                }

                //热门推荐
                if (item.getSort() > 3) {
                    //推荐
                    holder.setGone(R.id.textView_item_raterecommend, true);
                    holder.getView(R.id.textView_item_ratehot).setVisibility(View.GONE);
                } else if (item.getSort() > 0) {
                    //热门
                    holder.setGone(R.id.textView_item_ratehot, true);
                    holder.getView(R.id.textView_item_raterecommend).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.textView_item_ratehot).setVisibility(View.GONE);
                    holder.getView(R.id.textView_item_raterecommend).setVisibility(View.GONE);
                }

                //退款标签
                View textViewTk = holder.getView(R.id.textView_item_ratetuikuan);
                // Resource type 2 shows the refund tag and hides both sort tags. This must stay
                // after the sort block, or those tags could reappear on refund items.
                if (item.getResource_type() == 2) {
                    textViewTk.setVisibility(View.VISIBLE);
                    holder.getView(R.id.textView_item_ratehot).setVisibility(View.GONE);
                    holder.getView(R.id.textView_item_raterecommend).setVisibility(View.GONE);
                } else {
                    textViewTk.setVisibility(View.GONE);
                }

                RelativeLayout scheduleLayout = (RelativeLayout) holder.getView(R.id.relativeLayout_item_collected_schedule);
                // Only the first schedule entry is shown, and a null or empty list hides the whole
                // match block.
                if (item.getSchedule() != null && item.getSchedule().size() > 0) {
                    scheduleLayout.setVisibility(View.VISIBLE);
                    ResourceResult.Schedule schedule = item.getSchedule().get(0);
                    holder.setText(R.id.textView_item_collected_shcedule_name, schedule.getLeague_name())
                            .setText(R.id.textView_item_collected_shcedule_time, schedule.getSchedule_date() + " " + schedule.getSchedule_hour());

                    // A match_type of 1 puts the host team first; any other value puts the guest
                    // team first.
                    if (schedule.getMatch_type() == 1) {
                        holder.setText(R.id.textView_item_collected_shcedule_team1, schedule.getHost_team())
                                .setText(R.id.textView_item_collected_shcedule_team2, schedule.getGuest_team());
                    } else {
                        holder.setText(R.id.textView_item_collected_shcedule_team1, schedule.getGuest_team())
                                .setText(R.id.textView_item_collected_shcedule_team2, schedule.getHost_team());
                    }
                } else {
                    scheduleLayout.setVisibility(View.GONE);
                }

                // Registers the expert header and the match area as child-click targets, so taps
                // reach the outer adapter's item-child click listener.
                holder.addOnClickListener(R.id.layout_expert);
                holder.addOnClickListener(R.id.llyMatch);
                break;
            // A new layout manager and nested adapter are created on every bind. Only the item
            // decoration is guarded, because a recycled RecyclerView keeps its decorations and
            // spacing would stack if one were added each time.
            case 1:
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView_valorous);
                LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new UniformSpacingDecoration((int) mContext.getResources().getDimension(R.dimen.dp_15)));
                }
                recyclerView.setLayoutManager(linearLayoutManager);
                valorousAdapter = new ValorousExpertAdapter(R.layout.item_recyclerview_expert_2, item.getValorousExpertResults());
                recyclerView.setAdapter(valorousAdapter);
                valorousAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Passes the nested expert index along with this row's layout position,
                        // read at click time, so the callback can locate the card even after the
                        // list has shifted.
                        if (clickListener != null) {
                            clickListener.onValorousExpertClick(position, holder.getLayoutPosition());
                        }
                    }
                });
                // A plain item tap in the nested list is reported through
                // onValorousExpertLongClick, while child-view taps go to onValorousExpertClick.
                valorousAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (clickListener != null) {
                            clickListener.onValorousExpertLongClick(position, holder.getLayoutPosition());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Notifies the nested adapter from the latest type 1 bind. The position is an index inside
     * that nested list, not an outer row position.
     */
    public void refreshValorousItem(int position) {
        valorousAdapter.notifyItemChanged(position);
    }

    /**
     * Receives nested-list clicks as the expert index inside the horizontal list plus the outer
     * card's layout position.
     */
    public interface ValorousClickListener {
        void onValorousExpertClick(int valorousPosition, int cardPosition);

        void onValorousExpertLongClick(int valorousPosition, int cardPosition);
    }

    /**
     * Null unless the two-argument constructor is used. Both nested click handlers skip the
     * callback in that case.
     */
    private ValorousClickListener clickListener;

    /**
     * Same type registration as the single-argument constructor, but also stores the listener that
     * the type 1 rows forward nested clicks to.
     */
    public MultiTypeResourceAdapter(List data, ValorousClickListener listener) {
        super(data);
        clickListener = listener;
        // 资源布局
        addItemType(0, R.layout.item_recyclervew_recommend_resource);
        // 专家列表布局
        addItemType(1, R.layout.layout_valorous_expert);
    }
}
