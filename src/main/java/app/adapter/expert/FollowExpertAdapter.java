/*
 * Binds one followed expert per row, including a nested list of that expert's tips. convert sets
 * the header fields, chooses which tip list to show, then builds a fresh ResourceAdapter and
 * layout manager for the inner RecyclerView on every bind. Taps on the follow image and on the
 * "more" bar go to the outer adapter's child-click listener. Taps inside the inner list are
 * handled here: a tip row opens its detail screen, and its match area opens a football or
 * basketball match screen.
 */
package app.adapter.expert;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.activity.BasketballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import app.recommend.adapter.ResourceAdapter;
import app.common.DividerDecoration;
import app.common2.ActivityNavigator;
import app.common2.ImageLoader;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 描述：已关注专家 Adapter
 */
public class FollowExpertAdapter extends BaseQuickAdapter<FollowExpertResultBean.FollowExpert, BaseViewHolder> {
    public FollowExpertAdapter(List<FollowExpertResultBean.FollowExpert> data) {
        super(R.layout.item_rv_follow_expert, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FollowExpertResultBean.FollowExpert item) {
        TextView newfa = (TextView) helper.getView(R.id.newfa);
        ViewGroup redRl = (ViewGroup) helper.getView(R.id.redRl);
        ViewGroup card = (ViewGroup) helper.getView(R.id.card);
        ViewGroup nowLl = (ViewGroup) helper.getView(R.id.nowLl);
        TextView red_tv = (TextView) helper.getView(R.id.red_tv);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        ImageView followStatus = (ImageView) helper.getView(R.id.imageView_expert_follow);
        helper.addOnClickListener(R.id.imageView_expert_follow);
        newfa.setText("他有"+item.getOnsale()+"篇在售方案");
        ImageLoader.loadExpertHead(mContext, item.getHeadimgurl(), (ImageView) helper.getView(R.id.head));
        // setVisible uses INVISIBLE rather than GONE, so an empty recent record still keeps its
        // space in the layout.
        helper.setText(R.id.tv_name,item.getExpert_name())
                .setText(R.id.red_tv,item.getRecent_red()+"连红")
                .setText(R.id.jz,item.getRecent_record())
                .setVisible(R.id.jz,!StringUtils.isEmpty(item.getRecent_record()))
                .setText(R.id.count,"在售"+item.getResource_list().size()+"场方案");
        newfa.setVisibility(item.getOnsale()==0?View.GONE:View.VISIBLE);
        // The streak badge (redRl) needs five or more straight reds. The card needs fewer than
        // five and a max_bet_record_v2 above 59, so the two are never shown together.
        redRl.setVisibility(item.getRecent_red()<5?View.GONE:View.VISIBLE);
        card.setVisibility(item.getRecent_red()<5&& item.getMax_bet_record_v2()>59?View.VISIBLE:View.GONE);
        // An empty display list means the full resource list is shown. A non-empty display list is
        // shown instead, with the "more" bar offered for the rest.
        boolean moreResource = item.getDisplay_resource_list().isEmpty();
        List<ResourceResult> list = moreResource ? item.getResource_list() : item.getDisplay_resource_list();
        helper.setVisible(R.id.llyMore,!item.getDisplay_resource_list().isEmpty());
        if (!item.getDisplay_resource_list().isEmpty())
            helper.setText(R.id.tvMore,"展开查看更多方案（"+(item.getResource_list().size()-2)+"）");
        helper.addOnClickListener(R.id.llyMore);
        recyclerView.setVisibility(list.size() == 0 ?View.GONE :  View.VISIBLE);
        // A new adapter per bind means the listeners below capture this row's list. Inner clicks
        // therefore resolve positions against the tips of the expert being bound.
        BaseQuickAdapter<ResourceResult, BaseViewHolder> adapter = new ResourceAdapter(R.layout.item_recyclervew_no_expert_info_resource,list);
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 复用的列表项只添加一次分割线
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerDecoration.Builder(mContext).setDividerSize(R.dimen.dp_0_5).setColorRes(R.color.color_e3e3e3).setInsets(R.dimen.dp_15).build());
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("resource_id", list.get(position).getResource_id());
                ActivityNavigator.startActivity(mContext, ResourceDetailsActivity.class, bundle, false);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the match area is handled. The match number from the first schedule is
                // passed as a string, and match types other than 1 (football) or 2 (basketball)
                // open nothing.
                if (view.getId() == R.id.llyMatch) {
                    List<ResourceResult.Schedule> schedule =list.get(position).getSchedule();
                    if (schedule!=null && schedule.size()>0) {
                        int matchType = schedule.get(0).getMatch_type();
                        if (matchType == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("match_num", schedule.get(0).getMatch_num() + "");
                            ActivityNavigator.startActivity(mContext, FootballDetailActivity.class, bundle, false);

                        } else if (matchType == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("match_num", schedule.get(0).getMatch_num() + "");
                            ActivityNavigator.startActivity(mContext, BasketballDetailActivity.class, bundle, false);
                        }
                    }
                }
            }
        });
    }
}
