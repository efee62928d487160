/*
 * Shows a list of leagues and a second, pull-to-refresh list of the experts in the selected
 * league. initData asks only for leagues; showLeagues refills them and loads experts for the first
 * one, and tapping another league selects it and loads its experts. Each experts response replaces
 * the whole list, with no paging. Refresh and event codes 10001 and 10014 reload the selected
 * league's experts, and toggleFollow flips a row's flag, sends follow or unfollow, and posts
 * 10014.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.ExpertByLeagueResultBean;
import com.callatra.qiudashitiyu.recommend.bean.LeagueResultBean;

import app.common.DividerDecoration;
import app.common.NotificationHelper;
import app.common2.ToastUtils;
import app.dialog.CommonDialogManager;
import app.dialog.LoginManager;
import app.recommend.adapter.LeagueAdapter;
import app.recommend.adapter.LeagueExpertAdapter;

import presenter.LeagueExpertPresenter;

import views.LeagueExpertView;

import java.util.ArrayList;
import java.util.List;

import base.EventMessage;
import base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

public class LeagueExpertFragment extends BaseFragment<LeagueExpertPresenter> implements LeagueExpertView,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView_league)
    public RecyclerView recyclerView_league;
    @BindView(R.id.refreshLayout_league_expert)
    public SwipeRefreshLayout refreshLayout_league_expert;

    @BindView(R.id.recyclerView_league_expert)
    public RecyclerView recyclerView_league_expert;
    private LeagueExpertAdapter expertAdapter;

    private LeagueAdapter leagueAdapter;
    /**
     * Both lists are backing data for the adapters: they are only cleared and refilled, never
     * replaced, and never null.
     */
    private List<LeagueResultBean.League> leagues = new ArrayList<>();
    private List<ExpertByLeagueResultBean.ExpertByLeague> experts = new ArrayList<>();


    @Override
    protected LeagueExpertPresenter createPresenter() {
        return new LeagueExpertPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_expert;
    }

    @Override
    protected void initData() {
        // Experts are not requested here; showLeagues requests them once leagues are known.
        mPresenter.getLeagues();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onRefresh() {
        // Experts reload only when a league exists, using the adapter's selected position as an
        // index into leagues; otherwise only the spinner is stopped.
        if (leagueAdapter != null && leagues != null
                && leagues.size() > 0) {
            loadExpertsByLeague(leagues.get(leagueAdapter.getSelectedLeaguePosition()).getLeague_num());
        } else {
            refreshLayout_league_expert.setRefreshing(false);
        }
    }

    @Override
    protected void initViews() {

        refreshLayout_league_expert.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity())
                .setDividerSize(R.dimen.dp_0_5)
                .setInsetStart(R.dimen.dp_15)
                .setColorRes(R.color.color_e3e3e3).build();
        recyclerView_league.addItemDecoration(itemDecoration);
        recyclerView_league.setLayoutManager(layoutManager);
        leagueAdapter = new LeagueAdapter(R.layout.item_league, leagues);
        recyclerView_league.setAdapter(leagueAdapter);

        leagueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the league that is already selected is ignored, so it causes no reload.
                if (leagueAdapter.getSelectedLeaguePosition() == position) {
                    return;
                }
                // The selection moves before the request, so a later refresh reloads this league.
                leagueAdapter.setSelectedLeaguePosition(position);
                loadExpertsByLeague(leagues.get(position).getLeague_num());
            }
        });


        LinearLayoutManager expertlayoutManager = new LinearLayoutManager(getActivity());
        expertlayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerDecoration expertDecoration = new DividerDecoration.Builder(getActivity())
                .setDividerSize(R.dimen.dp_0_5)
                .setInsetStart(R.dimen.dp_15)
                .setColorRes(R.color.color_e3e3e3).build();
        recyclerView_league_expert.addItemDecoration(expertDecoration);
        recyclerView_league_expert.setLayoutManager(expertlayoutManager);
        expertAdapter = new LeagueExpertAdapter(R.layout.item_league_expert, experts);
        recyclerView_league_expert.setAdapter(expertAdapter);

        expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExpertDetailsActivity2.start(getActivity(),
                        experts.get(position).getExpert_id(),
                        0);
            }
        });

        expertAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.imageView_item_league_expert_follow:
                        // When no user is logged in, the login flow opens and no follow request is
                        // sent.
                        if (!UserManager.getInstence().userIsLogin()) {
                            LoginManager.getInstance().init(mContext);
                            return;
                        }
                        // Unfollowing needs confirmation in a dialog, and cancel does nothing;
                        // following is requested at once.
                        if (experts.get(position).getIsFollowExpert() == 1) {
                            CommonDialogManager.getInstance().show(mContext, 2,
                                    getResources().getString(R.string.tip),
                                    getResources().getString(R.string.are_you_cancel_follow),
                                    getResources().getString(R.string.cancel),
                                    getResources().getString(R.string.confirm), new CommonDialogManager.DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                            mPresenter.requestFollowChange(experts.get(position).getExpert_id(), position);
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                        } else {
                            mPresenter.requestFollowChange(experts.get(position).getExpert_id(),
                                    position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // these event codes require the expert list to be reloaded
    @Override
    protected void onEventMessage(EventMessage event) {
        super.onEventMessage(event);
        if (10001 == event.getCode()
                || 10014 == event.getCode()) {
            // Through onRefresh, so when there are no leagues nothing loads and only the spinner
            // is stopped.
            onRefresh();
        }
    }

    /**
     * Flips the row's follow flag before sending the request: 1 becomes 0 with a toast and an
     * unfollow call, any other value becomes 1 with a follow call. The row is redrawn and 10014 is
     * posted in both cases.
     */
    @Override
    public void toggleFollow(int position) {
        if (experts.get(position).getIsFollowExpert() == 1) { // 已经关注
            experts.get(position).setIsFollowExpert(0);

            ToastUtils.showCenterToast(mContext, getResources().getString(R.string.cancel_follow));
            unfollowExpert(experts.get(position).getExpert_id());
        } else { // 未关注
            experts.get(position).setIsFollowExpert(1);
            NotificationHelper.notifyExpertOnce(getActivity());
            followExpert(experts.get(position).getExpert_id());
            onFollowSuccess();
        }
        expertAdapter.notifyItemChanged(position);

        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    @Override
    public void showLeagues(List<LeagueResultBean.League> list) {

        // Cleared first, so a null or empty answer leaves no leagues; the experts list is then
        // left as it was, since only a non-empty answer triggers an expert load.
        leagues.clear();

        if (list != null && list.size() > 0) {
            leagues.addAll(list);
            // Loads experts for the first league of the new list.
            loadExpertsByLeague(list.get(0).getLeague_num());
        }

        leagueAdapter.notifyDataSetChanged();
    }

    @Override
    public void showExperts(List<ExpertByLeagueResultBean.ExpertByLeague> list) {
        // Each response replaces the list, so a null or empty answer shows an empty list.
        refreshLayout_league_expert.setRefreshing(false);
        experts.clear();
        if (list != null && list.size() > 0) {
            experts.addAll(list);
        }

        expertAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the current user's id and identity from UserManager along with the expert id.
     */
    private void unfollowExpert(int expertId) { // 取消关注
        mPresenter.unfollowExpert(UserManager.getInstence().getUserInfo().getUser_id(),
                UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    private void loadExpertsByLeague(String leagueNum) { // 加载联赛下的所有专家
        mPresenter.getExpertsByLeague(leagueNum);
    }

    private void followExpert(int expertId) { // 关注
        mPresenter.followExpert(UserManager.getInstence().getUserInfo().getUser_id(),
                UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }
}
