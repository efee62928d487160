/*
 * Shows one free or paid betting recommendation ("resource") and runs its purchase flow. initData
 * reads the resource id from the extras and requestResourceDetails sends it to the presenter. The
 * onResourceDetailsLoaded callback stores the response in resourceDetailsResult, fires the
 * buyer-avatar and state requests, and then calls bindResourceDetails. That method fills the
 * expert header, match list, content or locked panel, countdown, tip popup and pay bar. The lists
 * held here (scheduleList, couponList and the expert and resource lists) are passed by reference
 * to their adapters, so they are cleared and refilled in place before each notifyDataSetChanged.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.activity.BasketballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;
import com.callatra.qiudashitiyu.mine.bean.UserCouponListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.HighProfitExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.OtherSaleExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RecentRedExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailRecommendExpert;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailsRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailsResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.callatra.qiudashitiyu.weight.AvatarListLayout;

import org.greenrobot.eventbus.EventBus;

import app.common.DividerDecoration;
import app.common.NotificationHelper;

import base.EventMessage;

import analytics.Analytics;

import app.common2.ActivityNavigator;
import app.common2.AppGuard;
import app.common2.DebugLog;
import app.common2.ImageLoader;
import app.common2.TextFilter;
import app.common2.DateUtils;
import app.common2.ToastUtils;

import app.recommend.adapter.OtherSaleExpertAdapter;
import adapter.RecommendExpertAdapter;
import app.recommend.adapter.ResourceAdapter;
import app.recommend.adapter.ResourceDetailsMatchAdapter;

import presenter.ResourceDetailsPresenter;

import contract.ResourceDetailsView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.CommonDialogManager;
import app.dialog.CouponDialog;
import app.dialog.LoginManager;
import app.dialog.PushPermissionDialog;

/**
 * 推荐详情
 */
public class ResourceDetailsActivity extends BaseActivity<ResourceDetailsPresenter> implements ResourceDetailsView {
    @BindView(R.id.textView_resourceDetails_title)
    public TextView textView_resourceDetails_title;
    @BindView(R.id.textView_resourceDetails_releaseTime)
    public TextView textView_resourceDetails_releaseTime;//发布时间
    @BindView(R.id.textView_resourceDetails_look)
    public TextView textView_resourceDetails_look;
    @BindView(R.id.textView_resourceDetails_view_num)
    public TextView textView_resourceDetails_view_num;//购买人数
    @BindView(R.id.textView_resourceDetails_view_num_more)
    public TextView textView_resourceDetails_view_num_more;
    @BindView(R.id.recyclerView_resourceDetails_match)
    public RecyclerView recyclerView_resourceDetails_match;
    /**
     * Locked panel shown instead of the content while a paid resource is unbought and unsettled.
     * Clicking it starts purchase through gotoOrder, and updatePayVisibility makes it unclickable
     * whenever the pay bar is hidden.
     */
    @BindView(R.id.relativeLayout_resourceDetails_recommendUnShow)
    public RelativeLayout relativeLayout_resourceDetails_recommendUnShow;
    @BindView(R.id.relativeLayout_resourceDetails_recommendShow)
    public RelativeLayout relativeLayout_resourceDetails_recommendShow;
    @BindView(R.id.textView_resourceDetails_recommendContent)
    public TextView textView_resourceDetails_recommendContent;
    @BindView(R.id.relativeLayout_resourceDetails_pay)
    public RelativeLayout relativeLayout_resourceDetails_pay;
    /**
     * Holds the view with id relativeLayout_resourceDetails_pay_xiala. Clicks on that id open the
     * coupon dialog (showDiscount), and showTipPopup uses this view as the anchor for the tip
     * window.
     */
    @BindView(R.id.relativeLayout_resourceDetails_pay_xiala)
    public View textView_resourceDetails_toPay;
    @BindView(R.id.textView_resourceDetails_pay)
    public TextView textView_resourceDetails_pay;
    @BindView(R.id.textView_resourceDetails_pay_discount)
    public TextView textView_resourceDetails_pay_discount;//优惠价格
    @BindView(R.id.textView_resourceDetails_pay_yuanjia)
    public TextView textView_resourceDetails_pay_yuanjia;//原价
    @BindView(R.id.linearLayout_resourceDetails_lookNumber)
    public LinearLayout linearLayout_resourceDetails_lookNumber;
    @BindView(R.id.imageView_resourceDetails_recommend_result)
    public ImageView imageView_resourceDetails_recommend_result;
    /**
     * Panel holding the post-purchase focus switch. It is shown only through showPayFocusTip, and
     * it is hidden once the resource is bought or settled.
     */
    @BindView(R.id.relativeLayout_resource_details_payFocusMatch_tip)
    public RelativeLayout relativeLayout_resource_details_payFocusMatch_tip;
    /**
     * Its checked state at the time a purchase returns decides whether onActivityResult asks the
     * presenter to focus every scheduled match.
     */
    @BindView(R.id.switch_resource_details_payFocusMatch_tip)
    public SwitchCompat switch_resource_details_payFocusMatch_tip;
    @BindView(R.id.textView_follow)
    public TextView textView_follow;

    @BindView(R.id.recyclerView_other_expert)
    public RecyclerView recyclerView_other_expert;

    //其他方案
    @BindView(R.id.linearLayout_other_resource)
    public LinearLayout linearLayout_other_resource;
    @BindView(R.id.recyclerView_other_resource)
    public RecyclerView recyclerView_other_resource;
    @BindView(R.id.textView_other_resource_num)
    public TextView textView_other_resource_num;

    //其他推荐
    @BindView(R.id.linearLayout_other_recommend)
    public LinearLayout linearLayout_other_recommend;
    @BindView(R.id.recyclerView_other_recommend)
    public RecyclerView recyclerView_other_recommend;
    /**
     * Tab pair that switches the other-recommend list between the high-profit and the recent-red
     * experts. The two click listeners in initListeners restyle both tabs and swap the list.
     */
    @BindView(R.id.textView_other_recommend_highProfit)
    public TextView textView_other_recommend_highProfit;
    @BindView(R.id.textView_other_recommend_recordRed)
    public TextView textView_other_recommend_recordRed;

    @BindView(R.id.tvBuZhongTui)
    public TextView tvBuZhongTui;
    @BindView(R.id.linearLayout_other_expert)
    public LinearLayout linearLayout_other_expert;
    @BindView(R.id.textView_other_expert_num)
    public TextView textView_other_expert_num;//其他专家推荐的个数
    @BindView(R.id.textView_look_more)
    public TextView textView_look_more;//查看更多
    @BindView(R.id.avatarListLayout_headList)
    public AvatarListLayout avatarListLayout_headList;//多人购买的头像
    @BindView(R.id.imageView_expert_head)
    public ImageView imageView_expert_head;
    @BindView(R.id.textView_expert_name)
    public TextView textView_expert_name;
    @BindView(R.id.textView_expert_identity)
    public TextView textView_expert_identity;
    @BindView(R.id.textView_expert_recentRed)
    public TextView textView_expert_recentRed;
    @BindView(R.id.textView_expert_hit)
    public TextView textView_expert_hit;
    @BindView(R.id.linearLayout_hide_type_match_expert_identity)
    public LinearLayout linearLayout_hide_type_match_expert_identity;
    @BindView(R.id.imageView_textView_item_ratetuikuan)
    public ImageView imageView_textView_item_ratetuikuan;

