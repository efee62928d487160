/*
 * Shows a paged, pull-to-refresh list of the users online in one room and lets the viewer mute a
 * user or add one to the blacklist. onViewCreated sets up the list and requests page 1, and
 * updateUser fills userList, which backs the adapter. Muting runs from a row icon through a dialog
 * that records the chosen length in forbidDuration to presenter.setNoSpeaking. Blacklisting runs
 * through a confirm dialog to presenter.changeBlackStatus with status 1. setTabIndex and
 * updateRank post codes 10027 and 10028. onEventMessage then removes the affected user, or reloads
 * the list when a mute or blacklist entry is lifted.
 */
package app.liveroom.users;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseFragment;
import base.EventMessage;
import app.common.DividerDecoration;
import app.common2.ImageLoader;
import app.common2.ToastUtils;
import app.dialog.CommonDialog;
import app.live.presenter.OnlineUserPresenter;
import app.live.view.RoomUserActionView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.live.bean.ChangeAddBlackStatusBean;
import com.callatra.qiudashitiyu.live.bean.ChangeNoSpeakingStatusBean;
import com.callatra.qiudashitiyu.live.bean.LivingRoomUserListResultBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ui.binding.RefreshListBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 在线用户列表
 */
public class OnlineUserListFragment extends BaseFragment<OnlineUserPresenter> implements RoomUserActionView {

