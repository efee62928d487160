/*
 * Shows the logged-in user's followed experts through FollowExpertPresenter, with pull-to-refresh,
 * load-more, row expansion, expert details and follow toggling. page is shared state: refresh,
 * initData and events reset it to 1, and showExpertList advances it only after a full page of 20
 * arrives. Load-more therefore requests the page after the last full one. Guests see a login
 * prompt instead of the list. Its own follow changes post 10014 with non-null data, which its
 * event handler skips; 10001 events and 10014 events with null data reload page 1.
 */
package app.expert;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import app.adapter.expert.FollowExpertAdapter;
import app.common.DividerDecoration;
import app.common.NotificationHelper;
import app.common2.ToastUtils;
import app.dialog.CommonDialogManager;
import app.dialog.LoginManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.view.follow.FollowExpertView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.expertlevel.bean.ExpertLevelListResultBean;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;

import app.presenter.follow.FollowExpertPresenter;

import base.BaseFragment;
import base.EventMessage;

import org.greenrobot.eventbus.EventBus;

import ui.binding.FollowListBinding;

import java.util.ArrayList;
import java.util.List;

public class FollowExpertFragment extends BaseFragment<FollowExpertPresenter> implements FollowExpertView {

    FollowListBinding binding;
    FollowExpertAdapter adapter;
    ArrayList<FollowExpertResultBean.FollowExpert> expertList = new ArrayList<>();

    /**
     * Next page to request. It stays 1 until a full page arrives, and showExpertList increments it
     * after each full page.
     */
    private int page = 1;

    private void initRecyclerView() {
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        DividerDecoration divider = new DividerDecoration.Builder(getContext())
                .setDividerSize(R.dimen.dp_10)
                .setColorRes(R.color.color_f1f1f1)
                .build();
        binding.recyclerView.addItemDecoration(divider);
        //创建并设置Adapter
        adapter = new FollowExpertAdapter(expertList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {//上拉加载更多
            @Override
            public void onLoadMoreRequested() {
                // No increment here: showExpertList already moved page forward after the last full
                // page.
                presenter.getFollowExpertList(page);
            }
        }, binding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//item点击
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExpertDetailsActivity2.start(getContext(), expertList.get(position).getExpert_id(), 0);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // llyMore gives the row an empty display_resource_list and redraws only that row.
                // Any other child view acts as the follow toggle.
                if (view.getId() == R.id.llyMore) {
                    ((FollowExpertResultBean.FollowExpert) FollowExpertFragment.this.adapter.getItem(position)).setDisplay_resource_list(new ArrayList<>());
                    FollowExpertFragment.this.adapter.notifyItemChanged(position);
                } else {
                    // 1 means the user already follows this expert, so unfollowing goes through a
                    // confirmation dialog and requestFollow runs only on confirm.
                    if (expertList.get(position).getIs_follow_expert() == 1) {
                        CommonDialogManager.getInstance().show(activity, 2, getResources().getString(R.string.tip), getResources().getString(R.string.are_you_cancel_follow), getResources().getString(R.string.cancel), getResources().getString(R.string.confirm)
                                , new CommonDialogManager.DialogCallback() {
                                    @Override
                                    public void onConfirm() {//确定
                                        presenter.requestFollow(expertList.get(position).getExpert_id(), position);
                                    }

                                    @Override
                                    public void cancel() {//取消
                                    }
                                });
                    } else {
                        presenter.requestFollow(expertList.get(position).getExpert_id(), position);
                    }
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(this::refreshData);
    }


    /**
     * Resets page so showExpertList clears the list before adding the reply.
     */
    private void refreshData() {
        page = 1;
        presenter.getFollowExpertList(1);
    }

    /**
     * Used for guests: it hides both the empty view and the list and shows the login prompt.
     */
    private void showEmptyView() {
        binding.emptyView.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.GONE);
        binding.layoutNoLogin.getRoot().setVisibility(View.VISIBLE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_expert_list;
    }

    @Override
    protected FollowExpertPresenter createPresenter() {
        return new FollowExpertPresenter(this);
    }

    @Override
    protected void initData() {
        // Guests send no request; initView shows the login prompt for them instead.
        if (UserManager.getInstence().userIsLogin()) {
            page = 1;
            presenter.getFollowExpertList(1);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {
        binding = FollowListBinding.bind(((ViewGroup) view).getChildAt(1));
        initRecyclerView();
        if (!UserManager.getInstence().userIsLogin()) {
            showEmptyView();
        }
        // The login button in the prompt starts the login flow.
        binding.layoutNoLogin.btnLogin.setOnClickListener(this::openLogin);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        int code = event.getCode();
        // A login-state event (10001) or follow event (10014) either shows the prompt for a guest
        // or reloads.
        if (10001 == code || 10014==code) {
            if (!UserManager.getInstence().userIsLogin()) {
                showEmptyView();
            } else {
                // Non-null data marks this fragment's own follow post, whose change is already
                // shown, so only null-data events reload page 1.
                if (event.getData() == null) {
                    page = 1;
                    presenter.getFollowExpertList(1);
                }
            }
        }
    }

    /**关注专家*/

    @Override
    public void onFollowClick(int position) {
        // Flips the follow flag locally, shows a toast, then sends the matching follow or unfollow
        // request and redraws that row.
        if (expertList.get(position).getIs_follow_expert() == 1) {
            expertList.get(position).setIs_follow_expert(0);
            ToastUtils.showCenterToast(activity,getResources().getString(R.string.cancel_follow));
            unfollowExpert(expertList.get(position).getExpert_id());
        } else {
            expertList.get(position).setIs_follow_expert(1);
            ToastUtils.showCenterToast(activity,getResources().getString(R.string.follow_success));
            NotificationHelper.notifyExpertOnce(getActivity());
            followExpert(expertList.get(position).getExpert_id());
        }
        adapter.notifyItemChanged(position);
        // Non-null data makes this fragment's own handler skip the reload. Other listeners still
        // see a 10014 follow change.
        EventBus.getDefault().post(new EventMessage<>(10014, "noRefresh"));
    }

    @Override
    public void showExpertLevel(ExpertLevelListResultBean levelListBean, int type) {

    }

    /*
     * 显示专家列表
     * */
    @Override
    public void showExpertList(List<FollowExpertResultBean.FollowExpert> expert) {
        binding.refreshLayout.setRefreshing(false);
        // Only page 1 clears; later pages are added to the end.
        if (page == 1) {
            expertList.clear();
        }
        expertList.addAll(expert);
        adapter.notifyDataSetChanged();
        // Fewer than 20 items marks the last page. For example, page 1 returns 20 items, so page
        // becomes 2 and load-more asks for page 2. If that returns 7, load-more ends and page
        // stays 2.
        if (expert.size() < 20) {//禁止加载
            adapter.loadMoreEnd();
        } else {
            page++;
            adapter.loadMoreComplete();
        }
        // A reply means the user is logged in, so the prompt is hidden and either the list or the
        // empty view is shown, depending on whether any rows remain.
        binding.layoutNoLogin.getRoot().setVisibility(View.GONE);
        binding.emptyView.setVisibility(expertList.size() == 0 ? View.VISIBLE : View.GONE);
        binding.refreshLayout.setVisibility(expertList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadFailed(String error, int type) {

    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    private void unfollowExpert(int expertId) {
        presenter.unfollowExpert(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    private void openLogin(View view) {
        LoginManager.getInstance().init(activity);
    }

    private void followExpert(int expertId) {
        presenter.followExpert(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

}