    /**
     * Countdown group whose three text views (tvHH, tvMM, tvSS) startCountdown fills with
     * two-digit hours, minutes and seconds.
     */
    @BindView(R.id.llyCountdown)
    public LinearLayout llyCountdown;
    @BindView(R.id.tvHH)
    public TextView tvHH;
    @BindView(R.id.tvMM)
    public TextView tvMM;
    @BindView(R.id.tvSS)
    public TextView tvSS;
    @BindView(R.id.llyStartMatch)
    public LinearLayout llyStartMatch;
    @BindView(R.id.llyMatchComplete)
    public LinearLayout llyMatchComplete;

    /**
     * Read from the launching extras. Bundle.getInt returns 0 when the key is missing.
     */
    private int resource_id;//方案id
    /**
     * Forwarded to the order page only when it is non-zero.
     */
    private int living_room_id;

    private ResourceDetailsMatchAdapter adapter;

    /**
     * Latest details response, which stays null until the first answer. For that reason gotoOrder,
     * followExpert and toExpert check it for null before reading it.
     */
    private ResourceDetailsResultBean.ResourceDetailsResult resourceDetailsResult;
    /**
     * Schedules of the first detail entry. The same instance backs the match adapter. The
     * countdown, the pay-bar rule, the purchase time check and the post-purchase focusing all read
     * its first element.
     */
    private List<ResourceDetailsResultBean.Schedule> scheduleList = new ArrayList<>();
    /**
     * 1 means collected. It is set from each details bind and flipped locally in onCollectToggled.
     */
    private int is_attented;//是否收藏
    private List<CouponBean.CouponBeanResult> couponList = new ArrayList<>();
    /**
     * Discount of the selected coupon in whole units; 0 when no coupon is selected.
     */
    private int couponPrice;

    /**
     * Buyer avatar URLs kept for the AvatarListLayout callback, which runs after showHeadAvatars
     * returns.
     */
    private List<String> headList = new ArrayList<>();

