/*
 * Shows a list of experts in one of three modes chosen by the "type" argument, loaded through
 * MatchAnalysePresenter, and lets the user open an expert's details or follow and unfollow them.
 * The type is read in onCreate; it decides which presenter call loadData makes and whether
 * load-more is enabled. page is shared state: load-more increments it, refresh and events reset it
 * to 1, and showMoreData steps it back when no new items arrive. The first load happens in
 * onVisible, and only while the list is empty. A follow change updates the row locally and posts
 * event 10014, setting skipNextRefresh so the next 10001/10014 event this fragment handles does
 * not reload.
 */
package app.expert;

import app.presenter.red.MatchAnalysePresenter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import app.adapter.expert.ContinuedRedAdapter;
import app.common.DividerDecoration;
import app.common.NotificationHelper;
import app.common2.ToastUtils;
import app.dialog.CommonDialogManager;
import app.dialog.LoginManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.view.red.ContinuedRedView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.expert.bean.ContinuedRedBean;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;

import base.BaseFragment;
import base.EventMessage;

import org.greenrobot.eventbus.EventBus;

import ui.binding.ContinuedRedBinding;

import java.util.ArrayList;

public class ContinuedRedFragment extends BaseFragment<MatchAnalysePresenter> implements ContinuedRedView {

    /**
     * Bound in initView to the second child of the root view, so it is null until initView has
     * run.
     */
    ContinuedRedBinding binding;
    ContinuedRedAdapter adapter;
    /**
     * Passed to the adapter when it is built. The show methods change this list and then notify
     * the adapter, and the click handlers read it by adapter position, so positions must match its
     * indices.
     */
    ArrayList<ContinuedRedBean.DataDTO.Data2DTO> expertList = new ArrayList<>();

