package app.adapter.expert;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.q_2;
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

import z2.b_2;
import z2.d_2;

/**
 * 描述：已关注专家 Adapter
 */
public class FollowExpertAdapter extends b_2<FollowExpertResultBean.FollowExpert, d_2> {
    public FollowExpertAdapter(List<FollowExpertResultBean.FollowExpert> data) {
        super(R.layout.item_rv_follow_expert, data);

    }

    @Override
    protected void n(d_2 helper, FollowExpertResultBean.FollowExpert item) {
        TextView newfa = (TextView) helper.e(R.id.newfa);
        ViewGroup redRl = (ViewGroup) helper.e(R.id.redRl);
        ViewGroup card = (ViewGroup) helper.e(R.id.card);
        ViewGroup nowLl = (ViewGroup) helper.e(R.id.nowLl);
        TextView red_tv = (TextView) helper.e(R.id.red_tv);
        RecyclerView recyclerView = (RecyclerView) helper.e(R.id.recyclerView);
        ImageView followStatus = (ImageView) helper.e(R.id.imageView_expert_follow);
        helper.c(R.id.imageView_expert_follow);
        newfa.setText("他有"+item.getOnsale()+"篇在售方案");
        ImageLoader.load(w, item.getHeadimgurl(), (ImageView) helper.e(R.id.head));
        helper.k(R.id.tv_name,item.getExpert_name())
                .k(R.id.red_tv,item.getRecent_red()+"连红")
                .k(R.id.jz,item.getRecent_record())
                .h(R.id.jz,!q_2.a(item.getRecent_record()))
                .k(R.id.count,"在售"+item.getResource_list().size()+"场方案");
        newfa.setVisibility(item.getOnsale()==0?View.GONE:View.VISIBLE);
        // redRl needs a streak of at least 5. card needs a streak below 5 and max_bet_record_v2
        // above 59, so the two never show together.
        redRl.setVisibility(item.getRecent_red()<5?View.GONE:View.VISIBLE);
        card.setVisibility(item.getRecent_red()<5&& item.getMax_bet_record_v2()>59?View.VISIBLE:View.GONE);
        // moreResource is true exactly when the display list is empty. In that case the full
        // resource_list is shown and the more row is hidden. Otherwise the display list is shown
        // with the more row.
        boolean moreResource = item.getDisplay_resource_list().isEmpty();
        List<ResourceResult> list = moreResource ? item.getResource_list() : item.getDisplay_resource_list();
        helper.h(R.id.llyMore,!item.getDisplay_resource_list().isEmpty());
        if (!item.getDisplay_resource_list().isEmpty())
            helper.k(R.id.tvMore,"展开查看更多方案（"+(item.getResource_list().size()-2)+"）");
        helper.c(R.id.llyMore);
        // An empty list hides the nested list entirely.
        recyclerView.setVisibility(list.size() == 0 ?View.GONE :  View.VISIBLE);
        // A fresh adapter and layout manager are built on every bind, so a reused row never shows
        // the previous item's plans.
        b_2<ResourceResult, d_2> adapter = new ResourceAdapter(R.layout.item_recyclervew_no_expert_info_resource,list);
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(w);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 复用的列表项只添加一次分割线
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerDecoration.Builder(w).setDividerSize(R.dimen.dp_0_5).setColorRes(R.color.color_e3e3e3).setInsets(R.dimen.dp_15).build());
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.d0(new b_2.g_2() {
            @Override
            public void a(b_2 adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // list is captured from this bind, so position indexes the same list the nested
                // adapter shows.
                bundle.putInt("resource_id", list.get(position).getResource_id());
                ActivityNavigator.startActivity(w, ResourceDetailsActivity.class, bundle, false);
            }
        });
        adapter.c0(new b_2.f_2() {
            @Override
            public void a(b_2 adapter, View view, int position) {
                // Only taps on llyMatch open a match. A null or empty schedule does nothing. Match
                // type 1 opens football detail and 2 opens basketball detail, while other types do
                // nothing. match_num is passed as a string.
                if (view.getId() == R.id.llyMatch) {
                    List<ResourceResult.Schedule> schedule =list.get(position).getSchedule();
                    if (schedule!=null && schedule.size()>0) {
                        int matchType = schedule.get(0).getMatch_type();
                        if (matchType == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("match_num", schedule.get(0).getMatch_num() + "");
                            ActivityNavigator.startActivity(w, FootballDetailActivity.class, bundle, false);

                        } else if (matchType == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("match_num", schedule.get(0).getMatch_num() + "");
                            ActivityNavigator.startActivity(w, BasketballDetailActivity.class, bundle, false);
                        }
                    }
                }
            }
        });
    }
}