    private ResourceAdapter m_sendRecordRedResourceAdapter;
    private OtherSaleExpertAdapter otherSaleExpertAdapter;
    private RecommendExpertAdapter m_sendRecordRedExpertAdapter;
    private List<ResourceResult> sendRecordRedResourceList = new ArrayList<>();
    private List<OtherSaleExpertResultBean.ExpertResult> otherSaleExpertList = new ArrayList<>();
    /**
     * Display list backing the other-recommend adapter. It receives a copy of either
     * recentRedExpertList or highProfitExpertList, depending on which tab was last clicked.
     */
    private List<ResourceDetailRecommendExpert> m_sendRecordRedExperList = new ArrayList<>();
    private List<ResourceDetailRecommendExpert> highProfitExpertList = new ArrayList<>();
    private List<ResourceDetailRecommendExpert> recentRedExpertList = new ArrayList<>();
    /**
     * Coupon currently applied to the price. It is passed to the order page as is, so null means
     * no coupon.
     */
    private CouponBean.CouponBeanResult couponBeanResult;
    /**
     * Created lazily by showTipPopup and reused on later calls. It is dismissed when the pay bar
     * is hidden and in onDestroy.
     */
    PopupWindow tipPopupWindow;
    /**
     * Only one timer is kept, so startCountdown cancels the previous one before replacing it.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_resource_details;
    }

    @Override
    protected void initData() {
        // Both ids come from the launching extras, and a missing key reads as 0.
        Bundle bundle = getIntent().getExtras();
        resource_id = bundle.getInt("resource_id");
        living_room_id = bundle.getInt("living_room_id");
    }

    @Override
    protected void initViews() {
        // The countdown's onFinish calls this method again, so the page re-requests and rebinds
        // itself when the match start time is reached.
        requestResourceDetails();
    }

    private void requestScheduleStatus() {
        // Reads the first detail entry of the loaded response. It must run only after
        // resourceDetailsResult is set, which is how loadBetRecommendState uses it. A null
        // schedule list yields an empty id list rather than skipping the request.
        List<ResourceDetailsResultBean.Schedule> schedule = resourceDetailsResult.getResource().getDetail().get(0).getSchedule();
        List<String> schedule_ids = new ArrayList<>();
        for (int i = 0; schedule != null && i < schedule.size(); i++) {
            schedule_ids.add(String.valueOf(schedule.get(i).getSchedule_id()));
        }
        // Schedule ids are sent as strings together with this resource's id.
        presenter.requestOtherSaleExperts(resource_id, schedule_ids);
    }

    @Override
    protected void initListeners() {
        initShowFollowView();
        mainTitle.setText(getResources().getString(R.string.resource_details));
        rightTitleImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_uncollected_2));
        rightTitleImage.setVisibility(View.VISIBLE);
        // Collect toggle. A guest is sent to login and nothing is requested. Otherwise the request
        // asks for 0 (uncollect) when is_attented is 1, and for 1 (collect) in any other case.
        rightTitleImage.setOnClickListener((View view) -> {
            if (!UserManager.getInstence().userIsLogin()) {
                LoginManager.getInstance().init(this);
                return;
            }

            // Disabled until onCollectToggled re-enables it, so a second tap cannot send another
            // request before the first one has been answered.
            rightTitleImage.setClickable(false);
            if (is_attented == 1) {
                presenter.collectResource(resource_id, 0);
            } else {
                presenter.collectResource(resource_id, 1);
            }
        });

        // The switch starts in the state of AppGuard.isAvailable for this context.
        if (AppGuard.isAvailable(this)) {
            switch_resource_details_payFocusMatch_tip.setChecked(true);
        } else {
            switch_resource_details_payFocusMatch_tip.setChecked(false);
        }

        // Turning the switch on without availability resets it to off and offers the permission
        // dialog instead. The reset calls this listener again with isChecked false, and that call
        // does nothing.
        switch_resource_details_payFocusMatch_tip.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked && !AppGuard.isAvailable(this)) {
                switch_resource_details_payFocusMatch_tip.setChecked(false);
                Analytics.trackEvent(this, "push_permission_start", null);
                PushPermissionDialog.getInstance().showDialog(this, new PushPermissionDialog.PushPermissionListener() {
                    @Override
                    public void onConfirm() {
                        //开启通知
                        Analytics.trackEvent(ResourceDetailsActivity.this, "push_permission_start_click", null);
                        // Confirming only calls AppGuard.reset. The switch stays off until the
                        // user turns it on again once availability is reported.
                        AppGuard.reset(ResourceDetailsActivity.this);
                    }

                    @Override
                    public void cancel() {

                    }
                });

            }
        });


        // Initial tab styling marks recent-red as selected. This matches showRecentRedExperts,
        // which fills the display list with recent-red experts.
        textView_other_recommend_recordRed.setTextColor(getResources().getColor(R.color.white));
        textView_other_recommend_recordRed.setBackground(getResources().getDrawable(R.drawable.shape_corners_3_color_193652));
        textView_other_recommend_highProfit.setTextColor(getResources().getColor(R.color.color_999999));
        textView_other_recommend_highProfit.setBackground(getResources().getDrawable(R.drawable.shape_corners_3_color_eeeeee));

        textView_other_recommend_highProfit.setOnClickListener((View view) -> {
            // The tapped tab is made unclickable so repeated taps do not rebuild the list. The
            // other tab becomes clickable again.
            textView_other_recommend_highProfit.setClickable(false);
            textView_other_recommend_recordRed.setClickable(true);
            textView_other_recommend_recordRed.setTextColor(getResources().getColor(R.color.color_999999));
            textView_other_recommend_recordRed.setBackground(getResources().getDrawable(R.drawable.shape_corners_3_color_eeeeee));
            textView_other_recommend_highProfit.setTextColor(getResources().getColor(R.color.white));
            textView_other_recommend_highProfit.setBackground(getResources().getDrawable(R.drawable.shape_corners_3_color_193652));

            // The display list is refilled from the cached high-profit list. That list may still
            // be empty if showHighProfitExperts has not run yet.
            m_sendRecordRedExperList.clear();
            m_sendRecordRedExperList.addAll(highProfitExpertList);
            m_sendRecordRedExpertAdapter.notifyDataSetChanged();
        });

        textView_other_recommend_recordRed.setOnClickListener((View view) -> {
            textView_other_recommend_highProfit.setClickable(true);
            textView_other_recommend_recordRed.setClickable(false);
            textView_other_recommend_recordRed.setTextColor(getResources().getColor(R.color.white));
            textView_other_recommend_recordRed.setBackground(getResources().getDrawable(R.drawable.shape_corners_3_color_193652));
            textView_other_recommend_highProfit.setTextColor(getResources().getColor(R.color.color_999999));
            textView_other_recommend_highProfit.setBackground(getResources().getDrawable(R.drawable.shape_corners_3_color_eeeeee));

            m_sendRecordRedExperList.clear();
            m_sendRecordRedExperList.addAll(recentRedExpertList);
            m_sendRecordRedExpertAdapter.notifyDataSetChanged();
        });

        // These four methods create the adapters that the view callbacks later notify, so they
        // must run before any list callback arrives.
        initMatchList();
        initOtherExpertList();
        initOtherResourceList();
        initOtherRecommendList();
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Cancelling first means a rebind never leaves two timers updating the same text views.
        if (countDownTimer != null) countDownTimer.cancel();
        // If the first match has already started, no timer is created and the text views keep
        // whatever they showed before.
        if (scheduleList.size() > 0 && scheduleList.get(0).getSchedule_time() * 1000L < System.currentTimeMillis())
            return;
        TextView[] tvTextArr = new TextView[]{tvHH, tvMM, tvSS};
        // Milliseconds from now until the start time. schedule_time is in seconds, hence the
        // multiplication by 1000.
        long cd = TimeUtils.getTimeSpanByNow(scheduleList.get(0).getSchedule_time() * 1000L, TimeConstants.MSEC);
        // Ticks once per second; onFinish fires when the remaining span reaches zero.
        countDownTimer = new CountDownTimer(cd, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // These are the blankj millisecond sizes of an hour, a minute and a second. Each
                // unit takes the whole count it can and passes the rest on. Hours are not capped
                // at 24, so a 30-hour wait shows 30.
                int[] remainFormat = new int[]{TimeConstants.HOUR, TimeConstants.MIN, TimeConstants.SEC};
                long remain = millisUntilFinished;
                for (int i = 0; i < 3; i++) {
                    // A unit larger than the remaining time shows 00.
                    if (remain < remainFormat[i]) {
                        tvTextArr[i].setText(DateUtils.padTwoDigits(0));
                        continue;
                    }
                    // For example, 3,725,000 ms gives 1 hour with 125,000 left, then 2 minutes
                    // with 5,000 left, then 5 seconds, shown as 01:02:05.
                    long rem = remain / remainFormat[i];
                    remain -= remainFormat[i] * rem;
                    tvTextArr[i].setText(DateUtils.padTwoDigits(rem));
                }
            }

            // Reloads the whole page through initViews, so the next bind can move the match out of
            // the countdown state.
            @Override
            public void onFinish() {
                // 倒计时结束后刷新数据
                initViews();
            }
        }.start();
    }

    private void loadBetRecommendState() {
        // Runs only when the tab config's show flag is 1. It requests this expert's other
        // resources and the other selling experts for the same schedules, and it needs
        // resourceDetailsResult to be loaded.
        if (UserManager.getInstence().getTabListConfig().getShow() == 1) {
            requestExpertRecommend();
            requestScheduleStatus();
        }
    }

    private void loadFreeRecommendDetails() {
        // Runs only when the show flag is 1. It requests the recent-red and high-profit expert
        // lists that fill the other-recommend section.
        if (UserManager.getInstence().getTabListConfig().getShow() == 1) {
            presenter.requestRecentRedExperts();
            presenter.requestHighProfitExperts();
        }
    }

    /**
     * 显示方案结果图标
     */
    private void updateResultIcon(ResourceDetailsResultBean.ResourceDetailsResult bean) {
        DebugLog.logInfo("setBetStatus=" + bean.getResource().getBet_status());
        int status = bean.getResource().getBet_status();
        // Status 0 hides the icon, and each of the other listed statuses sets its own drawable
        // without touching visibility. Status 4 and unknown values leave the image unchanged.
        switch (status) {
            case 0:
                imageView_resourceDetails_recommend_result.setVisibility(View.GONE);
                break;
            case 1:
                imageView_resourceDetails_recommend_result.setImageResource(R.drawable.icon_mingzhong);
                break;
            case 2:
                imageView_resourceDetails_recommend_result.setImageResource(R.drawable.icon_zoushui);
                break;
            case 3:
                imageView_resourceDetails_recommend_result.setImageResource(R.drawable.icon_weimingzhong);
                break;
            case 5:
                imageView_resourceDetails_recommend_result.setImageResource(R.drawable.icon_mingzhong_2_1);
                break;
            case 6:
                imageView_resourceDetails_recommend_result.setImageResource(R.drawable.icon_mingzhong_3_1);
                break;
            case 7:
                imageView_resourceDetails_recommend_result.setImageResource(R.drawable.icon_mingzhong_3_2);
                break;
            default:
                break;
        }
    }

    /**
     * 未购买且比赛未开始时显示支付栏
     */
    private void updatePayVisibility(ResourceDetailsResultBean.ResourceDetailsResult bean) {
        // The pay bar appears only when all of the following hold: the resource is not free, it is
        // not bought, and scheduleList has a first match still in a pre-start result code. Those
        // codes are 0 or 17 for match type 1, and 0 for type 2. Because scheduleList is filled
        // only when the display config is 1, the bar stays hidden in every other case.
        if (bean.getResource().getIs_free() != 1 && bean.getIs_buy() != 1 && scheduleList.size() > 0
                && ((scheduleList.get(0).getMatch_type() == 1 && (scheduleList.get(0).getResult() == 0 || scheduleList.get(0).getResult() == 17))
                || (scheduleList.get(0).getMatch_type() == 2 && scheduleList.get(0).getResult() == 0))) {
            relativeLayout_resourceDetails_pay.setVisibility(View.VISIBLE);
            // Logged-in users get their price from the coupon request, whose answer is shown by
            // showCouponList. Guests see a fixed reduced price instead.
            if (UserManager.getInstence().userIsLogin()) {
                requestCouponList(bean.getResource().getResource_id(), bean.getResource().getPrice_int());
            } else if (bean.getResource().getPrice_int() >= 88) {
                textView_resourceDetails_pay.setText(bean.getResource().getPrice_int() - 60 + getResources().getString(R.string.liaodou));
            } else if (bean.getResource().getPrice_int() >= 58) {
                textView_resourceDetails_pay.setText(bean.getResource().getPrice_int() - 20 + getResources().getString(R.string.liaodou));
            } else {
                textView_resourceDetails_pay.setText(bean.getResource().getPrice_int() + getResources().getString(R.string.liaodou));
            }
        } else {
            // This branch runs after any showTipPopup call made earlier in the same bind. A tip
            // shown for an unbuyable resource is therefore dismissed straight away.
            relativeLayout_resourceDetails_recommendUnShow.setClickable(false);
            relativeLayout_resourceDetails_pay.setVisibility(View.GONE);
            if (tipPopupWindow != null) {
                tipPopupWindow.dismiss();
            }
        }
    }

