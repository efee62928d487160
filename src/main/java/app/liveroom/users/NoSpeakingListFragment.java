/*
 * Shows a paged, pull-to-refresh list of the users muted in one room, with a label giving how many
 * are muted, and lets the viewer lift a mute. onViewCreated sets up the list and requests page 1.
 * updateUser fills userList, which backs the adapter, and sets the label from the page result kept
 * in data. A row's cancel button opens a confirm dialog that calls the presenter. setFollowState
 * then posts code 10027, and onEventMessage either removes the row and lowers the stored total by
 * one, or reloads the list.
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
import app.live.presenter.NoSpeakingPresenter;
import app.live.view.RoomUserFollowView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.live.bean.ChangeNoSpeakingStatusBean;
import com.callatra.qiudashitiyu.live.bean.LivingRoomUserListResultBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ui.binding.NoSpeakingListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 在线用户列表-禁言
 */
public class NoSpeakingListFragment extends BaseFragment<NoSpeakingPresenter> implements RoomUserFollowView {

    /**
     * Page of the latest request. loadData advances or resets it, and updateUser steps it back
     * when a load-more page fails or comes back empty.
     */
    private int pageIndex = 1;
    NoSpeakingListBinding binding;
    NoSpeakingAdapter adapter;
    ArrayList<LivingRoomUserListResultBean.Data.User> userList = new ArrayList<>();
    String roomId;
    /**
     * Last result given to updateUser. Its total count feeds the label, and onEventMessage lowers
     * it locally when a mute is lifted, until the next load replaces it.
     */
    LivingRoomUserListResultBean.Data data;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_speaking_list;
    }

    @Override
    protected void initView() {

    }

    private void addEmptyView(Context context, BaseQuickAdapter adapter) {
        View view = View.inflate(context, R.layout.layout_empty_nospeaking, null);
        adapter.setEmptyView(view);
    }

    @Override
    protected void initData() {

    }

    /**
     * A refresh restarts at page 1. Otherwise the counter advances first, so after pages 1 and 2 a
     * load-more asks for page 3.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        presenter.getNoSpeakingList(pageIndex, roomId);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected NoSpeakingPresenter createPresenter() {
        return new NoSpeakingPresenter(this);
    }

    /**
     * 禁言列表
     *
     * @param roomId 房间id
     */
    public static NoSpeakingListFragment newInstance(String roomId) {
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        NoSpeakingListFragment fragment = new NoSpeakingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The span starts at offset 5, the length of the fixed prefix including its trailing space, so
     * a nickname "Ann" is colored from 5 to 8. nickName must not be null. On confirm, the row's
     * own forbidOption goes back to the presenter with status 0; cancel does nothing.
     */
    private void showCancelNoSpeakingConfirm(int userId, String nickName, int forbidOption) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append("确定撤销 ");
        spanBuilder.append(nickName);
        spanBuilder.append(" 的禁言吗?");
        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#E33620")), 5, 5 + nickName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        CommonDialog dialog = new CommonDialog.Builder(requireContext()).createConfirmDialog("请确认", spanBuilder, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                presenter.changeNoSpeakingStatus(forbidOption, 0, userId, roomId, nickName);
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
        //更改用户禁言状态
        if (messageEventCode == 10027) {
            // Code 10027 carries a ChangeNoSpeakingStatusBean; setFollowState here and setTabIndex
            // in OnlineUserListFragment post it.
            ChangeNoSpeakingStatusBean bean = (ChangeNoSpeakingStatusBean) messageEvent.getData();
            //取消禁言时，将用户从禁言名单中删除
            if (bean.getStatus() == 0) {
                // Removes the first row with a matching user id. It uses the iterator so removal
                // during the walk is allowed, and it leaves later duplicates in place.
                for (Iterator<LivingRoomUserListResultBean.Data.User> iterator = userList.iterator(); iterator.hasNext(); ) {
                    LivingRoomUserListResultBean.Data.User obj = iterator.next();
                    if (obj.getUser_id() == bean.getUserId()) {
                        iterator.remove();
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                // The total is lowered only while it is positive, so the label never drops below
                // zero: a stored total of 3 becomes 2 and the label shows 2. With no stored data
                // the label shows 0.
                if (data != null && data.getTotalCount() > 0) {
                    data.setTotalCount(data.getTotalCount()-1);
                    binding.tvNoSpeakingCount.setText("当前禁言中的人数：" + (data.getTotalCount()) + "人");
                } else {
                    binding.tvNoSpeakingCount.setText("当前禁言中的人数：" + (0) + "人");
                }
            } else if (bean.getStatus() == 1) {
                loadData(true);
            }
        }
    }

    @Override
    public void setFollowState(int userId) {
        // Posts status 0 for this user under code 10027, so onEventMessage here and in
        // OnlineUserListFragment can update their lists.
        ToastUtils.showShortToast("已撤销禁言");
        EventBus.getDefault().post(new EventMessage<>(10027, new ChangeNoSpeakingStatusBean(userId, 0)));
    }

    @Override
    public void updateUser(LivingRoomUserListResultBean.Data data, int code) {
        // Stored before the code check, so a failed response also replaces the total that
        // onEventMessage decrements.
        this.data = data;
        binding.swipeRefreshLayout.setRefreshing(false);
        // Any code other than 200 stops the spinner. For a load-more page it also steps pageIndex
        // back and marks the load failed, so the next scroll asks for the same page again: a
        // failed page 3 leaves pageIndex at 2. A failed first page keeps the old rows.
        if (code != 200) {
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
        // A null result ends paging. A non-empty page is appended, while an empty one steps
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
        // The label follows each non-null result, including load-more pages.
        if (data != null) {
            binding.tvNoSpeakingCount.setText("当前禁言中的人数：" + data.getTotalCount() + "人");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the arguments set by newInstance, so the fragment must be created through it.
        roomId = getArguments().getString("roomId");
        // The layout root must be a ViewGroup whose child at index 1 is the list layout this
        // binding expects.
        binding = NoSpeakingListBinding.bind(((ViewGroup) view).getChildAt(1));
        LinearLayoutManager manager = new CustomLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.Builder(context)
            .setDividerSize(R.dimen.dp_0_5)
            .setColorRes(R.color.color_e3e3e3)
            .build();
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new NoSpeakingAdapter(userList);
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this::refresh);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(false);
            }
        }, binding.recyclerView);
        addEmptyView(context, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.button_cancel) {
                    // Reads the user id, nickname and forbidden option from userList by the
                    // clicked position, so the adapter must show userList in the same order.
                    showCancelNoSpeakingConfirm(userList.get(position).getUser_id(), userList.get(position).getNick_name(), userList.get(position).getForbidden_option());
                }
            }
        });
        // Page 1 is requested only after the adapter, listeners and empty view are in place.
        loadData(true);
    }

    private void refresh() {
        loadData(true);
    }

    /**
     * Binds the avatar, nickname, time the mute was added, and mute length after the "禁言" prefix.
     * Registering button_cancel routes its clicks to the fragment's item-child click listener.
     */
    public static class NoSpeakingAdapter extends BaseQuickAdapter<LivingRoomUserListResultBean.Data.User, BaseViewHolder> {

        public NoSpeakingAdapter(List<LivingRoomUserListResultBean.Data.User> list) {
            super(R.layout.item_recyclervew_no_speaking, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, LivingRoomUserListResultBean.Data.User item) {
            ImageView ivHead = helper.getView(R.id.iv_head);
            TextView tvName = helper.getView(R.id.tv_user_name);
            TextView tvDate = helper.getView(R.id.tv_date);
            TextView tvTime = helper.getView(R.id.tv_continue_time);
            ImageLoader.loadExpertHead(mContext, item.getHeadimgurl(), ivHead);
            tvName.setText(item.getNick_name());
            tvDate.setText(item.getAdd_forbidden_time());
            tvTime.setText("禁言" + item.getForbidden_time());
            helper.addOnClickListener(R.id.button_cancel);
        }
    }
}
