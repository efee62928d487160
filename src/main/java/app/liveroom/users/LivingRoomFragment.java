/*
 * Runs the chat panel of a live room. onViewCreated reads the room and the user's role from the
 * fragment arguments and binds a multi-type ChatAdapter over the shared messages list. Rows are
 * then appended as EventBus events reach onEventReceived. The role in userType decides whether the
 * screen shows the tap-to-like finger view or a menu, and the menu opens user management, room
 * settings, plan pickers and start/stop confirmations. Those actions go to LiveRoomPresenter,
 * whose results come back through the LivingRoomPlansView callbacks. Two bottom dialogs, each
 * built once, page plan lists 20 at a time, keeping their page counters and result lists in fields
 * between requests.
 */
package app.liveroom.users;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.live.bean.ChangeAddBlackStatusBean;
import com.callatra.qiudashitiyu.live.bean.ChangeNoSpeakingStatusBean;
import com.callatra.qiudashitiyu.live.bean.GroupSayBean;
import com.callatra.qiudashitiyu.live.bean.LivingRoomPlansResultBean;
import com.callatra.qiudashitiyu.live.bean.PushPlanBean;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.dialog.PlansPopup.PlanAdapter;
import app.common.DividerDecoration;
import app.common.EdgeSpacingDecoration;
import app.common2.ActivityNavigator;
import app.common2.ColorUtils;
import app.common2.DebugLog;
import app.common2.ImageLoader;
import app.common2.ToastUtils;
import app.dialog.BottomMorePopup;
import app.dialog.CommonDialog;
import app.dialog.LoginManager;
import app.dialog.PlansPopup;
import app.dialog.UserManagerDialog;
import app.live.view.LivingRoomPlansView;
import base.BaseFragment;
import base.EventMessage;
import finger.FingerDownListener;
import likeview.LikeProviderFactory;
import presenter.LiveRoomPresenter;
import ui.binding.LiveRoomBinding;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LivingRoomFragment extends BaseFragment<LiveRoomPresenter> implements LivingRoomPlansView {


    /**
     * Set from the "roomId" argument in onViewCreated. It is compared as a string against incoming
     * chat room ids and as an int against pushed plan room ids, and it is sent as a string in
     * every presenter call.
     */
    int roomId;
    /**
     * A chat sender with user_type "1" whose from_uid equals this id is drawn with the 主播 badge
     * instead of as a plain user row.
     */
    int zhuboId;
    /**
     * Prefill the settings dialog; they start from the arguments and are replaced only when
     * showMessage runs.
     */
    String title = "";
    String notice = "";
    /**
     * Shown as text in the dialog that opens after the settings dialog is confirmed.
     */
    String pUrl = "";
    String gUrl = "";
    /**
     * 0 stops viewers (userType 0) from typing. onRefreshFinished sets it to 1 and onLoadComplete
     * sets it to 2, and it is passed to BottomMorePopup when the menu opens.
     */
    int liveStatus;
    final boolean isReady = true;
    /**
     * Drives messageHandler: it picks the kind of sample row and stops the rescheduling once it
     * passes 10.
     */
    int messageCounter = 0;
    /**
     * Option 1 to 4 from the mute dialog's radio group, sent as the first argument of
     * setNoSpeaking.
     */
    int muteDuration = 1;
    /**
     * 0, 1 or 2. 0 shows the finger view and hides the menu, 1 and 2 show the menu, and the PLAN
     * action opens own plans for 1 and all plans for 2. Only 1 and 2 can tap user rows to mute or
     * block.
     */
    int userType;
    ChatAdapter chatAdapter;
    LiveRoomBinding binding;
    /**
     * Backing list owned by chatAdapter as well. Every append is followed by notifyItemInserted on
     * the last index so the adapter picks up exactly one new row.
     */
    ArrayList<ChatMessage> messages = new ArrayList<>();
    /**
     * When what == 2, appends one sample row chosen by messageCounter and reposts itself one
     * second later while the counter is at most 10, so one start yields 11 rows. Example: counter
     * 0 gives a user row, 1 a plan row with a null result (convert draws nothing for it), 3 a
     * system text row and 4 a user row.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                if (messageCounter % 2 == 0) {
                    messages.add(createUserMessage("好极了", "用户" + messageCounter, 1));
                } else if (messageCounter % 3 == 0) {
                    messages.add(createChatMessage("" + messageCounter, "系统提示" + messageCounter, false, ""));
                } else {
                    messages.add(createPlanMessage(null, "", ""));
                }
                chatAdapter.notifyItemInserted(messages.size() - 1);
                if (autoScroll && atBottom) {
                    binding.chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
                messageCounter++;
                if (messageCounter <= 10) {
                    messageHandler.sendEmptyMessageDelayed(2, 1000);
                }
            }
        }
    };
    /**
     * False while the chat list is touched or scrolling, and true again on ACTION_UP or when
     * scrolling goes idle. A tap on any row also clears it.
     */
    boolean autoScroll = true;
    /**
     * Updated in onScrolled from isAtBottom. A new row scrolls the list only when both this and
     * autoScroll are true.
     */
    boolean atBottom = false;
    /**
     * Created on first use and kept for the fragment's lifetime. The two plan dialogs also own the
     * list, refresh layout and adapter fields that the show* result callbacks check before use.
     */
    UserManagerDialog userManagerDialog;
    CommonDialog plansDialog;
    CommonDialog myPlansDialog;
    /**
     * Time of the last sent chat message; a send within 3000 ms of it is refused.
     */
    long lastSpeakTime = 0;

    /**
     * 1-based page of the all-plans list; requestPlans turns it into an offset of (page - 1) * 20.
     */
    private int plansPage;
    /**
     * 1-based page of the own-plans list, passed unchanged to getMyPlanList.
     */
    private int myPlansPage;
    private PlanAdapter plansAdapter;
    private PlanAdapter myPlansAdapter;
    private SwipeRefreshLayout plansRefresh;
    private SwipeRefreshLayout myPlansRefresh;
    private RecyclerView plansList;
    private RecyclerView myPlansList;
    /**
     * True between an onFingerDowning callback and the following onUp.
     */
    private boolean fingerDown = false;

    /**
     * Window within which a tap counts as following the previous one; it is reset to 1000 whenever
     * a tap falls outside it.
     */
    private int tapIntervalMs = 1000;

    /**
     * 0 until the first tap or qualifying hold, so the first tap always takes the reset branch in
     * onFingerTap.
     */
    private long lastTapTime = 0;

    /**
     * Sent as match_type by requestPlans; every tab change also resets the page to 1.
     */
    private int matchType = 0; // 对应标签页 sell_fast(0)、football(1)、basketball(2)

    /**
     * Handed to the two PlanAdapters as their data. They are cleared and refilled in place so each
     * adapter keeps the same list object.
     */
    private List<ResourceResult> plansResults = new ArrayList<>();
    private List<ResourceResult> myPlansResults = new ArrayList<>();
    /**
     * Type 1 row. When isService is true the adapter draws serviceText as a coloured badge before
     * the name; when it is false it shows "name:text" with the name in red.
     */
    private ChatMessage createChatMessage(String content, String sname, boolean isService, String serviceText) {
        ChatMessage message = new ChatMessage();
        message.type = 1;
        message.text = content;
        message.sname = sname;
        message.isService = isService;
        message.serviceText = serviceText;
        return message;
    }

    /**
     * Type 2 row carrying a plan. convert returns early when resourceResult is null, so such a row
     * shows only its layout.
     */
    private ChatMessage createPlanMessage(ResourceResult resourceResult, String nickname, String serviceText) {
        ChatMessage message = new ChatMessage();
        message.type = 2;
        message.resourceResult = resourceResult;
        message.sname = nickname;
        message.serviceText = serviceText;
        return message;
    }

    /**
     * Type 3 row. Its userId is what the management dialog passes on to mute or block that sender.
     */
    private ChatMessage createUserMessage(String content, String userName, int userId) {
        ChatMessage message = new ChatMessage();
        message.type = 3;
        message.sname = userName;
        message.userId = userId;
        message.text = content;
        return message;
    }

    /**
     * Type 4 row that shows only its text, with no name.
     */
    private ChatMessage createNoticeMessage(String content) {
        ChatMessage message = new ChatMessage();
        message.type = 4;
        message.text = content;
        return message;
    }

    /**
     * Centres the like animation on the tapped view. x is the view's screen x plus half its width,
     * used unchanged; y is the view's screen y minus likeView's screen y, plus half the view's
     * height. Example: a 60x40 view at screen (100, 900) with likeView's top at 200 gives (130,
     * 720).
     */
    private void moveLikeToView(View view) {
        int[] location1 = new int[2];
        int[] location2 = new int[2];
        view.getLocationOnScreen(location1);
        binding.likeView.getLocationOnScreen(location2);
        int x = location1[0] + view.getWidth() / 2;
        int y = location1[1] - location2[1] + view.getHeight() / 2;
        binding.likeView.moveTo(x, y);
    }

    /**
     * Wires taps and holds on fingerView to like requests. Every callback sends one like, unless
     * the user is logged out, in which case it starts the login flow and sends nothing.
     */
    private void initLikeView() {
        binding.likeView.setProvider(LikeProviderFactory.Provider.create(requireContext()));
        binding.fingerView.setLikeStatus(true);
        binding.fingerView.setOnFingerDowningListener(new FingerDownListener() {

            @Override
            public void onFingerTap(View view) {
                if (!UserManager.getInstence().userIsLogin()) {
                    LoginManager.getInstance().init(requireContext());
                    return;
                }
                // A tap within tapIntervalMs of the previous one only moves the animation and
                // likes. The first tap (lastTapTime 0) or a tap outside the window also resets the
                // like status and the interval to 1000 first. Example: taps at 0 ms and 700 ms
                // take the short branch on the second; a tap at 2500 ms takes the reset branch.
                if (System.currentTimeMillis() - lastTapTime <= tapIntervalMs && lastTapTime != 0) {
                    if (lastTapTime != 0) {
                        moveLikeToView(view);
                        likeRoom();
                    }
                } else {
                    binding.fingerView.setLikeStatus(true);
                    tapIntervalMs = 1000;
                    moveLikeToView(view);
                    likeRoom();
                }
                // Stored after every tap, so the next tap's window is measured from this one.
                lastTapTime = System.currentTimeMillis();
            }

            @Override
            public void onFingerDowning(View view) {
                if (!UserManager.getInstence().userIsLogin()) {
                    LoginManager.getInstance().init(requireContext());
                    return;
                }
                // During a hold, each callback likes. lastTapTime is refreshed only when the
                // callback falls inside the tap window, so a hold that starts long after the last
                // tap leaves it unchanged.
                if (System.currentTimeMillis() - lastTapTime <= tapIntervalMs && lastTapTime != 0) {
                    moveLikeToView(view);
                    likeRoom();
                    lastTapTime = System.currentTimeMillis();
                } else {
                    moveLikeToView(view);
                    likeRoom();
                }
                fingerDown = true;
            }

            @Override
            public void onUp() {
                fingerDown = false;
            }
        });

    }


    /**
     * At the bottom when the visible extent plus the scroll offset reaches the total range.
     * Example: extent 800, offset 1200 and range 2000 give 2000 >= 2000, which is true. A null
     * view counts as not at the bottom.
     */
    protected boolean isAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    /**
     * Only stores the value; the input touch check and the menu popup read it later.
     */
    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * Applies the role visibility immediately through binding, so it needs onViewCreated to have
     * bound the views first.
     */
    public void setUserType(int userType) {
        this.userType = userType;
        updatePlanTabs();
    }

    /**
     * Viewers (0) get the finger view and no menu, and types 1 and 2 get the menu and no finger
     * view. Any other value leaves both views as they were.
     */
    private void updatePlanTabs() {
        if (userType == 0) {
            binding.menuButton.setVisibility(View.GONE);
            binding.fingerView.setVisibility(View.VISIBLE);
        } else if (userType == 1) {
            binding.menuButton.setVisibility(View.VISIBLE);
            binding.fingerView.setVisibility(View.GONE);
        } else if (userType == 2) {
            binding.menuButton.setVisibility(View.VISIBLE);
            binding.fingerView.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chart;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Used by swipe-to-refresh. Page 1 makes showResourceList replace the rows instead of
     * appending them.
     */
    private void refreshPlansFirstPage() {
        plansPage = 1;
        requestPlans();
    }

    /**
     * Page 1 makes showRelatedResources replace the own-plans rows instead of appending them.
     */
    private void refreshMyPlansFirstPage() {
        myPlansPage = 1;
        requestMyPlans();
    }

    /**
     * muteDuration holds the last radio choice, or 1 if no option was touched since the dialog
     * opened. The 1 passed after it is a fixed value.
     */
    private void onMuteConfirm(CommonDialog dialog, int userId, String sname, View v) {
        dialog.dismiss();
        presenter.setNoSpeaking(muteDuration, 1, userId, roomId + "", sname);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected LiveRoomPresenter createPresenter() {
        return new LiveRoomPresenter(this);
    }

    /**
     * Packs the room settings into arguments under the keys that onViewCreated reads back; the key
     * strings on both sides must match.
     */
    public static LivingRoomFragment newInstance(int roomId, String title, String notice, String pUrl, String gUrl, int ls, int userType, int zhuboId) {
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        bundle.putString("title", title);
        bundle.putString("notice", notice);
        bundle.putString("p_url", pUrl);
        bundle.putString("g_url", gUrl);
        bundle.putInt("live_status", ls);
        bundle.putInt("userType", userType);
        bundle.putInt("zhuboId", zhuboId);
        LivingRoomFragment fragment = new LivingRoomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onEventReceived(EventMessage eventMessage) {
        super.onEventReceived(eventMessage);
        if (eventMessage.getCode() == 10025) {
            GroupSayBean bean = (GroupSayBean) eventMessage.getData();
            DebugLog.logWarning("视频直播间新的聊天消息" + bean);
            String roomId = bean.getData().getRoom_id();
            if (roomId.equals(this.roomId + "")) {
                onGroupMessage(bean);
            }
        } else if (eventMessage.getCode() == 10024) {
            DebugLog.logWarning("视频直播间推送了方案");
            PushPlanBean bean = (PushPlanBean) eventMessage.getData();
            if (bean.getRoom_id() == this.roomId) {
                onPushPlan(bean);
                loadChatHistory(true, false);
            }
        }
    }

    /**
     * Asks the presenter for the room's plans, passing both flags through to getRoomPlans
     * unchanged.
     */
    private void loadChatHistory(boolean isRefresh, boolean chatOrLive) {
        presenter.getRoomPlans(isRefresh, "" + roomId, chatOrLive);
    }

    @Override
    public void hideProgress() {
        loadChatHistory(true, false);
    }

    @Override
    public void showMessage(String title, String notice) {
        this.title = title;
        this.notice = notice;
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(10026, ""));
    }

    @Override
    public void updateRank(int num, int userId) {
        ToastUtils.showShortToast("已加入黑名单");
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(10028, new ChangeAddBlackStatusBean(userId, 1)));
    }

    @Override
    public void showResourceList(List<ResourceResult> data) {
        if (plansList == null) {
            return;
        }
        if (plansDialog == null) {
            return;
        }
        if (plansRefresh == null) {
            return;
        }
        if (plansAdapter == null) {
            return;
        }

        plansRefresh.setRefreshing(false);
        // A null result ends in loadMoreEnd() without replacing rows. An empty first page clears
        // the list; an empty later page keeps it.
        if (data == null) {
            plansAdapter.loadMoreEnd();
        } else if (data.size() > 0) {
            // Example: page 1 with 20 items replaces the rows and scrolls to the top; page 2 with
            // 20 more appends them, giving 40 rows.
            if (plansPage == 1) {
                plansResults.clear();
                plansResults.addAll(data);
                plansAdapter.notifyDataSetChanged();
                plansList.scrollToPosition(0);
            } else {
                plansResults.addAll(data);
                plansAdapter.notifyDataSetChanged();
            }
            plansAdapter.loadMoreComplete();
        } else {
            if (plansPage == 1) {
                plansResults.clear();
            }
            plansAdapter.notifyDataSetChanged();
            plansAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showRelatedResources(List<ResourceResult> data) {
        if (myPlansList == null) {
            return;
        }
        if (myPlansDialog == null) {
            return;
        }
        if (myPlansRefresh == null) {
            return;
        }
        if (myPlansAdapter == null) {
            return;
        }

        myPlansRefresh.setRefreshing(false);
        if (data == null) {
            myPlansAdapter.loadMoreEnd();
        } else if (data.size() > 0) {
            if (myPlansPage == 1) {
                myPlansResults.clear();
                myPlansResults.addAll(data);
                myPlansAdapter.notifyDataSetChanged();
                myPlansList.scrollToPosition(0);
            } else {
                myPlansResults.addAll(data);
                myPlansAdapter.notifyDataSetChanged();
            }
            myPlansAdapter.loadMoreComplete();
        } else {
            if (myPlansPage == 1) {
                myPlansResults.clear();
            }
            myPlansAdapter.notifyDataSetChanged();
            myPlansAdapter.loadMoreEnd();
        }
    }

    /**
     * 更新方案按钮的图标与数量
     * @param iconFlag 为false时总会弹出方案窗口；为true时仅在isVideo为true且有方案时弹出
     */
    @Override
    public void showPlanDetail(LivingRoomPlansResultBean.DataBean data, boolean iconFlag, boolean isVideo) {
        // Both branches set the same icon and count and differ only in when the popup opens.
        // Example: total 3 shows "3" with the have-plans icon, and total 0 hides the count and
        // shows the no-plans icon.
        if (!iconFlag) {
            if (data.total > 0) {
                binding.planButton.setBackground(requireContext().getDrawable(R.drawable.ic_plans_have));
                binding.planCountText.setVisibility(View.VISIBLE);
                binding.planCountText.setText("" + data.total);
            } else {
                binding.planButton.setBackground(requireContext().getDrawable(R.drawable.ic_plans_have_no));
                binding.planCountText.setVisibility(View.GONE);
            }
            new PlansPopup().show(requireContext(), binding.planButton, data, roomId);
        } else {
            if (data.total > 0) {
                binding.planButton.setBackground(requireContext().getDrawable(R.drawable.ic_plans_have));
                binding.planCountText.setVisibility(View.VISIBLE);
                binding.planCountText.setText("" + data.total);
                if (isVideo) {
                    new PlansPopup().show(requireContext(), binding.planButton, data, roomId);
                }
            } else {
                binding.planButton.setBackground(requireContext().getDrawable(R.drawable.ic_plans_have_no));
                binding.planCountText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the all-plans query for the current tab: is_free 0, 20 per page, platform "1", and an
     * offset from plansPage. Example: page 3 gives offset 40. It reads user_id from the stored
     * user info, so that info must be present.
     */
    private void requestPlans() {
        RecommendResourceRequestBean
                requestBean = new RecommendResourceRequestBean();
        requestBean.setIs_free(0);
        requestBean.setMatch_type(matchType);
        requestBean.setPagesize(20);
        requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        requestBean.setPlatform("1");
        requestBean.setOffset((plansPage - 1) * 20);
        presenter.getPlanList(requestBean);
    }

    /**
     * Passes the page number itself, not an offset, with page size 20.
     */
    private void requestMyPlans() {
        presenter.getMyPlanList(UserManager.getInstence().getUserInfo().getUser_id(), myPlansPage, 20);
    }

    @Override
    public void onPlanSelected(int userId) {
        ToastUtils.showShortToast("已禁言");
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(10027, new ChangeNoSpeakingStatusBean(userId, 1)));
    }

    @Override
    public void onRefreshFinished() {
        ToastUtils.showShortToast("已开启直播");
        liveStatus = 1;
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(10026, ""));
    }

    @Override
    public void onLoadComplete() {
        ToastUtils.showShortToast("已关闭直播");
        liveStatus = 2;
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(10026, ""));
    }

    /**
     * The first call inflates and wires the dialog, tabs, list and paging, then shows it and loads
     * page 1. Later calls only show it again, so it keeps the rows and the tab from last time.
     */
    public void showAllPlansDialog(Context context) {
        if (plansDialog == null) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_video_living_all_plans, null);
            plansDialog = new CommonDialog(context, R.style.Dialog);
            plansDialog.setContentView(dialogView);
            // The window attributes are edited in place: full width, three quarters of the screen
            // height and bottom gravity. Example: a 2400 px tall screen gives 1800 px.
            WindowManager.LayoutParams lp = plansDialog.getWindow().getAttributes();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = screenHeight * 3 / 4;
            lp.gravity = Gravity.BOTTOM;

            plansDialog.setCanceledOnTouchOutside(true);
            plansDialog.getWindow().setWindowAnimations(R.style.bottom_in_top_out);

            TabLayout tabLayout = (TabLayout) dialogView.findViewById(R.id.tabLayout);
            plansList = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
            plansRefresh = (SwipeRefreshLayout) dialogView.findViewById(R.id.swipRefreshLayout);
            plansRefresh.setOnRefreshListener(() -> {
                refreshPlansFirstPage();

            });

            // Tab order must match the matchType values 0, 1 and 2 that onTabSelected assigns by
            // position.
            tabLayout.addTab(tabLayout.newTab().setText(R.string.sell_fast));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.football));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.basketball));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    DebugLog.logInfo("tabSelect=" + tab.getPosition());
                    // Tab position maps straight to matchType. Reselecting the current tab does
                    // not reload, because onTabReselected is empty.
                    switch (tab.getPosition()) {
                        case 0:
                            matchType = 0;
                            break;
                        case 1:
                            matchType = 1;
                            break;
                        case 2:
                            matchType = 2;
                            break;
                    }
                    // Page 1 makes the reply replace the previous tab's rows instead of appending
                    // to them.
                    plansPage = 1;
                    requestPlans();
                }
            });
            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            DividerDecoration divider = new DividerDecoration.Builder(getActivity()).setDividerSize(R.dimen.dp_0_5).setInsetStart(R.dimen.dp_15).setInsetEnd(R.dimen.dp_15).setColorRes(R.color.color_f5f5f5).build();
            plansList.addItemDecoration(divider);
            plansList.setLayoutManager(layoutManager);
            plansAdapter = new PlanAdapter(plansResults);
            plansList.setAdapter(plansAdapter);
            // A tap on the expert area opens that expert's page; a tap elsewhere on the row asks
            // to send the plan with planType 0.
            plansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.layout_expert:
                            ExpertDetailsActivity2.start(getContext(), plansResults.get(position).getExpert().getExpert_id(), 0);
                            break;

                    }
                }
            });
            plansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int resourceId = plansResults.get(position).getResource_id();
                    String expertName = plansResults.get(position).getExpert().getExpert_name();
                    String title = plansResults.get(position).getTitle();
                    confirmSendResource(resourceId, expertName, title, 0);
                }
            });
            // Load more increments plansPage before the request, so showResourceList sees a page
            // above 1 and appends.
            plansAdapter.setEnableLoadMore(true);
            plansAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    plansPage++;
                    DebugLog.logInfo("onLoadMoreRequested=" + plansPage);
                    requestPlans();
                }
            }, plansList);
            // The page is set to 1 before the first request so its reply replaces rows rather than
            // appending them.
            plansDialog.show();
            plansPage = 1;
            requestPlans();
        } else {
            plansDialog.show();
        }
    }

    /**
     * Colours the expert name and title in the prompt. The span starts at 5, the length of the
     * "确定发送 " prefix, and covers name.length() characters. Example: expert "A" and title "B" give
     * name "A  B" of length 4 and span 5..9. On confirm the all-plans dialog, if built, is
     * dismissed and the plan is sent with planType.
     */
    private void confirmSendResource(int resourceId, String expertName, String title, int planType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String name = expertName + "  " + title;
        builder.append("确定发送 ").append(name).append("?");
        builder.setSpan(new ForegroundColorSpan(requireContext().getResources().getColor(R.color.color_e33620)), 5, name.length() + 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        new CommonDialog.Builder(requireContext()).createConfirmDialog("请确认", builder, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                if (plansDialog != null) {
                    plansDialog.dismiss();
                }
                presenter.sendResource("" + roomId, resourceId + "", planType);
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Built once like showAllPlansDialog, but without tabs and with an empty-state view. Later
     * calls only show it again with its current rows.
     */
    public void showMyPlansDialog(Context context) {
        if (myPlansDialog == null) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_video_living_myown_plans, null);
            myPlansDialog = new CommonDialog(context, R.style.Dialog);
            myPlansDialog.setContentView(dialogView);
            WindowManager.LayoutParams lp = myPlansDialog.getWindow().getAttributes();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = screenHeight * 3 / 4;
            lp.gravity = Gravity.BOTTOM;

            myPlansDialog.setCanceledOnTouchOutside(true);
            myPlansDialog.getWindow().setWindowAnimations(R.style.bottom_in_top_out);

            myPlansList = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
            myPlansRefresh = (SwipeRefreshLayout) dialogView.findViewById(R.id.swipRefreshLayout);
            myPlansRefresh.setOnRefreshListener(() -> {
                refreshMyPlansFirstPage();

            });
            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            DividerDecoration divider = new DividerDecoration.Builder(getActivity()).setDividerSize(R.dimen.dp_0_5).setInsetStart(R.dimen.dp_15).setInsetEnd(R.dimen.dp_15).setColorRes(R.color.color_f5f5f5).build();
            myPlansList.addItemDecoration(divider);
            myPlansList.setLayoutManager(layoutManager);
            myPlansAdapter = new PlanAdapter(myPlansResults);
            View emptyView = View.inflate(context, R.layout.layout_empty_push_plans, null);
            myPlansAdapter.setEmptyView(emptyView);
            myPlansList.setAdapter(myPlansAdapter);
            myPlansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.layout_expert:
                            ExpertDetailsActivity2.start(getContext(), myPlansResults.get(position).getExpert().getExpert_id(), 0);
                            break;

                    }
                }
            });
            // The own-plans dialog closes as soon as a row is tapped, before the confirmation is
            // answered. Confirming sends the plan with planType 1.
            myPlansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int resourceId = myPlansResults.get(position).getResource_id();
                    String expertName = myPlansResults.get(position).getExpert().getExpert_name();
                    String title = myPlansResults.get(position).getTitle();
                    confirmSendResource(resourceId, expertName, title, 1);
                    myPlansDialog.dismiss();
                }
            });
            myPlansAdapter.setEnableLoadMore(true);
            myPlansAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    myPlansPage++;
                    DebugLog.logInfo("onLoadMoreRequested=" + myPlansPage);
                    requestMyPlans();
                }
            }, myPlansList);
            myPlansDialog.show();
            myPlansPage = 1;
            requestMyPlans();
        } else {
            myPlansDialog.show();
        }
    }

    /**
     * Does nothing while the soft keyboard is up. The popup anchors on the input bar and receives
     * userType and liveStatus. The chosen action opens user management, settings, a plan dialog
     * for types 1 and 2, or a start/stop confirmation.
     */
    private void showUserMenu() {
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            return;
        }
        Context context = requireContext();
        new BottomMorePopup().show(context, binding.inputLayout, userType, liveStatus, action -> {
            switch (action) {
                case USER_MANAGER:
                    showUserManager(requireContext());
                    break;
                case SETTING:
                    showTitleDialog(context);
                    break;
                case PLAN:
                    if (userType == 0) {

                    } else if (userType == 1) {
                        showMyPlansDialog(requireContext());
                    } else if (userType == 2) {
                        showAllPlansDialog(requireContext());
                    }
                    break;
                case START_LIVE:
                    confirmStartLive();
                    break;
                case CLOSE_LIVE:
                    confirmCloseLive();
                    break;
            }
        });
    }

    /**
     * Prefills title and notice from the fields, which showMessage may have updated. Cancel hides
     * the keyboard and closes. Confirm also sends the trimmed text and opens the URL dialog.
     */
    public void showTitleDialog(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_video_living_input_title, null);
        EditText editTitle = (EditText) dialogView.findViewById(R.id.et_title);
        EditText editNotice = (EditText) dialogView.findViewById(R.id.et_notice);
        editTitle.setText(title);
        editNotice.setText(notice);
        CommonDialog dialog = new CommonDialog(context, R.style.Dialog);
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;

        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.bottom_in_top_out);
        dialogView.findViewById(R.id.button_cancel).setOnClickListener(view -> hideKeyboardAndDismiss(dialogView, dialog, view));
        dialogView.findViewById(R.id.button_confirm).setOnClickListener(view -> confirmInputTitle(dialogView, dialog, editTitle, editNotice, context, view));
        dialog.show();

    }

    /**
     * Width is five sixths of the screen, for example 900 px on a 1080 px screen. Tapping outside
     * does not close it; the close button does.
     */
    public void showPayUrlDialog(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_video_living_url, null);
        CommonDialog dialog = new CommonDialog(context, R.style.Dialog);
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;

        lp.width = screenWidth * 5 / 6;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.setCanceledOnTouchOutside(false);
        dialogView.findViewById(R.id.button_close).setOnClickListener(view -> dismissDialog(dialog, view));
        TextView textViewUrlP = (TextView) dialogView.findViewById(R.id.tv_p_url);
        TextView textViewUrlG = (TextView) dialogView.findViewById(R.id.tv_g_url);
        textViewUrlP.setText(pUrl);
        textViewUrlG.setText(gUrl);
        dialog.show();
    }

    /**
     * Three quarters of the screen width. The mute option opens the mute dialog and the blacklist
     * option opens a confirmation, and each also closes this dialog.
     */
    public void showUserHandleDialog(Context context, String sname, int userId) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_video_living_user_handle, null);
        CommonDialog dialog = new CommonDialog(context, R.style.Dialog);
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;

        lp.width = screenWidth * 3 / 4;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.setCanceledOnTouchOutside(true);
        dialogView.findViewById(R.id.ll_nospeaking).setOnClickListener(view -> {
            muteUser(sname, userId, dialog, view);
        });
        dialogView.findViewById(R.id.ll_add_black_list).setOnClickListener(view -> {
            blockUser(userId, sname, dialog, view);
        });
        dialog.show();
    }

    /**
     * The name is coloured from index 4, the length of the "您要将 " prefix. Example: name "Tom"
     * colours characters 4 to 7.
     */
    public void showMuteDialog(Context context, String sname, int userId) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_video_living_no_speaking, null);
        TextView textViewContent = (TextView) dialogView.findViewById(R.id.tv_content);
        RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radioGroup);
        Button buttonConfirm = (Button) dialogView.findViewById(R.id.btn_confirm);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("您要将 ").append(sname).append(" 禁言多久？");
        int start = 4;
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#E33620")), start, start + sname.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textViewContent.setText(builder);
        // Reset so that an earlier dialog's choice does not carry over when no option is touched.
        muteDuration = 1;
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        muteDuration = 1;
                        break;
                    case R.id.rb2:
                        muteDuration = 2;
                        break;
                    case R.id.rb3:
                        muteDuration = 3;
                        break;
                    case R.id.rb4:
                        muteDuration = 4;
                        break;
                }
            }
        });
        CommonDialog dialog = new CommonDialog(context, R.style.Dialog);
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;

        lp.width = screenWidth * 5 / 6;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.setCanceledOnTouchOutside(true);
        buttonConfirm.setOnClickListener(view -> {
            onMuteConfirm(dialog, userId, sname, view);
        });
        dialogView.findViewById(R.id.button_cancel).setOnClickListener(view -> {
            dismissCancelDialog(dialog, view);
        });
        dialog.show();
    }

    private static void dismissCancelDialog(CommonDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * One dialog per fragment, created with this room id on the first call and shown again on
     * later calls.
     */
    public void showUserManager(Context context) {
        if (userManagerDialog == null) {
            userManagerDialog = new UserManagerDialog("" + roomId);
        }
        userManagerDialog.show(getActivity().getSupportFragmentManager(), "userManager");
    }


    /**
     * Non-system messages are sorted by user_type. "0" becomes a user row, and "1" becomes a 主播
     * badge row when the sender is zhuboId or a user row otherwise. "2" becomes a 客服 badge row,
     * and any other type adds nothing. System messages become notice rows. from_uid is parsed with
     * Integer.parseInt for user rows, which throws NumberFormatException on non-numeric text.
     */
    private void onGroupMessage(GroupSayBean bean) {
        GroupSayBean.Data data = bean.getData();
        if (data.is_system_msg() == 0) {
            if (data.getUser_type().equals("0")) {
                messages.add(createUserMessage(data.getContent(), data.getNick_name(), Integer.parseInt(data.getFrom_uid())));
            } else if (data.getUser_type().equals("1")) {
                if (data.getFrom_uid().equals("" + zhuboId)) {
                    messages.add(createChatMessage(data.getContent(), data.getNick_name(), true, "主播"));
                } else {
                    messages.add(createUserMessage(data.getContent(), data.getNick_name(), Integer.parseInt(data.getFrom_uid())));
                }
            } else if (data.getUser_type().equals("2")) {
                messages.add(createChatMessage(data.getContent(), data.getNick_name(), true, "客服"));
            }
        } else {
            messages.add(createNoticeMessage(data.getContent()));
        }
        chatAdapter.notifyItemInserted(messages.size() - 1);
        if (autoScroll && atBottom) {
            binding.chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * recommend_type 0 labels the pushed plan 客服, and any other value labels it 主播.
     */
    private void onPushPlan(PushPlanBean bean) {

        ResourceResult data = bean.getData();
        if (bean.getRecommend_type() == 0) {
            messages.add(createPlanMessage(data, bean.getNick_name(), "客服"));
        } else {
            messages.add(createPlanMessage(data, bean.getNick_name(), "主播"));
        }
        chatAdapter.notifyItemInserted(messages.size() - 1);
        if (autoScroll && atBottom) {
            binding.chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }


    @Override
    protected void releaseViews() {

    }

    /**
     * Registers the text layout for types 1, 3 and 4 and the plan card for type 2. convert then
     * branches on the same type to build each row's text.
     */
    public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> {
        int textColor = Color.parseColor("#333333");
        int redColor = Color.parseColor("#F24F2F");
        int whiteColor = Color.parseColor("#FFFFFF");
        int pinkColor = Color.parseColor("#f17298");

        public ChatAdapter(List<ChatMessage> list) {
            super(list);
            addItemType(1, R.layout.item_chart_text);
            addItemType(2, R.layout.item_chart_system_recommend_plan);
            addItemType(3, R.layout.item_chart_text);
            addItemType(4, R.layout.item_chart_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChatMessage item) {
            if (item.getItemType() == 1) {
                // Builds " badge " + " " + " name:" + text. The badge gets a red background and
                // white text, switched to pink for 客服, and the name takes the matching colour. The
                // name span starts one past the badge to skip the space. Example: badge " 主播 " has
                // length 4, so name " Li:" is coloured 5..9.
                if (item.isService) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    String type = " " + item.serviceText + " ";
                    String name = " " + item.sname + ":";
                    String text = item.text;
                    builder.append(type).append(" ").append(name).append(text);
                    builder.setSpan(new BackgroundColorSpan(redColor), 0, type.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(whiteColor), 0, type.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    Object color = new ForegroundColorSpan(redColor);
                    if (item.serviceText.equals("客服")) {
                        // The pink background span is added over the red one on the same range
                        // rather than replacing it.
                        builder.setSpan(new BackgroundColorSpan(pinkColor), 0, type.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        color = new ForegroundColorSpan(pinkColor);
                    }
                    builder.setSpan(color, type.length() + 1, type.length() + 1 + name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.tv_text, builder);
                } else {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    String name = item.sname + ":";
                    String text = item.text;
                    builder.append(name).append(text);
                    builder.setSpan(new ForegroundColorSpan(redColor), 0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.tv_text, builder);
                }

            } else if (item.getItemType() == 2) {
                ResourceResult resourceResult = item.resourceResult;
                if (resourceResult == null) {
                    return;
                }
                bindPlanItem(helper, resourceResult,  item.sname,item.serviceText);
            } else if (item.getItemType() == 3) {
                // Type 3 colours only the message text, dark grey after the name; the name keeps
                // the layout's default colour.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String name = item.sname + ":";
                String text = item.text;
                builder.append(name).append(text);
                int start = name.length();
                builder.setSpan(new ForegroundColorSpan(textColor), start, start + text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tv_text, builder);
            } else if (item.getItemType() == 4) {
                helper.setText(R.id.tv_text, item.text);

            }
        }

        /**
         * Fills the plan card: a badge and sender line as in service text rows, then expert name
         * and title, hit record, streak, release time, price and result label.
         */
        private void bindPlanItem(BaseViewHolder helper, ResourceResult resourceResult, String nickname, String serviceText) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String type = " " + serviceText + " ";
            String name = " " + nickname + ":";

            builder.append(type).append(" ").append(name);
            builder.setSpan(new BackgroundColorSpan(redColor), 0, type.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(whiteColor), 0, type.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            Object color = new ForegroundColorSpan(redColor);
            if (serviceText.equals("客服")) {
                builder.setSpan(new BackgroundColorSpan(pinkColor), 0, type.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                color = new ForegroundColorSpan(pinkColor);
            }
            builder.setSpan(color, type.length() + 1, type.length() + 1 + name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.tv_user_name, builder);

            helper.setText(R.id.textView_expert_name, resourceResult.getExpert().getExpert_name())
                    .setText(R.id.textView_item_ratedescription, resourceResult.getTitle());
            String maxBetRecord = resourceResult.getExpert().getMax_bet_record();
            // "--" hides the hit block. Any other value is parsed as a double and shown truncated,
            // so "85.6" shows 85; text that is not a number throws.
            if (!"--".equals(maxBetRecord)) {
                helper.setGone(R.id.layout_mingzhong, true);
                helper.setText(R.id.textView_item_hit, "" + (int) Double.parseDouble(maxBetRecord)).setTypeface(R.id.textView_item_hit, ColorUtils.getHighlightColor());
                helper.setTypeface(R.id.textView_item_rate, ColorUtils.getHighlightColor());
            } else {
                helper.setGone(R.id.layout_mingzhong, false);
            }
            // With no recent streak, the text falls back to the best streak count. Otherwise the
            // recent value is cast to Double and shown as an int.
            if (resourceResult.getExpert().getRecent_red() == null || TextUtils.isEmpty(String.valueOf(resourceResult.getExpert().getRecent_red()))) {
                helper.setText(R.id.textView_expert_recentRed, "最高" + resourceResult.getExpert().getMax_red_num() + "连红");
            } else {
                helper.setText(R.id.textView_expert_recentRed, ((Double) resourceResult.getExpert().getRecent_red()).intValue() + "连红");
            }

            // The streak text is made visible for every card, whichever line was chosen above.
            helper.setGone(R.id.textView_expert_recentRed, true);
            if (!TextUtils.isEmpty(resourceResult.getExpert().getRecent_record())) {
                helper.setGone(R.id.textView_expert_hit, true);
                helper.setText(R.id.textView_expert_hit, resourceResult.getExpert().getRecent_record());
            } else {
                helper.getView(R.id.textView_expert_hit).setVisibility(View.GONE);
            }
            ImageLoader.loadExpertHead(mContext, resourceResult.getExpert().getHeadimgurl(), (ImageView) helper.getView(R.id.imageView_expert_head));
            // The friendly time is trimmed only when it contains '-'. A 19-character value keeps
            // characters 5 to 15, a 14-character value keeps the first 11, and other lengths stay
            // whole.
            String rdf = resourceResult.getRelease_time_friendly();
            if (rdf.contains("-")) {
                if (rdf.length() == 19) {
                    rdf = resourceResult.getRelease_time_friendly().substring(5, 16);
                } else if (rdf.length() == 14) {
                    rdf = resourceResult.getRelease_time_friendly().substring(0, 11);
                }
            }
            helper.setText(R.id.textView_item_ratereleaseTime, rdf + mContext.getResources().getString(R.string.release));
            TextView textView = (TextView) helper.getView(R.id.textView_item_rateliaodou_yuanjia);
            //如果方案免费
            if (resourceResult.getIs_free() == 1) {
                helper.setText(R.id.textView_item_rateliaodou, mContext.getResources().getString(R.string.free));
                if (resourceResult.getPrice_int() == 0) {
                    textView.setText(resourceResult.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                    textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setText(resourceResult.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                    textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    textView.setVisibility(View.VISIBLE);
                }
            }
            //如果方案不免费
            else {
                //登录状态
                if (UserManager.getInstence().userIsLogin()) {
                    helper.setText(R.id.textView_item_rateliaodou, resourceResult.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                    textView.setVisibility(View.GONE);
                } else {
                    if (resourceResult.getPrice_int() >= 88) {
                        helper.setText(R.id.textView_item_rateliaodou, resourceResult.getPrice_int() - 60 + mContext.getResources().getString(R.string.liaodou));
                        textView.setText(resourceResult.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        textView.setVisibility(View.VISIBLE);
                    } else if (resourceResult.getPrice_int() >= 58) {
                        helper.setText(R.id.textView_item_rateliaodou, resourceResult.getPrice_int() - 20 + mContext.getResources().getString(R.string.liaodou));
                        textView.setText(resourceResult.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        textView.setVisibility(View.VISIBLE);
                    } else {
                        helper.setText(R.id.textView_item_rateliaodou, resourceResult.getPrice_int() + mContext.getResources().getString(R.string.liaodou));
                        textView.setVisibility(View.GONE);
                    }
                }
            }
            TextView textViewStatus = (TextView) helper.getView(R.id.tv_mingzhong);
            // Hidden first because holders are reused; only bet_status 1 shows the 红 label.
            textViewStatus.setVisibility(View.GONE);
            if (resourceResult.getBet_status() == 1) {
                textViewStatus.setText("红");
                textViewStatus.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * One chat row. type doubles as the adapter item type, so it must be one of the four types
     * registered in ChatAdapter.
     */
    public class ChatMessage implements MultiItemEntity, Serializable {
        public String text = "";//内容
        public String sname;
        public int userId;
        public int type;//1:文字，2:方案,3,用户消息,4公告
        public ResourceResult resourceResult;
        public boolean isService;
        public String serviceText;
        @Override
        public int getItemType() {
            return type;
        }
    }

    /**
     * On confirm, asks the presenter to start this room; liveStatus changes only in the presenter
     * callbacks, not here.
     */
    private void confirmStartLive() {
        new CommonDialog.Builder(requireContext()).createConfirmDialog("提示", "确定开启直播吗?", new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                presenter.startLive("" + roomId);
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * On confirm, asks the presenter to close this room; liveStatus changes only in the presenter
     * callbacks.
     */
    private void confirmCloseLive() {
        new CommonDialog.Builder(requireContext()).createConfirmDialog("提示", "确定关闭直播吗?", new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                presenter.closeRoom("" + roomId);
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * The name is coloured from index 6, the length of the "你真的要将 " prefix. Confirm sends
     * addBlackList with a fixed 1, the user and this room.
     */
    private void confirmBlackList(int userId, String sname) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("你真的要将 ").append(sname).append(" 加入黑名单吗?");
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#E33620")), 6, 6 + sname.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        new CommonDialog.Builder(requireContext()).createConfirmDialog("请确认", builder, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                presenter.addBlackList(1, userId, roomId + "", sname);
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Called once per tap or hold callback, so a long hold sends many likes.
     */
    private void likeRoom() {
        presenter.sendLike("" + roomId);

    }

    /**
     * Hides the keyboard, closes the dialog, sends the trimmed title and notice, then opens the
     * URL dialog. The local title and notice fields change only when showMessage runs.
     */
    private void confirmInputTitle(View dialogView, CommonDialog dialog, EditText editTitle, EditText editNotice, Context context, View view) {
        KeyboardUtils.hideSoftInput(dialogView);
        dialog.dismiss();
        presenter.updateRoomInfo("" + roomId, editTitle.getText().toString().trim(), editNotice.getText().toString().trim());
        showPayUrlDialog(context);
    }


    /**
     * Opens the blacklist confirmation before closing the user dialog.
     */
    private void blockUser(int userId, String sname, CommonDialog dialog, View view) {
        confirmBlackList(userId, sname);
        dialog.dismiss();
    }

    /**
     * Opens the mute dialog with the fragment's context field, then closes the user dialog.
     */
    private void muteUser(String sname, int userId, CommonDialog dialog, View view) {
        showMuteDialog(context, sname, userId);
        dialog.dismiss();
    }

    private static void dismissDialog(CommonDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The keyboard is hidden before dismissing, so it does not stay open over the room.
     */
    private static void hideKeyboardAndDismiss(View dialogView, CommonDialog dialog, View view) {
        KeyboardUtils.hideSoftInput(dialogView);
        dialog.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        roomId = getArguments().getInt("roomId");
        title = getArguments().getString("title");
        notice = getArguments().getString("notice");
        pUrl = getArguments().getString("p_url");
        gUrl = getArguments().getString("g_url");
        liveStatus = getArguments().getInt("live_status");
        userType = getArguments().getInt("userType");
        zhuboId = getArguments().getInt("zhuboId");
        // The binding covers the root view's child at index 1, so the root must be a ViewGroup
        // with at least two children.
        binding = LiveRoomBinding.bind(((ViewGroup) view).getChildAt(1));
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        EdgeSpacingDecoration spacing = new EdgeSpacingDecoration((int) getResources().getDimension(R.dimen.dp_5));
        binding.chatList.addItemDecoration(spacing);
        binding.chatList.setLayoutManager(layoutManager);
        // The welcome notice goes in as row 0 before the adapter is created, so it needs no notify
        // call.
        messages.add(createChatMessage("欢迎您来到直播间，示例赛事依法对直播内容进行24小时巡查，禁止传播违法违规、封建迷信、暴力血腥、低俗色情、招嫖诈骗、违禁品、等不良信息，坚决维护青少年群体精神文明建设，请大家注意财产安全，谨防网络诈骗，直播间主播以及用户仅代表个人观点，不代表官方意见，如有问题，请及时联系举报。", "系统提示", false, ""));
        chatAdapter = new ChatAdapter(messages);
        binding.chatList.setAdapter(chatAdapter);
        chatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any row tap stops auto-scroll until the list next goes idle or is released. User
                // rows open mute/block tools for types 1 and 2, and plan rows open the plan
                // details with the resource and room ids.
                autoScroll = false;
                if (messages.get(position).type == 3) {
                    switch (userType) {
                        case 0:
                            break;
                        case 1:
                        case 2:
                            showUserHandleDialog(requireContext(), messages.get(position).sname, messages.get(position).userId);
                            break;
                    }

                } else if (messages.get(position).type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("resource_id", (messages.get(position).resourceResult.getResource_id()));
                    bundle.putInt("living_room_id", roomId);
                    ActivityNavigator.startActivity(requireContext(), ResourceDetailsActivity.class, bundle, false);
                }
            }
        });
        binding.chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle re-enables auto-scroll; dragging or settling disables it, so new rows do
                // not move the list while the user scrolls.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoScroll = true;
                } else {
                    autoScroll = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isAtBottom(recyclerView)) {
                    atBottom = true;
                } else {
                    atBottom = false;
                }
            }
        });
        // Returns false so the list still handles the touch; only the flag changes.
        binding.chatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    autoScroll = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    autoScroll = true;
                }
                return false;
            }
        });
        binding.planButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the room plans with the refresh flag false; nothing happens while the
                // keyboard is shown.
                if (!KeyboardUtils.isSoftInputVisible(requireActivity())) {
                    loadChatHistory(false, false);
                }

            }
        });

        // Applies role visibility now that userType has been read from the arguments.
        updatePlanTabs();
        binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstence().userIsLogin()) {
                    LoginManager.getInstance().init(requireContext());
                    return;
                }
                showUserMenu();
            }
        });
        binding.inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty text toasts and clears the field. A send within 3000 ms of the last one
                // toasts and keeps the text. Otherwise the text is sent, lastSpeakTime moves, and
                // the field is cleared. Example: a send 2500 ms after the previous one is refused.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String message = v.getText().toString();
                    if (TextUtils.isEmpty(message)) {
                        ToastUtils.showToastWithContext(context, "内容为空");
                    } else {
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastSpeakTime <= 3000) {
                            ToastUtils.showToastWithContext(context, "发言需间隔3s以上");
                            return false;
                        }
                        lastSpeakTime = currentTime;
                        presenter.sendMessage(message, "" + roomId);
                        // Jumps to the current last row whatever autoScroll and atBottom say.
                        binding.chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
                    }
                    v.setText("");
                }
                return false;
            }
        });
        binding.inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN keeps the field from handling the touch.
                // Logged-out users get the login flow instead, and viewers (type 0) cannot type
                // while liveStatus is 0.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (UserManager.getInstence().userIsLogin()) {
                        if (liveStatus == 0 && userType == 0) {
                            ToastUtils.showShortToast("还未开播,暂时不能发言");
                            return true;
                        }
                    } else {
                        LoginManager.getInstance().init(context);
                        return true;
                    }
                }
                return false;
            }
        });
        // Lifts the input bar by the keyboard height through its bottom margin, and a height of 0
        // restores it. The cast requires inputLayout to sit in a LinearLayout.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                DebugLog.logWarning("" + height);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.inputLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, height);
                binding.inputLayout.setLayoutParams(layoutParams);
            }
        });
        initLikeView();
        // First plan load, with both flags true.
        loadChatHistory(true, true);
    }
}