    @Override
    protected ResourceDetailsPresenter createPresenter() {
        return new ResourceDetailsPresenter(this);
    }

    @Override
    public void showHeadAvatars(List<String> response) {
        // An empty or null list hides the avatar row.
        if (response != null && response.size() > 0) {
            avatarListLayout_headList.setVisibility(View.VISIBLE);
            headList.clear();
            headList.addAll(response);
            // The callback receives the row's ImageView slots. headList is read when the callback
            // runs, so it must hold the current URLs at that point.
            avatarListLayout_headList.setAvatarListListener((List<ImageView> result) -> {
                int number = result.size();
                int number1 = headList.size();
                // Negative when there are more URLs than slots. In that case no slot is hidden and
                // only the first URLs that fit are used.
                int goneNum = number - number1;

                for (int i = 0; i < number; i++) {
                    // Slots are filled from the end. Slot i shows URL number - 1 - i, so the last
                    // slot shows the first URL. With 5 slots and 3 URLs, slots 0 and 1 are hidden,
                    // and slots 2, 3 and 4 show URLs 2, 1 and 0.
                    if (i < goneNum) {
                        result.get(i).setVisibility(View.GONE);
                    } else {
                        // The red-circle style is used only for the first URL, and only when the
                        // user has bought the resource and that URL equals the user's own avatar
                        // URL.
                        if (number1 - 1 - i + goneNum == 0 && resourceDetailsResult.getIs_buy() == 1 && (response.get(0)).equals(UserManager.getInstence().getUserInfo().getHeadimgurl())) {
                            ImageLoader.loadRedCircleHead(this, headList.get(number1 - 1 - i + goneNum), result.get(i));
                        } else {
                            ImageLoader.loadExpertHead(this, headList.get(number1 - 1 - i + goneNum), result.get(i));
                        }
                        result.get(i).setVisibility(View.VISIBLE);
                    }
                }
            });

        } else {
            avatarListLayout_headList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCollectToggled() {
        // Re-enabled here because the click listener disabled it while the request was pending.
        rightTitleImage.setClickable(true);
        if (is_attented == 1) {
            is_attented = 0;
            rightTitleImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_uncollected_2));
            ToastUtils.showCenterToast(this, "收藏取消");
        } else {
            is_attented = 1;
            rightTitleImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_collected_2));
            ToastUtils.showCenterToast(this, "收藏成功");
        }
    }

    @Override
    public void onNoDataView() {

    }

    @Override
    public void sendRefreshEvent() {
        // Posts event code 10016 with no payload on the default EventBus so that other subscribers
        // can refresh.
        EventBus.getDefault().post(new EventMessage<>(10016, null));
    }

    @Override
    public void showCouponList(List<CouponBean.CouponBeanResult> response) {
        // A null or empty answer shows the full price and keeps the previous couponList and
        // couponBeanResult.
        if (response != null && response.size() > 0) {
            couponList.clear();
            couponList.addAll(response);
            couponBeanResult = null;
            couponPrice = 0;
            // Picks the status-0 coupon with the largest discount. Only a strictly larger value
            // replaces the current pick, so the first of two equal discounts wins. Discounts must
            // be decimal integer strings, or Integer.valueOf throws.
            for (int i = 0; i < response.size(); i++) {
                if (response.get(i).getStatus() == 0) {
                    if (Integer.valueOf(response.get(i).getDiscount()) > couponPrice) {
                        couponPrice = Integer.valueOf(response.get(i).getDiscount());
                        couponBeanResult = response.get(i);
                    }
                }
            }

            // With a coupon, the original price is shown struck through next to the reduced
            // amount, and the payable price is computed by calculatePayPrice.
            if (couponBeanResult != null) {
                textView_resourceDetails_pay_yuanjia.setVisibility(View.VISIBLE);
                textView_resourceDetails_pay_discount.setVisibility(View.VISIBLE);
                textView_resourceDetails_pay_yuanjia.setText("(" + resourceDetailsResult.getResource().getPrice() + ")");
                textView_resourceDetails_pay_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                textView_resourceDetails_pay_discount.setText("已减免" + couponBeanResult.getDiscount() + getResources().getString(R.string.liaodou));
                // For example, a price of 68 with a best coupon of "20" shows 48.
                int discount = calculatePayPrice(resourceDetailsResult.getResource().getPrice_int(), Integer.valueOf(couponBeanResult.getDiscount()));
                textView_resourceDetails_pay.setText(discount + getResources().getString(R.string.liaodou));
            } else {
                textView_resourceDetails_pay.setText(resourceDetailsResult.getResource().getPrice_int() + getResources().getString(R.string.liaodou));
            }
        } else {
            textView_resourceDetails_pay.setText(resourceDetailsResult.getResource().getPrice_int() + getResources().getString(R.string.liaodou));
        }

    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        // Only code 10001 is handled. After a login the details are requested again, so that
        // purchase state, follow state and coupons reflect the user.
        switch (event.getCode()) {
            case 10001://登录成功
                if (UserManager.getInstence().userIsLogin()) {
                    requestResourceDetails();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResourceDetailsLoaded(ResourceDetailsResultBean.ResourceDetailsResult response) {
        // Stored before the follow-up requests are sent, because callbacks such as showHeadAvatars
        // read resourceDetailsResult.
        resourceDetailsResult = response;
        requestCollectStatus();
        requestCollectStatusOf();
        bindResourceDetails(response);
    }

    @Override
    public void toggleFollow() {
        // Flips the local follow flag and the button first, then sends the matching subscribe or
        // unsubscribe request. Only unfollowing shows a toast.
        if (resourceDetailsResult.getExpert().getIs_follow_expert() == 1) {//已关注
            resourceDetailsResult.getExpert().setIs_follow_expert(0);
            ToastUtils.showCenterToast(this, getResources().getString(R.string.cancel_follow));
            textView_follow.setText(getResources().getString(R.string.follow));
            textView_follow.setBackground(getResources().getDrawable(R.drawable.bg_follow));
            requestUnfollowExpert(resourceDetailsResult.getExpert().getExpert_id());
        } else {//未关注
            // Following also triggers NotificationHelper.notifyExpertOnce, subscribes, re-requests
            // the details (which rebinds the whole page) and shows the follow dialog.
            resourceDetailsResult.getExpert().setIs_follow_expert(1);
            textView_follow.setText(getResources().getString(R.string.followed));
            textView_follow.setBackground(getResources().getDrawable(R.drawable.bg_follow_checked));
            NotificationHelper.notifyExpertOnce(this);
            requestFollowExpert(resourceDetailsResult.getExpert().getExpert_id());
            requestResourceDetails();
            showFollowExpertDialog();
        }
    }

    @Override
    public void showOtherExperts(List<OtherSaleExpertResultBean.ExpertResult> response) {
        // The header shows the full count, but at most five experts are listed. With 8 experts the
        // count reads 8, five rows are shown and the look-more link becomes visible.
        if (response != null && response.size() > 0) {
            otherSaleExpertList.clear();
            textView_other_expert_num.setText("" + response.size());
            if (response.size() > 5) {
                textView_look_more.setVisibility(View.VISIBLE);
                otherSaleExpertList.addAll(response.subList(0, 5));
            } else {
                otherSaleExpertList.addAll(response);
            }

            otherSaleExpertAdapter.notifyDataSetChanged();
            linearLayout_other_expert.setVisibility(View.VISIBLE);
        } else {
            linearLayout_other_expert.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOtherResources(List<ResourceResult> response) {
        // Expects a non-null list. An empty list hides the other-resource section.
        DebugLog.logInfo("newExpertRecommend=" + response.size());
        if (response.size() > 0) {
            sendRecordRedResourceList.clear();
            textView_other_resource_num.setText("" + response.size());
            sendRecordRedResourceList.addAll(response);
            m_sendRecordRedResourceAdapter.notifyDataSetChanged();
            linearLayout_other_resource.setVisibility(View.VISIBLE);
        } else {
            linearLayout_other_resource.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.textView_follow)
    public void followExpert() {
        // Guests are sent to login and nothing is toggled.
        if (!UserManager.getInstence().userIsLogin()) {
            LoginManager.getInstance().init(this);
            return;
        }

        // Clicks before the details arrive do nothing.
        if (resourceDetailsResult != null) {
            if (resourceDetailsResult.getExpert().getIs_follow_expert() == 1) {
                // Only unfollowing asks for confirmation. Both paths go through
                // presenter.toggleFollowExpert with the expert id.
                CommonDialogManager.getInstance().show(this, 2, getResources().getString(R.string.tip), getResources().getString(R.string.are_you_cancel_follow), getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), new CommonDialogManager.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        presenter.toggleFollowExpert(resourceDetailsResult.getExpert().getExpert_id());
                    }

                    @Override
                    public void cancel() {

                    }
                });
            } else {
                presenter.toggleFollowExpert(resourceDetailsResult.getExpert().getExpert_id());
            }
        }
    }

    /**
     * Sends the logged-in user's id and identity together with the expert id. The unfollow request
     * below takes the same arguments.
     */
    private void requestFollowExpert(int mExpertId) {
        presenter.subscribeExpert(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), mExpertId);
    }

    /**
     * Requests this resource's state from the presenter by id.
     */
    private void requestCollectStatusOf() {
        presenter.requestResourceState(resource_id);
    }

    private void requestUnfollowExpert(int expert_id) {
        presenter.unsubscribeExpert(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expert_id);
    }

    /**
     * Always sends is_new 1 and platform "1". The token is read from the "sp_user_info"
     * preferences under "head_token", and the user id comes from UserManager.
     */
    private void requestResourceDetails() {
        ResourceDetailsRequestBean request = new ResourceDetailsRequestBean();
        request.setIs_new(1);
        request.setResource_id(resource_id);
        request.setToken(SPUtils.getInstance("sp_user_info").getString("head_token"));
        request.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        request.setPlatform("1");
        presenter.requestResourceDetails(request);
    }

    /**
     * Requests the buyer avatars of this resource. onResourceDetailsLoaded and a successful
     * purchase result both call it.
     */
    private void requestCollectStatus() {
        presenter.requestBuyerHeads(resource_id);
    }

    /**
     * Requires loaded details, since it reads the expert id from resourceDetailsResult.
     */
    private void requestExpertRecommend() {
        presenter.requestExpertOtherResources(resourceDetailsResult.getExpert().getExpert_id(), resource_id);
    }

    private void requestCouponList(int resourceId, int price) {
        UserCouponListRequestBean request = new UserCouponListRequestBean();
        // Asks only for status-0 coupons that apply to this resource and price. showCouponList
        // applies the same status filter again.
        request.setStatus(0);
        request.setPrice(price);
        request.setResource_id(resourceId);
        presenter.requestCouponList(request);
    }

    private void initMatchList() {
        // Each of the four list setups uses a vertical CustomLinearLayoutManager with a divider
        // decoration, and binds its adapter to a field list that callbacks refill in place.
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        DividerDecoration itemDecoration = new DividerDecoration.Builder(this).setDividerSize(R.dimen.dp_10).setColorRes(R.color.color_edeef3).build();
        recyclerView_resourceDetails_match.addItemDecoration(itemDecoration);
        recyclerView_resourceDetails_match.setLayoutManager(layoutManager);
        adapter = new ResourceDetailsMatchAdapter(R.layout.layout_reousrce_details_match_info, scheduleList);
        recyclerView_resourceDetails_match.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.textView_resource_details_more:
                        // The "more" button opens FootballDetailActivity for match type 1 and
                        // BasketballDetailActivity for type 2, passing match_num. Other types do
                        // nothing.
                        int type = scheduleList.get(position).getMatch_type();
                        if (type == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("match_num", scheduleList.get(position).getMatch_num());
                            ActivityNavigator.open(ResourceDetailsActivity.this, FootballDetailActivity.class, bundle, false);
                        } else if (type == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("match_num", scheduleList.get(position).getMatch_num());
                            ActivityNavigator.open(ResourceDetailsActivity.this, BasketballDetailActivity.class, bundle, false);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private void initOtherExpertList() {
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        // Unlike the other lists, this one also draws a divider after its last row.
        DividerDecoration itemDecoration = new DividerDecoration.Builder(this).setDividerSize(R.dimen.dp_0_5).setDrawAfterLast(true).setColorRes(R.color.color_f5f5f5).build();
        recyclerView_other_expert.addItemDecoration(itemDecoration);
        recyclerView_other_expert.setLayoutManager(layoutManager);
        otherSaleExpertAdapter = new OtherSaleExpertAdapter(R.layout.item_recyclerview_other_expert, otherSaleExpertList);
        recyclerView_other_expert.setAdapter(otherSaleExpertAdapter);
        // Opens the expert page for the tapped row, passing 0 as the third argument.
        otherSaleExpertAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> ExpertDetailsActivity2.start(this, otherSaleExpertList.get(position).getExpert_id(), 0));
    }

    private void initOtherResourceList() {
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        DividerDecoration itemDecoration = new DividerDecoration.Builder(this).setDividerSize(R.dimen.dp_0_5).setColorRes(R.color.color_f5f5f5).build();
        recyclerView_other_resource.addItemDecoration(itemDecoration);
        recyclerView_other_resource.setLayoutManager(layoutManager);
        m_sendRecordRedResourceAdapter = new ResourceAdapter(R.layout.item_recyclervew_no_expert_info_resource, sendRecordRedResourceList);
        recyclerView_other_resource.setAdapter(m_sendRecordRedResourceAdapter);
        m_sendRecordRedResourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DebugLog.logInfo("onItemClick=" + position);
                Bundle bundle = new Bundle();
                // Opens this same activity for the tapped resource. Only resource_id is passed, so
                // living_room_id reads as 0 there.
                bundle.putInt("resource_id", sendRecordRedResourceList.get(position).getResource_id());
                ActivityNavigator.open(ResourceDetailsActivity.this, ResourceDetailsActivity.class, bundle, false);
            }
        });
    }

    private void initOtherRecommendList() {
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        DividerDecoration itemDecoration = new DividerDecoration.Builder(this).setDividerSize(R.dimen.dp_0_5).setColorRes(R.color.color_f5f5f5).build();
        recyclerView_other_recommend.addItemDecoration(itemDecoration);
        recyclerView_other_recommend.setLayoutManager(layoutManager);
        m_sendRecordRedExpertAdapter = new RecommendExpertAdapter(m_sendRecordRedExperList);
        recyclerView_other_recommend.setAdapter(m_sendRecordRedExpertAdapter);
        m_sendRecordRedExpertAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> ExpertDetailsActivity2.start(this, m_sendRecordRedExperList.get(position).getExpert_id(), 0));
    }

    @OnClick(R.id.relativeLayout_resourceDetails_pay_xiala)
    public void showDiscount() {
        // The dialog receives the full coupon list and the current selection. Its callback updates
        // the price labels either way.
        CouponDialog.getInstance().show(this, couponList, couponBeanResult, new CouponDialog.CouponSelectListener() {
            @Override
            public void onCouponSelected(CouponBean.CouponBeanResult response) {
                // Choosing no coupon still shows the struck-through original price, with a
                // reduction of 0 and the full price as payable.
                if (response == null) {
                    couponBeanResult = null;
                    couponPrice = 0;
                    textView_resourceDetails_pay_yuanjia.setVisibility(View.VISIBLE);
                    textView_resourceDetails_pay_discount.setVisibility(View.VISIBLE);
                    textView_resourceDetails_pay_yuanjia.setText("(" + resourceDetailsResult.getResource().getPrice() + ")");
                    textView_resourceDetails_pay_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    textView_resourceDetails_pay_discount.setText("已减免" + couponPrice + getResources().getString(R.string.liaodou));
                    // Payable price with the chosen coupon. For example, a price of 68 with "50"
                    // shows 18, and 38 with "50" shows 0.
                    int discount = calculatePayPrice(resourceDetailsResult.getResource().getPrice_int(), Integer.valueOf(couponPrice));
                    textView_resourceDetails_pay.setText(discount + getResources().getString(R.string.liaodou));
                } else {
                    couponBeanResult = response;
                    couponPrice = Integer.valueOf(response.getDiscount());
                    textView_resourceDetails_pay_yuanjia.setVisibility(View.VISIBLE);
                    textView_resourceDetails_pay_discount.setVisibility(View.VISIBLE);
                    textView_resourceDetails_pay_yuanjia.setText("(" + resourceDetailsResult.getResource().getPrice() + ")");
                    textView_resourceDetails_pay_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    textView_resourceDetails_pay_discount.setText("已减免" + couponBeanResult.getDiscount() + getResources().getString(R.string.liaodou));
                    int discount = calculatePayPrice(resourceDetailsResult.getResource().getPrice_int(), Integer.valueOf(couponPrice));
                    textView_resourceDetails_pay.setText(discount + getResources().getString(R.string.liaodou));

                }
            }
        });

    }

    /**
     * 计算支付价格
     */
    private int calculatePayPrice(int price, int coupon) {
        // Clamped at zero, so a coupon worth more than the price gives a payable price of 0 rather
        // than a negative one.
        int discount = price - coupon;
        if (discount < 0) {
            discount = 0;
        }
        return discount;
    }

    /**
     * The locked content panel and the pay button both lead to the same order flow.
     */
    @OnClick(R.id.relativeLayout_resourceDetails_recommendUnShow)
    public void recommendUnShowToPay() {
        gotoOrder();

    }

    @OnClick(R.id.textView_resource_details_toPay)
    public void toPay() {
        gotoOrder();
    }

    /**
     * 跳转订单页
     */
    private void gotoOrder() {
        // Taps before the details arrive are ignored.
        if (resourceDetailsResult == null) return;
        // Purchase is refused with a toast once the first match's start time (in seconds, hence
        // ×1000) has passed.
        if (scheduleList.size() > 0 && scheduleList.get(0).getSchedule_time() * 1000L < System.currentTimeMillis()) {
            ToastUtils.showCenterToast(this, "超过开赛时间, 无法购买");
            return;
        }
        Bundle data = new Bundle();
        data.putInt("resource_id", resourceDetailsResult.getResource().getResource_id());
        data.putString("resource_title", resourceDetailsResult.getResource().getTitle());
        // May be null; the order page then receives no coupon.
        data.putSerializable("resource_discount", couponBeanResult);
        data.putInt("resource_price", resourceDetailsResult.getResource().getPrice_int());
        if (scheduleList.size() > 0) {
            data.putString("matchNum", scheduleList.get(0).getMatch_num());
            data.putInt("matchType", scheduleList.get(0).getMatch_type());
        }
        // The living room id is added only when it is non-zero, so the order page can tell whether
        // the key is present.
        if (living_room_id != 0) data.putInt("living_room_id", living_room_id);
        // Opened for a result. onActivityResult reacts to the result code 8193 and does not check
        // the request code.
        ActivityNavigator.openForResult(this, OrderActivity.class, data, 4097, true);
    }

    /**
     * 绑定方案详情信息
     */
    private void bindResourceDetails(ResourceDetailsResultBean.ResourceDetailsResult bean) {
        // Each bind resets the collect flag and icon from the server value, overriding any earlier
        // local toggle.
        is_attented = bean.getResource().getIs_attented();
        if (is_attented == 1) {
            rightTitleImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_collected_2));
        } else {
            rightTitleImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_uncollected_2));

        }

        // 标题
        textView_resourceDetails_title.setText(bean.getResource().getTitle());

        // 专家信息
        ImageLoader.loadExpertHead(this, bean.getExpert().getHeadimgurl(), imageView_expert_head);
        textView_expert_name.setText(bean.getExpert().getExpert_name());
        textView_expert_identity.setText(bean.getExpert().getIdentity_desc());

        // With no recent-red value the label is hidden. The max-red text is set even though it is
        // not visible.
        if (bean.getExpert().getRecent_red() == null || TextUtils.isEmpty(String.valueOf(bean.getExpert().getRecent_red()))) {
            textView_expert_recentRed.setVisibility(View.GONE);
            textView_expert_recentRed.setText("最高" + bean.getExpert().getMax_red_num() + "连红");
        } else {
            textView_expert_recentRed.setVisibility(View.VISIBLE);
            // A non-null recent-red value must be a Double, because of the cast. It is truncated
            // for display, so 5.0 shows "5连红".
            textView_expert_recentRed.setText(((Double) bean.getExpert().getRecent_red()).intValue() + "连红");
        }

        // The hit label is only ever made visible here. An empty record leaves it as it already
        // was.
        if (!TextUtils.isEmpty(bean.getExpert().getRecent_record())) {
            textView_expert_hit.setVisibility(View.VISIBLE);
            textView_expert_hit.setText(bean.getExpert().getRecent_record());
        }
        if (bean.getExpert().getIs_follow_expert() == 1) {
            textView_follow.setText(getResources().getString(R.string.followed));
            textView_follow.setBackground(getResources().getDrawable(R.drawable.bg_follow_checked));
        } else {
            textView_follow.setText(getResources().getString(R.string.follow));
            textView_follow.setBackground(getResources().getDrawable(R.drawable.bg_follow));
        }

        // 发布时间
        String releasTime = bean.getResource().getRelease_time_friendly();
        // Only strings containing "-" are trimmed. A 19-character "yyyy-MM-dd HH:mm:ss" value
        // keeps characters 5 to 15 ("MM-dd HH:mm"). A 14-character value keeps its first 11
        // characters. Other lengths pass through unchanged.
        if (releasTime.contains("-")) {
            if (releasTime.length() == 19) {
                releasTime = releasTime.substring(5, 16);
            } else if (releasTime.length() == 14) {
                releasTime = releasTime.substring(0, 11);
            }
        }
        textView_resourceDetails_releaseTime.setText(releasTime + getResources().getString(R.string.release));

        // 比赛信息
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1 && (bean.getResource().getDetail() != null && bean.getResource().getDetail().get(0).getSchedule() != null) && bean.getResource().getDetail().get(0).getSchedule().size() > 0) {
            // Reached only when the display config is 1 and the first detail has schedules.
            // Otherwise scheduleList keeps its old contents, which are empty on the first bind.
            scheduleList.clear();
            scheduleList.addAll(bean.getResource().getDetail().get(0).getSchedule());
            adapter.setMatchData(bean.getMatch_info(), bean.getIs_buy());
            adapter.notifyDataSetChanged();
            recyclerView_resourceDetails_match.setVisibility(View.VISIBLE);
        } else {
            recyclerView_resourceDetails_match.setVisibility(View.GONE);
        }

        // A free resource always shows its content, whatever its purchase state.
        if (bean.getResource().getIs_free() == 1) {
            // 免费推荐
            textView_resourceDetails_look.setText(bean.getResource().getView_num() + getResources().getString(R.string.sold_num));
            relativeLayout_resourceDetails_recommendShow.setVisibility(View.VISIBLE);
            relativeLayout_resourceDetails_recommendUnShow.setVisibility(View.GONE);

            // Every branch that reveals content reads the first detail entry's new_content list.
            showRecommendContent(bean.getResource().getDetail().get(0).getNew_content());
            if (bean.getResource().getBet_status() == 0) {
                loadBetRecommendState();
            } else {
                loadFreeRecommendDetails();
            }
        } else {
            // The viewer line is hidden at 0 views, and the more-viewers hint appears only above
            // 10.
            if (bean.getResource().getSold_num() == 0) {
                textView_resourceDetails_view_num.setVisibility(View.GONE);
            } else {
                textView_resourceDetails_view_num.setVisibility(View.VISIBLE);
                textView_resourceDetails_view_num.setText("- " + bean.getResource().getSold_num() + "人查看 -");
            }

            if (bean.getResource().getSold_num() > 10) {
                textView_resourceDetails_view_num_more.setVisibility(View.VISIBLE);
            } else {
                textView_resourceDetails_view_num_more.setVisibility(View.GONE);
            }

            // 付费推荐
            if (bean.getIs_buy() == 1) {
                // Bought resources show the content and hide both the locked panel and the focus
                // tip.
                relativeLayout_resource_details_payFocusMatch_tip.setVisibility(View.GONE);
                relativeLayout_resourceDetails_recommendShow.setVisibility(View.VISIBLE);
                relativeLayout_resourceDetails_recommendUnShow.setVisibility(View.GONE);

                showRecommendContent(bean.getResource().getDetail().get(0).getNew_content());

                // Bet status 0 loads the expert's other resources and the other experts. Any other
                // status loads the recent-red and high-profit expert lists.
                if (bean.getResource().getBet_status() == 0) {
                    loadBetRecommendState();
                } else {
                    loadFreeRecommendDetails();
                }
            } else {
                // Unbought and unsettled: the locked panel is shown and the match state decides
                // which status group appears.
                if (bean.getResource().getBet_status() == 0) {//未结算
                    relativeLayout_resourceDetails_recommendUnShow.setVisibility(View.VISIBLE);


                    // Only the first schedule drives the status groups. With an empty list none of
                    // the three groups is changed.
                    if (scheduleList.size() > 0) {
                        ResourceDetailsResultBean.Schedule schedule = scheduleList.get(0);
                        // Match type 1 uses the football result codes. Any other type is treated
                        // as basketball.
                        if (schedule.getMatch_type() == 1) {//足球
                            switch (schedule.getResult()) {
                                case 0:
                                case 17:
                                    // The same result codes that updatePayVisibility treats as
                                    // buyable start the countdown.
                                    llyCountdown.setVisibility(View.VISIBLE);
                                    startCountdown();
                                    break;
                                case 5:
                                case 6:
                                case 4:
                                case 10:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                    // These codes show the match-complete group and hide the other
                                    // two groups.
                                    llyCountdown.setVisibility(View.GONE);
                                    llyStartMatch.setVisibility(View.GONE);
                                    llyMatchComplete.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    // Other codes show the started group. The complete group is
                                    // not reset here.
                                    llyCountdown.setVisibility(View.GONE);
                                    llyStartMatch.setVisibility(View.VISIBLE);
                                    break;
                            }
                        } else {// 篮球
                            // Basketball counts down only on result 0. Codes 9 to 16 show the
                            // complete group.
                            switch (schedule.getResult()) {
                                case 0:
                                    llyCountdown.setVisibility(View.VISIBLE);
                                    startCountdown();
                                    break;
                                case 9:
                                case 10:
                                case 16:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                    llyCountdown.setVisibility(View.GONE);
                                    llyStartMatch.setVisibility(View.GONE);
                                    llyMatchComplete.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    llyCountdown.setVisibility(View.GONE);
                                    llyStartMatch.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }

                    // Resource type 2 takes precedence over the first-order offer. When neither
                    // applies, the promo line is hidden but any open tip popup stays visible.
                    if (bean.getResource().getResource_type() == 2) {
                        //不中退方案
                        showTipPopup("不中退");
                        tvBuZhongTui.setVisibility(View.VISIBLE);
                        // The highlighted spans are fixed character ranges of the string resource,
                        // so the string must be at least 31 characters long or setSpan throws. The
                        // spans only recolor the text, because their onClick handlers are empty.
                        SpannableString ss = new SpannableString(getResources().getString(R.string.resource_tips_buzhongtui));
                        ClickableSpan clickableSpan1 = new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(Color.parseColor("#FFD60A"));
                                ds.setUnderlineText(false); //去除超链接的下划线
                            }

                            @Override
                            public void onClick(View widget) {
                            }
                        };
                        // Covers characters 6 to 8 (the end index 9 is exclusive).
                        ss.setSpan(clickableSpan1, 6, 9, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                        ClickableSpan clickableSpan2 = new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(Color.parseColor("#FFD60A"));
                                ds.setUnderlineText(false); //去除超链接的下划线
                            }

                            @Override
                            public void onClick(View widget) {
                            }
                        };
                        ss.setSpan(clickableSpan2, 24, 31, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvBuZhongTui.setText(ss);
                    } else if (bean.getResource().is_first_order == 0) {
                        //首单
                        showTipPopup("首单买一送一");
                        tvBuZhongTui.setVisibility(View.VISIBLE);
                        // The first-order text highlights characters 6 to 11, so that string
                        // resource must be at least 12 characters long.
                        SpannableString ss = new SpannableString(getResources().getString(R.string.resource_tips_shoudan));
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(Color.parseColor("#FFD60A"));
                                ds.setUnderlineText(false); //去除超链接的下划线
                            }

                            @Override
                            public void onClick(View widget) {
                            }
                        };
                        ss.setSpan(clickableSpan, 6, 12, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvBuZhongTui.setText(ss);
                    } else {
                        tvBuZhongTui.setVisibility(View.GONE);
                    }

                    // The content stays hidden, and the focus tip appears only when the show flag
                    // allows it.
                    relativeLayout_resourceDetails_recommendShow.setVisibility(View.GONE);
                    showPayFocusTip();
                } else {// 已结算
                    // Once settled, the content is revealed without purchase, and the bet-status-0
                    // loaders run regardless of the settled status.
                    showRecommendContent(bean.getResource().getDetail().get(0).getNew_content());
                    loadBetRecommendState();

                    relativeLayout_resource_details_payFocusMatch_tip.setVisibility(View.GONE);
                    relativeLayout_resourceDetails_recommendUnShow.setVisibility(View.GONE);
                    relativeLayout_resourceDetails_recommendShow.setVisibility(View.VISIBLE);
                }
            }
        }

        // These two steps run last because updatePayVisibility reads the scheduleList filled above
        // and may dismiss the tip popup shown above.
        updateResultIcon(bean);

        updatePayVisibility(bean);
    }


    /**
     * 显示支付查看提示
     */
    private void showPayFocusTip() {
        // With the show flag off the tip is never shown, so its switch cannot affect a purchase
        // that returns through the unbought path.
        if (UserManager.getInstence().getTabListConfig().getShow() == 1) {
            relativeLayout_resource_details_payFocusMatch_tip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 在支付按钮上方弹出提示
     */
    private void showTipPopup(String content) {
        // The popup is built once and reused, so later calls only replace its text.
        if (tipPopupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.popup_shoudan, null, false);
            tipPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int[] location = new int[2];
            textView_resourceDetails_toPay.getLocationOnScreen(location);
        }
        ((TextView) tipPopupWindow.getContentView().findViewById(R.id.tvContent)).setText(content);
        // Dropped from the anchor, shifted left by half the anchor's width and up by 150 px.
        tipPopupWindow.showAsDropDown(textView_resourceDetails_toPay, -(textView_resourceDetails_toPay.getWidth() / 2), -150);
    }

    /**
     * 拼凑显示推荐内容
     */
    private void showRecommendContent(List<ResourceDetailsResultBean.New_content> result) {
        // Entries are joined in order. A blank line is added after an entry only when it has
        // non-empty text, its H flag is set, and it is not the last entry. For example, A (H set),
        // B (H unset) and C give "A\n\nBC".
        StringBuffer sb = new StringBuffer();
        ResourceDetailsResultBean.New_content new_content;
        for (int i = 0; i < result.size(); i++) {
            new_content = result.get(i);
            sb.append(new_content.getText());
            if (i < result.size() - 1) {
                if (!TextUtils.isEmpty(new_content.getText()) && new_content.getH()) {
                    sb.append("\n\n");
                }
            }
        }

        String content = sb.toString();
        // When UserManager.isDisplay is false, the text is passed through
        // TextFilter.removeHandicapTerms before display.
        if (!UserManager.getInstence().isDisplay()) {
            content = TextFilter.removeHandicapTerms(sb.toString());
        }

        textView_resourceDetails_recommendContent.setText(content);
    }

    /**
     * 报告
     */
    @OnClick(R.id.linearLayout_resourceDetails_lookNumber)
    public void report() {
        // The title is taken from the title view, so it is empty when tapped before the details
        // load.
        Bundle bundle = new Bundle();
        bundle.putInt("resource_id", resource_id);
        bundle.putString("resource_title", textView_resourceDetails_title.getText().toString().trim());
        ActivityNavigator.open(this, ResourceFeedbackActivity.class, bundle, true);
    }

    /**
     * 专家
     */
    @OnClick(R.id.linearLayout_other_expert)
    public void toExpert() {
        // Ignored until the details have loaded.
        if (resourceDetailsResult == null) return;
        ExpertDetailsActivity2.start(this, resourceDetailsResult.getExpert().getExpert_id(), 0);
    }


    /**
     * 比赛
     */
    @OnClick(R.id.recyclerView_resourceDetails_match)
    public void toMatch() {
        // Only the first schedule is opened. The type mapping is the same as in the match list's
        // "more" button.
        if (scheduleList == null || scheduleList.size() <= 0) {
            return;
        }
        int type = scheduleList.get(0).getMatch_type();
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("match_num", scheduleList.get(0).getMatch_num());
            ActivityNavigator.open(this, FootballDetailActivity.class, bundle, false);
        } else if (type == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("match_num", scheduleList.get(0).getMatch_num());
            ActivityNavigator.open(this, BasketballDetailActivity.class, bundle, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8193 is handled, and it assumes resourceDetailsResult is loaded.
        switch (resultCode) {
            case 8193:
                // With the switch on, every scheduled match is focused. Each schedule time is
                // formatted to minutes by DateUtils.formatDateMinute.
                if (switch_resource_details_payFocusMatch_tip.isChecked()) {
                    if (scheduleList != null && scheduleList.size() > 0) {
                        for (int i = 0; i < scheduleList.size(); i++) {
                            presenter.focusMatch(scheduleList.get(i).getMatch_type(), scheduleList.get(i).getMatch_num(), DateUtils.formatDateMinute(scheduleList.get(i).getSchedule_time()));
                        }
                    }

                }

                // After a purchase, an expert who is not yet followed is followed automatically
                // through the same toggle used by the follow button.
                if (resourceDetailsResult.getExpert().getIs_follow_expert() == 0) {
                    presenter.toggleFollowExpert(resourceDetailsResult.getExpert().getExpert_id());
                }
                // The buyer avatars are reloaded so that the purchase shows up in the avatar row.
                requestCollectStatus();

                data.getIntExtra("isFirstBuy", 0);
                data.getIntExtra("resource_type", 0);
                break;

        }
    }

    @Override
    public void showRecentRedExperts(RecentRedExpertResultBean.RecentRedExpertResult response) {
        DebugLog.logInfo("sendRecordRedExpertList=" + (response.getData() != null ? response.getData().size() : 0));

        // Keeps at most the first five entries (indices 0 to 4) and tags each with expert_type 0.
        // The list is cleared even when the answer is empty.
        recentRedExpertList.clear();
        if (response.getData() != null && response.getData().size() > 0) {
            for (int i = 0; i < response.getData().size(); i++) {
                if (i <= 4) {
                    response.getData().get(i).setExpert_type(0);
                    recentRedExpertList.add(response.getData().get(i));
                }
            }

            // Replaces the display list only when there is data, and does so whichever tab is
            // currently selected.
            m_sendRecordRedExperList.clear();
            m_sendRecordRedExperList.addAll(recentRedExpertList);
            m_sendRecordRedExpertAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showHighProfitExperts(HighProfitExpertResultBean.HighProfitExpertResult response) {
        DebugLog.logInfo("sendHighProfitExpertList=" + (response.getData() != null ? response.getData().size() : 0));

        // Keeps at most the first five entries, tagged with expert_type 1. They are cached only,
        // and are copied to the display list when the high-profit tab is tapped.
        highProfitExpertList.clear();
        if (response.getData() != null && response.getData().size() > 0) {
            for (int i = 0; i < response.getData().size(); i++) {
                if (i <= 4) {
                    response.getData().get(i).setExpert_type(1);
                    highProfitExpertList.add(response.getData().get(i));
                }
            }
        }
    }

    private void initShowFollowView() {
        // The display config decides whether the expert identity row and the follow button are
        // shown.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            linearLayout_hide_type_match_expert_identity.setVisibility(View.VISIBLE);
            textView_follow.setVisibility(View.VISIBLE);
        } else {
            linearLayout_hide_type_match_expert_identity.setVisibility(View.GONE);
            textView_follow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no tick or onFinish reload runs after destroy, and closes any open
        // tip window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (tipPopupWindow != null) {
            tipPopupWindow.dismiss();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent closes this instance and opens the activity again with that intent, so the
        // new resource goes through a fresh initData and load.
        finish();
        ActivityNavigator.openWithIntent(this, ResourceDetailsActivity.class, intent, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a "Content" analytics event each time the page resumes.
        Analytics.trackEvent(this, "Content", null);
    }

}