    /**
     * 1-based page sent only by the "red" request. It is incremented before a load-more, reset to
     * 1 on refresh and on events, and decremented in showMoreData when the reply holds nothing
     * beyond what is already shown.
     */
    private int page = 1;
    /**
     * Set in onCreate, before initView builds the adapter with it. "red" enables paging, while
     * "fans" and "week_fans" load a ranking. Any other value makes loadData send nothing.
     */
    private String type = "";
    /**
     * Set by onFollowClick just before posting 10014. onEventReceived clears it instead of
     * reloading, so exactly one following 10001/10014 event is ignored.
     */
    private boolean skipNextRefresh;
    /**
     * Sets up the layout, divider, adapter, paging and click handlers. It needs binding and type
     * to be set first, so it runs from initView after onCreate.
     */
    private void initRecyclerView() {
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        DividerDecoration divider = new DividerDecoration.Builder(getContext())
                .setDividerSize(R.dimen.dp_0_5)
                .setColorRes(R.color.color_e3e3e3)
                .setInsets(R.dimen.dp_15)
                .build();
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        //创建并设置Adapter
        adapter = new ContinuedRedAdapter(expertList, type);
        binding.recyclerView.setAdapter(adapter);
        // Only the paged "red" list can load more; the ranking types show their whole result at
        // once.
        adapter.setEnableLoadMore("red".equals(type));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {//上拉加载更多
            @Override
            public void onLoadMoreRequested() {
                // Advance before loading so the request asks for the next page. showMoreData
                // undoes this if the reply adds nothing.
                page++;
                loadData();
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
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The newfa child opens the expert page with 1 instead of 0 as the last argument;
                // every other child view acts as the follow toggle.
                switch (view.getId()) {
                    case R.id.newfa:
                        ExpertDetailsActivity2.start(getContext(), expertList.get(position).getExpert_id(),1);
                        break;
                    default:
                        // A guest gets the login flow and no request is sent.
                        if (!UserManager.getInstence().userIsLogin()) {
                            LoginManager.getInstance().init(getActivity());
                        } else {
                            // Unfollowing needs confirmation: requestFollow runs only from
                            // onConfirm, and cancel does nothing.
                            if (expertList.get(position).getIsFollowExpert() == 1) {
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
                                // Following an expert sends the request with no dialog.
                                presenter.requestFollow(expertList.get(position).getExpert_id(), position);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Use this factory: onCreate reads "type" from the arguments, so building the fragment without
     * them leaves getArguments() null.
     */
    public static ContinuedRedFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        ContinuedRedFragment fragment = new ContinuedRedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MatchAnalysePresenter createPresenter() {
        return new MatchAnalysePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_continued_red;
    }

    @Override
    protected void initData() {
        // the first page loads once, in onVisible: loading here too raced two first pages against load-more
    }

    @Override
    protected void initView(View view) {
        binding = ContinuedRedBinding.bind(((ViewGroup) view).getChildAt(1));
        initRecyclerView();
        setupRefresh();
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        int code = event.getCode();
        // 10001 and 10014 both reload page 1, unless this fragment has just posted its own follow
        // change.
        if (10001 == code || 10014==code) {
            if (!skipNextRefresh) {
                page = 1;
                loadData();
            }

            // Cleared on every matching event, so only one reload is ever skipped per follow
            // change.
            skipNextRefresh = false;
        }
    }

    /**关注专家*/

    @Override
    public void onFollowClick(int position) {
        // The follow flag is flipped locally before the server call, so the row redraws at once. A
        // value of 1 means followed, so an unfollow request is sent; otherwise a follow request is
        // sent.
        if (expertList.get(position).getIsFollowExpert() == 1) {
            expertList.get(position).setIsFollowExpert(0);
            ToastUtils.showCenterToast(activity,getResources().getString(R.string.cancel_follow));
            unfollowExpert(expertList.get(position).getExpert_id());
        } else {
            expertList.get(position).setIsFollowExpert(1);
            NotificationHelper.notifyExpertOnce(getActivity());
            followExpert(expertList.get(position).getExpert_id());
            onFollowSuccess();
        }
        adapter.notifyItemChanged(position);
        // Set before posting so that, when this fragment handles the 10014 event, it does not
        // reload the list and overwrite the local change.
        skipNextRefresh = true;
        EventBus.getDefault().post(new EventMessage<>(10014,null));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getString("type");
    }

    /*
     * 显示专家列表数据
     * */

    @Override
    public void showMoreData(ContinuedRedBean.DataDTO dataBean) {
        binding.refreshLayout.setRefreshing(false);
        // Page 1 replaces the list instead of adding to it.
        if (page == 1) {
            expertList.clear();
        }
        // New items are added only while the server total is above the current row count. For
        // example, a total of 25 with 20 rows shown adds the reply. A total of 20 with 20 rows
        // shown goes to the else branch.
        if (dataBean.getTotal() > adapter.getItemCount()) {
            expertList.addAll(dataBean.getData());
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        } else {
            // Undo the increment from onLoadMoreRequested, so page again matches the last page
            // that was actually shown.
            page--;
            adapter.loadMoreEnd();
        }
    }

    /**
     * Replaces the whole list with the reply and ends load-more, so no further page is requested
     * for this data.
     */
    @Override
    public void showData(ContinuedRedBean.DataDTO dataBean) {
        binding.refreshLayout.setRefreshing(false);
        expertList.clear();
        expertList.addAll(dataBean.getData());
        adapter.notifyDataSetChanged();
        adapter.loadMoreEnd();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Loads only while the list is empty, so switching back to this page does not refetch data
        // that is already shown.
        if (expertList.size() == 0) {
            loadData();
        }
    }

    private void unfollowExpert(int expertId) {
        presenter.unfollowExpert(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }
    private void setupRefresh() {
        // Pull-to-refresh resets to page 1 through resetAndLoad.
        binding.refreshLayout.setOnRefreshListener(this::resetAndLoad);
    }

    private void followExpert(int expertId) {
        presenter.followExpert(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }


    private void resetAndLoad() {
        page = 1;
        loadData();
    }

    /**
     * Each ranking type passes a different argument to getFansRank and ignores page. Only "red"
     * sends page. The last case needs no break, and there is no default, so an unknown type loads
     * nothing.
     */
    private void loadData() {
        switch (type){
            case "week_fans":
                presenter.getFansRank("");
                break;
            case "fans":{
                presenter.getFansRank("fans");
                break;
            }
            case "red": {
                presenter.getContinuedRed(page);
            }
        }
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        // Stops the refresh spinner when the presenter reports that a request has finished,
        // separately from the show methods.
        binding.refreshLayout.setRefreshing(false);
    }
}