    /**
     * Page of the latest request. loadData advances or resets it, and updateUser steps it back
     * when a load-more page fails or comes back empty.
     */
    private int pageIndex = 1;
    RefreshListBinding binding;
    OnlineUserAdapter adapter;
    ArrayList<LivingRoomUserListResultBean.Data.User> userList = new ArrayList<>();
    String roomId;
    /**
     * Value chosen in the mute dialog's radio group, 1 to 4. showNoSpeakingDialog resets it to 1
     * and confirmNoSpeaking sends it. Since one field serves every dialog, the value sent is the
     * last choice made.
     */
    int forbidDuration = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_user_list;
    }

    @Override
    protected void initView() {

    }

    private void addEmptyView(Context context, BaseQuickAdapter adapter) {
        View view = View.inflate(context, R.layout.layout_empty_online_users, null);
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
        presenter.getRoomUserList(pageIndex, roomId);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected OnlineUserPresenter createPresenter() {
        return new OnlineUserPresenter(this);
    }

    /**
     * 在线用户列表
     *
     * @param roomId 房间id
     */
    public static OnlineUserListFragment newInstance(String roomId) {
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        OnlineUserListFragment fragment = new OnlineUserListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Offset 6 is the length of the fixed prefix including its trailing space, so a nickname "Tom"
     * is colored from 6 to 9. nickName must not be null. Confirming sends status 1 for this user;
     * cancel does nothing.
     */
    private void showAddBlackConfirm(int userId, String nickName) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append("你真的要将 ");
        spanBuilder.append(nickName);
        spanBuilder.append(" 加入黑名单吗?");
        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#E33620")), 6, 6 + nickName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        CommonDialog dialog = new CommonDialog.Builder(requireContext()).createConfirmDialog("请确认", spanBuilder, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                presenter.changeBlackStatus(1, userId, roomId, nickName);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void setTabIndex(int userId) {
        ToastUtils.showShortToast("已禁言");
        EventBus.getDefault().post(new EventMessage<>(10027, new ChangeNoSpeakingStatusBean(userId, 1)));
    }

    @Override
    protected void onEventMessage(EventMessage messageEvent) {
        super.onEventMessage(messageEvent);
        int messageEventCode = messageEvent.getCode();
        //更改用户禁言状态
        if (messageEventCode == 10027) {
            // Status 0 is posted by NoSpeakingListFragment after a mute is lifted.
            ChangeNoSpeakingStatusBean bean = (ChangeNoSpeakingStatusBean) messageEvent.getData();
            //取消禁言时，刷新列表实时获取被禁言用户
            if (bean.getStatus() == 0) {
                loadData(true);
            } else if (bean.getStatus() == 1) {
                for (Iterator<LivingRoomUserListResultBean.Data.User> iterator = userList.iterator(); iterator.hasNext(); ) {
                    LivingRoomUserListResultBean.Data.User obj = iterator.next();
                    if (obj.getUser_id() == bean.getUserId()) {
                        iterator.remove();
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else if (messageEventCode == 10028) {
            ChangeAddBlackStatusBean bean = (ChangeAddBlackStatusBean) messageEvent.getData();
            // 将用户从黑名单中移除
            if (bean.getStatus() == 0) {
                loadData(true);
            } else if (bean.getStatus() == 1) {
                for (Iterator<LivingRoomUserListResultBean.Data.User> iterator = userList.iterator(); iterator.hasNext(); ) {
                    LivingRoomUserListResultBean.Data.User obj = iterator.next();
                    if (obj.getUser_id() == bean.getUserId()) {
                        iterator.remove();
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void showNoSpeakingDialog(Context context, String nickName, int userId) {
        // Reset on every opening so a choice from an earlier dialog is not sent when the user
        // confirms without touching the radio group.
        forbidDuration = 1;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_video_living_no_speaking, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        Button confirm = view.findViewById(R.id.btn_confirm);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append("您要将 ");
        spanBuilder.append(nickName);
        spanBuilder.append(" 禁言多久？");
        // The nickname is colored from offset 4, the length of the prefix including its space, so
        // "Tom" spans 4 to 7.
        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#E33620")), 4, 4 + nickName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.setText(spanBuilder);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps rb1 to rb4 onto values 1 to 4. Any other checked id leaves the current
                // value unchanged.
                switch (checkedId) {
                    case R.id.rb1:
                        forbidDuration = 1;
                        break;
                    case R.id.rb2:
                        forbidDuration = 2;
                        break;
                    case R.id.rb3:
                        forbidDuration = 3;
                        break;
                    case R.id.rb4:
                        forbidDuration = 4;
                        break;
                }
            }
        });
        CommonDialog dialog = new CommonDialog(context, R.style.Dialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The dialog is five sixths of the screen width, e.g. 900 px on a 1080 px wide screen,
        // with the height wrapping the content.
        params.width = dm.widthPixels * 5 / 6;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(true);
        // Confirm both dismisses the dialog and sends the mute; cancel only dismisses.
        confirm.setOnClickListener(v -> confirmNoSpeaking(dialog, userId, nickName, v));
        view.findViewById(R.id.button_cancel).setOnClickListener(v -> {
            dismissDialog(dialog, v);
        });
        dialog.show();
    }

    private static void dismissDialog(CommonDialog dialog, View v) {
        dialog.dismiss();
    }

    private void confirmNoSpeaking(CommonDialog dialog, int userId, String nickName, View v) {
        // Dismisses first, then sends forbidDuration as it stands at confirm time, with status 1.
        dialog.dismiss();
        presenter.setNoSpeaking(forbidDuration, 1, userId, roomId, nickName);
    }

    @Override
    public void updateUser(LivingRoomUserListResultBean.Data data, int code) {
        binding.swipeRefreshLayout.setRefreshing(false);
        // Any code other than 200 stops the spinner. For a load-more page it also steps pageIndex
        // back and marks the load failed, so the next scroll retries that page: a failed page 3
        // leaves pageIndex at 2. A failed first page keeps the old rows.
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
    }

    @Override
    public void updateRank(int rank, int userId) {
        // Posts status 1 for this user under code 10028. onEventMessage here uses it to remove the
        // row, and BlackListFragment uses it to reload.
        ToastUtils.showShortToast("已加入黑名单");
        EventBus.getDefault().post(new EventMessage<>(10028, new ChangeAddBlackStatusBean(userId, 1)));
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
        adapter = new OnlineUserAdapter(userList);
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
                // Both icons read the row's nickname and user id from userList by position, so the
                // adapter must show userList in the same order.
                if (view.getId() == R.id.iv_no_speaking) {
                    showNoSpeakingDialog(context, userList.get(position).getNick_name(), userList.get(position).getUser_id());
                } else if (view.getId() == R.id.iv_add_black) {
                    showAddBlackConfirm(userList.get(position).getUser_id(), userList.get(position).getNick_name());
                }
            }
        });
        addEmptyView(context, adapter);
        // Page 1 is requested only after the adapter, listeners and empty view are in place.
        loadData(true);
    }

    private void refresh() {
        loadData(true);
    }

    /**
     * Binds the avatar and name for each online user. It registers both action icons so their
     * clicks reach the fragment's item-child listener with the row position.
     */
    public class OnlineUserAdapter extends BaseQuickAdapter<LivingRoomUserListResultBean.Data.User, BaseViewHolder> {

        public OnlineUserAdapter(List<LivingRoomUserListResultBean.Data.User> list) {
            super(R.layout.item_recyclervew_online_user, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, LivingRoomUserListResultBean.Data.User item) {
            ImageView ivHead = helper.getView(R.id.iv_head);
            TextView tvName = helper.getView(R.id.tv_name);
            ImageLoader.loadExpertHead(mContext, item.getHeadimgurl(), ivHead);
            tvName.setText(item.getNick_name());
            helper.addOnClickListener(R.id.iv_no_speaking);
            helper.addOnClickListener(R.id.iv_add_black);
        }
    }
}
