/*
 * Shows a paged, pull-to-refresh list of the users blacklisted in one room and lets the viewer
 * take a user off it. onViewCreated wires up the list and asks the presenter for page 1, and
 * updateUser fills userList, the list the adapter was built on. A row's cancel button opens a
 * confirm dialog that calls the presenter. updateRank then posts code 10028, and onEventMessage
 * either drops that user from userList or reloads the list. loadData and updateUser share
 * pageIndex, which must match the last page requested.
 */
package app.liveroom.users;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseFragment;
import base.EventMessage;
import app.common.DividerDecoration;
import app.common2.ImageLoader;
import app.common2.ToastUtils;
import app.dialog.CommonDialog;
import app.live.presenter.BlackListPresenter;
import app.live.view.RoomUserListView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.live.bean.ChangeAddBlackStatusBean;
import com.callatra.qiudashitiyu.live.bean.LivingRoomUserListResultBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ui.binding.RefreshListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 在线用户列表-黑名单
 */
public class BlackListFragment extends BaseFragment<BlackListPresenter> implements RoomUserListView {

    /**
     * Page of the latest request. loadData advances or resets it, and updateUser steps it back
     * when a load-more page fails or comes back empty.
     */
    private int pageIndex = 1;
    RefreshListBinding binding;
    BlackListAdapter adapter;
    ArrayList<LivingRoomUserListResultBean.Data.User> userList = new ArrayList<>();
    String roomId;
    LivingRoomUserListResultBean.Data data;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_black_list;
    }

    @Override
    protected void initView() {

    }

    private void addEmptyView(Context context, BaseQuickAdapter adapter) {
        View view = View.inflate(context, R.layout.layout_empty_blacklist, null);
        adapter.setEmptyView(view);
    }

    @Override
    protected void initData() {

    }

    /**
     * A refresh restarts at page 1. Otherwise the counter advances before the request, so after
     * pages 1 and 2 a load-more asks for page 3.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        presenter.getRoomUserList(pageIndex, roomId);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BlackListPresenter createPresenter() {
        return new BlackListPresenter(this);
    }

    /**
     * 黑名单列表
     *
     * @param roomId 房间id
     */
    public static BlackListFragment newInstance(String roomId) {
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        BlackListFragment fragment = new BlackListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The colored span starts at offset 10, the length of the fixed prefix including its trailing
     * space, so for a nickname "Tom" it covers 10 to 13. nickName must not be null because its
     * length sets the span end. Only confirming calls the presenter, with status 0.
     */
    private void showRemoveBlackConfirm(int userId, String nickName) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append("确定从黑名单中移除 ");
        spanBuilder.append(nickName);
        spanBuilder.append(" 吗?");
        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#E33620")), 10, 10 + nickName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        CommonDialog dialog = new CommonDialog.Builder(requireContext()).createConfirmDialog("请确认", spanBuilder, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                presenter.changeBlackStatus(0, userId, roomId, nickName);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    protected void onEventMessage(EventMessage messageEvent) {
        super.onEventMessage(messageEvent);
        int messageEventCode = messageEvent.getCode();
        // 更改用户黑名单状态
        if (messageEventCode == 10028) {
            ChangeAddBlackStatusBean bean = (ChangeAddBlackStatusBean) messageEvent.getData();
            // 将用户从黑名单中移除
            if (bean.getStatus() == 0) {
                // Removes only the first row with a matching user id. It goes through the iterator
                // so the list may shrink during the walk. With no match the list is only redrawn.
                for (Iterator<LivingRoomUserListResultBean.Data.User> iterator = userList.iterator(); iterator.hasNext(); ) {
                    LivingRoomUserListResultBean.Data.User obj = iterator.next();
                    if (obj.getUser_id() == bean.getUserId()) {
                        iterator.remove();
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            } else if (bean.getStatus() == 1) {
                loadData(true);
            }
        }
    }

    @Override
    public void updateUser(LivingRoomUserListResultBean.Data data, int num) {
        this.data = data;
        binding.swipeRefreshLayout.setRefreshing(false);
        if (num != 200) {
            if (pageIndex > 1) {
                pageIndex--;
                adapter.loadMoreFail();
            }
            return;
        }
        if (pageIndex == 1) {
            userList.clear();
            adapter.notifyDataSetChanged();
        }
        // A null result ends paging. A non-empty page is appended, and an empty page steps
        // pageIndex back and ends paging.
        if (data == null) {
            adapter.loadMoreEnd();
        } else {
            if (data.getList().size() > 0) {
                if (pageIndex == 1) {
                    userList.clear();
                }
                userList.addAll(data.getList());
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            } else {
                pageIndex--;
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void updateRank(int code, int userId) {
        // Posts status 0 for this user under code 10028, so onEventMessage here and in
        // OnlineUserListFragment can update their lists.
        ToastUtils.showShortToast("已移除");
        EventBus.getDefault().post(new EventMessage<>(10028, new ChangeAddBlackStatusBean(userId, 0)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the arguments set by newInstance, so the fragment must be created through it.
        roomId = getArguments().getString("roomId");
        // The layout root must be a ViewGroup whose child at index 1 is the refresh-list layout.
        binding = RefreshListBinding.bind(((ViewGroup) view).getChildAt(1));
        LinearLayoutManager manager = new CustomLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.Builder(context)
            .setDividerSize(R.dimen.dp_0_5)
            .setColorRes(R.color.color_e3e3e3)
            .build();
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new BlackListAdapter(userList);
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this::refresh);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, binding.recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The user is read from userList by the clicked position, so the adapter must show
                // userList in the same order.
                if (view.getId() == R.id.button_cancel) {
                    showRemoveBlackConfirm(userList.get(position).getUser_id(), userList.get(position).getNick_name());
                }
            }
        });
        addEmptyView(context, adapter);
        loadData(true);
    }

    private void refresh() {
        loadData(true);
    }

    /**
     * Binds the avatar, nickname and blacklist time for each row. Registering button_cancel routes
     * its clicks to the fragment's item-child click listener with the row position.
     */
    public static class BlackListAdapter extends BaseQuickAdapter<LivingRoomUserListResultBean.Data.User, BaseViewHolder> {

        public BlackListAdapter(List<LivingRoomUserListResultBean.Data.User> list) {
            super(R.layout.item_recyclervew_black, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, LivingRoomUserListResultBean.Data.User item) {
            ImageView ivHead = helper.getView(R.id.iv_head);
            TextView tvName = helper.getView(R.id.tv_user_name);
            TextView tvDate = helper.getView(R.id.tv_date);
            ImageLoader.loadExpertHead(mContext, item.getHeadimgurl(), ivHead);
            tvName.setText(item.getNick_name());
            tvDate.setText(item.getAdd_blacklist_time());
            helper.addOnClickListener(R.id.button_cancel);
        }
    }
}
