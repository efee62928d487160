/*
 * Confirms a paid resource order and pays it from the user's in-app balance, topping up through
 * WeChat or Alipay when the balance is short. initData reads the extras. initViews computes the
 * total and, if the balance is below it, shows the shortfall panel and loads recharge tiers. The
 * pay button checks the match through the presenter, whose answer reaches checkMatchAndPay and
 * then submitPayment. Once an order id is known, startOrderPolling drives what-2 messages that
 * query the order each second, and onCheckOrderResult ends them through finishPayment. onDestroy
 * sets handler to null, which other paths check first.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.mine.activity.WebViewActivity;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;
import com.callatra.qiudashitiyu.mine.bean.WxPayData;
import com.callatra.qiudashitiyu.recommend.bean.BuyConfigResultBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import app.common.UniformSpacingDecoration;

import app.common2.ActivityNavigator;
import app.common2.ColorUtils;
import app.common2.DebugLog;
import app.common2.ToastUtils;

import app.recommend.adapter.RechargeConfigAdapter;

import presenter.OrderPresenter;

import contract.OrderView;

import analytics.Analytics;

import pay.PayResult;

import base.EventMessage;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity<OrderPresenter> implements OrderView {

    @BindView(R.id.textView_order_resource)
    public TextView textView_order_resource;

    @BindView(R.id.textView_order_price)
    public TextView textView_order_price;

    @BindView(R.id.textView_account_balance)
    public TextView textView_account_balance;

    @BindView(R.id.textView_total_price)
    public TextView textView_total_price;

    @BindView(R.id.textView_order_discount)
    public TextView textView_order_discount;

    @BindView(R.id.textView_order_agreement)
    public TextView textView_order_agreement;

    @BindView(R.id.textView_pay_explain)
    public TextView textView_pay_explain;

    @BindView(R.id.checkbox_order_agreement)
    public CheckBox checkbox_order_agreement;

    @BindView(R.id.radioButton_pay_wechat)
    public RadioButton radioButton_pay_wechat;   //微信支付选择

    @BindView(R.id.radioButton_pay_ali)
    public RadioButton radioButton_pay_ali;

    @BindView(R.id.linearLayout_balance_insufficient)
    public LinearLayout linearLayout_balance_insufficient;   //余额不足提示

    @BindView(R.id.textView_insufficient_balance)
    public TextView textView_insufficient_balance;

    @BindView(R.id.recyclerView_recharge)
    public RecyclerView recyclerView_recharge;   //充值列表

    private RechargeConfigAdapter rechargeAdapter;

    /**
     * Recharge tiers shown in the grid. submitPayment reads the chosen tier from this list by the
     * adapter's selected position, and showRechargeConfigs only replaces the contents with a
     * non-empty answer.
     */
    private List<BuyConfigResultBean.BuyConfig> buyConfigs = new ArrayList<>();

    private String resourceTitle;

    private int resourceId;

    private int price;

    // 支付订单号
    private String outTradeNo = null;

    // 确认支付的次数
    private int checkCount = 0;

    /**
     * Optional discount from the resource_discount extra. initViews passes its getDiscount()
     * string through Integer.valueOf, so the string must be a whole number or that call throws
     * NumberFormatException.
     */
    private CouponBean.CouponBeanResult coupon;

    private int livingRoomId;

    /**
     * Defaults to -1 when the extra is absent; a value of 11 makes startOrderPolling post event
     * 10035 with resourceId.
     */
    private int orderType = -1;

    private String matchNum;

    /**
     * Defaults to -1 when absent, and is passed with matchNum to queryMatch when the pay button is
     * pressed.
     */
    private int matchType = -1;

    /**
     * Handles two message kinds: what 1 carries the Alipay result map from the pay thread, and
     * what 2 is one polling tick carrying the order id. It is built with the no-argument
     * constructor on the thread that creates the activity, so results sent from the pay thread are
     * processed on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        // Any exception here, including a failed cast of msg.obj, is only printed,
                        // so the user sees no toast for it.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.parse();

                        String resultStatus = payResult.getResultStatus();
                        DebugLog.logInfo("aliresult=" + payResult.toString());
                        DebugLog.logInfo("result=" + resultStatus);
                        // 判断resultStatus 为9000则代表支付成功
                        switch (resultStatus) {
                            // Only this status starts polling; the other statuses end with a
                            // toast. If startAliPay could not read out_trade_no, outTradeNo keeps
                            // its earlier value, possibly null, and polling carries that value.
                            case "9000":
                                DebugLog.logInfo("switch success");
                                startOrderPolling(outTradeNo);
                                break;
                            case "8000":
                                ToastUtils.showToastWithContext(BaseApplication.getInstance(), "支付结果确认中,请耐心等待");
                                break;
                            case "6001":
                                ToastUtils.showToastWithContext(BaseApplication.getInstance(), "支付取消");
                                break;
                            default:
                                ToastUtils.showToastWithContext(BaseApplication.getInstance(), "支付失败");
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // Each tick sends one status query and schedules the next one a second later.
                    // checkCount only rises in onCheckOrderResult, so ticks continue until three
                    // unpaid answers have arrived or finishPayment removes the pending what-2
                    // messages.
                    if (checkCount < 3) {
                        String order = (String) msg.obj;
                        // 1秒后再次查询订单是否支付完成
                        presenter.queryOrderStatus(order);
                        Message query = new Message();
                        query.what = 2;
                        query.obj = order;
                        handler.sendMessageDelayed(query, 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void startOrderPolling(String orderId) {
        // 如果页面已关闭，就不再执行轮询
        if (handler == null) {
            return;
        }
        // The first tick is sent without delay; every later tick is scheduled by the handler
        // itself one second apart.
        Message query = new Message();
        query.what = 2;
        query.obj = orderId;
        handler.sendMessage(query);
        // 订单类型为11时发送刷新事件
        if (orderType == 11) {
            // This event is posted when polling starts, before any status answer has confirmed
            // payment.
            EventBus.getDefault().post(new EventMessage<>(10035, resourceId));
        }
    }

    /**
     * 提交支付
     */
    private void submitPayment() {
        // initListeners checks the box by default, so this only stops users who have unticked it.
        if (!checkbox_order_agreement.isChecked()) {
            ToastUtils.showCenterToast(this, "请先阅读并同意《星河金豆服务协议》");
            return;
        }

        // WeChat gives channel 3 and payType 1. Every other case gives channel 6 and payType 2,
        // whether or not the Alipay button is checked.
        int channel = 0;
        int payType = 0; //充值方式：1：微信，2：支付宝

        if (radioButton_pay_wechat.isChecked()) {
            // If ColorUtils.isWxInstalled returns false, the method shows a toast and returns
            // before any order request is made.
            if (ColorUtils.isWxInstalled(this)) {
                channel = 3;
                payType = 1;
            } else {
                ToastUtils.showCenterToast(this, getResources().getString(R.string.no_wx));
                return;
            }
        } else {
            channel = 6;
            payType = 2;
        }

        int configId = 0; //充值档位
        //-1，表示没有选中充值档位
        if (rechargeAdapter.getSelectedRechargePosition() == -1) {
            //取最后一个 enable 为 1 的档位
            for (int i = 0; i < buyConfigs.size(); i++) {
                // The loop does not stop at a match, so the last enabled tier wins: enable values
                // 1, 0, 1 with ids 5, 6, 7 give configId 7. With no enabled tier or an empty list,
                // configId stays 0.
                if (buyConfigs.get(i).getEnable() == 1) {
                    configId = buyConfigs.get(i).getId();
                }
            }
        } else {
            // The selected position indexes buyConfigs directly, so it must lie inside the list.
            configId = buyConfigs.get(rechargeAdapter.getSelectedRechargePosition()).getId();
        }

        int couponId = 0; //折扣券id
        if (coupon != null) {
            // couponId stays 0 when there is no coupon.
            couponId = coupon.getId();
        }
        Analytics.trackEvent(this, "__submit_payment", null);
        // 判断金豆余额是否不足
        if (linearLayout_balance_insufficient.getVisibility() == View.VISIBLE) {
            // The shortfall panel's visibility, set only in initViews, picks the path. A recharge
            // order needs a non-zero tier, while a plain order is sent even with configId 0.
            if (configId == 0) {
                ToastUtils.showCenterToast(this, "请选择充值项");
                return;
            }
            presenter.createRechargeOrder(payType, channel, configId, resourceId, couponId, orderType);
        } else {
            presenter.createOrder(channel, configId, resourceId, couponId, orderType);
        }

        // A missing living_room_id extra reads as 0 and skips tracking. Otherwise tracking is sent
        // right after the order request, without waiting for its result.
        if (livingRoomId != 0) {
            presenter.trackLivingRoom(livingRoomId, 7);
        }
    }


    /**
     * Pending what-2 messages are removed to end polling before the presenter is told the outcome;
     * the null check covers calls made after onDestroy.
     */
    private void finishPayment(int isFirstBuy, int resourceType) {
        if (handler != null) {
            handler.removeMessages(2);
        }
        presenter.notifyPaymentResult(isFirstBuy, resourceType);
    }

    @Override
    protected void initViews() {
        if (coupon != null) {
            int count;
            // The total is price minus discount, floored at 0: price 100 with discount "30" shows
            // 70, and with "120" shows 0. The balance check below uses the unfloored difference,
            // so in the second case it compares the balance with -20.
            if (price - Integer.valueOf(coupon.getDiscount()) >= 0) {
                count = price - Integer.valueOf(coupon.getDiscount());
            } else {
                count = 0;
            }
            textView_total_price.setText(count + getResources().getString(R.string.liaodou));
            textView_order_discount.setText("-" + coupon.getDiscount() + getResources().getString(R.string.liaodou));
            if (UserManager.getInstence().getUserInfo().getVc_balance() < price - Integer.valueOf(coupon.getDiscount())) {
                //需要显示的充值档位
                presenter.fetchRechargeConfigs(price - Integer.valueOf(coupon.getDiscount()));
                // The panel made visible here later decides, in submitPayment, between a recharge
                // order and a plain order.
                linearLayout_balance_insufficient.setVisibility(View.VISIBLE);
            }
        } else {
            textView_total_price.setText(price + getResources().getString(R.string.liaodou));
            textView_order_discount.setText("0" + getResources().getString(R.string.liaodou));
            // Without a coupon, the full price is the amount the balance must cover.
            if (UserManager.getInstence().getUserInfo().getVc_balance() < price) {
                linearLayout_balance_insufficient.setVisibility(View.VISIBLE);
                //需要显示的充值档位
                presenter.fetchRechargeConfigs(price);
            }
        }

        textView_order_resource.setText(resourceTitle);
        textView_order_price.setText(price + getResources().getString(R.string.liaodou));
        textView_account_balance.setText(UserManager.getInstence().getUserInfo().getVc_balance() + getResources().getString(R.string.liaodou));

    }

    @Override
    protected void initData() {
        mainTitle.setText(getResources().getString(R.string.confirm_order));
        Bundle bundle = getIntent().getExtras();
        // Missing int extras read as 0 and missing strings as null, except orderType and
        // matchType, which default to -1.
        resourceId = bundle.getInt("resource_id");
        resourceTitle = bundle.getString("resource_title");
        // The cast requires the extra to be a CouponBean.CouponBeanResult. An absent extra leaves
        // coupon null, which initViews and submitPayment treat as no discount.
        coupon = (CouponBean.CouponBeanResult) bundle.getSerializable("resource_discount");
        price = bundle.getInt("resource_price");
        livingRoomId = bundle.getInt("living_room_id");
        orderType = bundle.getInt("orderType", -1);
        matchNum = bundle.getString("matchNum");
        matchType = bundle.getInt("matchType", -1);
    }

    @Override
    protected void initListeners() {
        Analytics.trackEvent(this, "Recharge", null);
        // Each listener unchecks the other button when its own becomes checked. Setting itself
        // checked again changes nothing, and the other button's listener then fires with false and
        // does nothing.
        radioButton_pay_wechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radioButton_pay_wechat.setChecked(true);
                    radioButton_pay_ali.setChecked(false);
                }
            }
        });

        radioButton_pay_ali.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radioButton_pay_wechat.setChecked(false);
                    radioButton_pay_ali.setChecked(true);
                }
            }
        });


        String textTemp = getString(R.string.pay_explain);
        // The span offsets below are fixed character indexes into textTemp, so they must still
        // fall inside it after this optional removal; setSpan rejects an end past the text length.
        if (!UserManager.getInstence().isDisplay()) {
            textTemp = textTemp.replace("客服微信：SupportDesk", "");
        }

        SpannableString spannableString = new SpannableString(textTemp);
        // Both spans on the explanation text only recolor their range and log the click.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                DebugLog.logWarning("click2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(OrderActivity.this, R.color.color_ed3030));
                ds.setUnderlineText(false);
            }
        };

        spannableString.setSpan(clickableSpan, 12, 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                DebugLog.logWarning("click2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(OrderActivity.this, R.color.color_ed3030));
                ds.setUnderlineText(false);
            }
        };

        spannableString.setSpan(clickableSpan2, 49, 61, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        textView_pay_explain.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        textView_pay_explain.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString spannableString1 = new SpannableString(getResources().getString(R.string.buy_agreement));
        // Characters 0 to 6 toggle the checkbox, so tapping that part of the label works like
        // tapping the box. Characters 7 to 18 open WebViewActivity with type 3.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (checkbox_order_agreement.isChecked()) {
                    checkbox_order_agreement.setChecked(false);
                } else {
                    checkbox_order_agreement.setChecked(true);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString1.setSpan(clickableSpan1, 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                ActivityNavigator.startActivity(OrderActivity.this, WebViewActivity.class, bundle, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(OrderActivity.this, R.color.color_666666));
                ds.setUnderlineText(false);
            }
        };
        spannableString1.setSpan(clickableSpan3, 7, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        textView_order_agreement.setText(spannableString1);
        textView_order_agreement.setMovementMethod(LinkMovementMethod.getInstance());

        checkbox_order_agreement.setChecked(true);

        // Recharge tiers are laid out three per row with even spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        UniformSpacingDecoration decoration = new UniformSpacingDecoration((int) getResources().getDimension(R.dimen.dp_7));
        recyclerView_recharge.addItemDecoration(decoration);

        recyclerView_recharge.setLayoutManager(layoutManager);
        rechargeAdapter = new RechargeConfigAdapter(R.layout.item_recyclerview_recharge, buyConfigs);
        recyclerView_recharge.setAdapter(rechargeAdapter);
        // A tap only records the position in the adapter, and submitPayment reads it back later.
        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DebugLog.logInfo("onItemClick=" + position);
                rechargeAdapter.setSelectedRechargePosition(position);
            }
        });
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        // Type 10007 starts polling on the stored outTradeNo. startWechatPay sends its request
        // without polling, so within this class this event is the only place that starts polling
        // for that path.
        if (10007 == event.getType()) {
            startOrderPolling(outTradeNo);
        }
    }

    /**
     * Returns result code 8193 with the first-buy flag and the resource type, posts event 10001,
     * and closes the screen.
     */
    @Override
    public void onPaySuccess(int isFirstPay, int resourceType) {
        Intent intent = new Intent();
        intent.putExtra("isFirstBuy", isFirstPay);
        intent.putExtra("resource_type", resourceType);
        setResult(8193, intent);
        EventBus.getDefault().post(new EventMessage<>(10001, null));
        finish();
    }

    /**
     * Expects JSON with a code and, when the code is 200, data.status, where status 1 means paid.
     * A non-200 code, any other status, or unparsable JSON each counts as one miss. Misses 1, 2
     * and 3 give checkCount 1, 2 and 3, and the third calls finishPayment(0, 0); later answers
     * push checkCount past 3 without calling it again.
     */
    @Override
    public void onCheckOrderResult(String response) {
        DebugLog.logInfo("TEXT==checkOrder==removeMessages2==" + response);
        try {
            JSONObject object = new JSONObject(response);
            int code = object.getInt("code");
            if (code == 200) {
                JSONObject data = object.getJSONObject("data");
                int status = data.getInt("status");
                if (status == 1) {
                    Analytics.trackEvent(this, "__finish_payment", null);
                    ToastUtils.showToastWithContext(BaseApplication.getInstance(), "支付成功");
                    // A paid answer that lacks is_first or resource_type throws here, and the
                    // catch block counts it as a miss.
                    finishPayment(data.getInt("is_first"), data.getInt("resource_type"));
                } else {
                    checkCount++;
                    if (checkCount == 3) {
                        finishPayment(0, 0);
                    }
                }
            } else {
                checkCount++;
                if (checkCount == 3) {
                    finishPayment(0, 0);
                }
            }
        } catch (JSONException e) {
            // A malformed response uses up one attempt like any other unpaid answer.
            e.printStackTrace();
            checkCount++;
            if (checkCount == 3) {
                finishPayment(0, 0);
            }
        }
    }

    /**
     * Reads out_trade_no from the biz_content parameter before paying, so the handler can poll
     * that order once Alipay reports success.
     */
    @Override
    public void startAliPay(final String payInfo) {
        //解析支付宝外部订单号
        String[] split = payInfo.split("&");
        for (String s : split) {
            if (s.startsWith("biz_content")) {
                try {
                    // substring(12) drops the 12 characters of "biz_content=", leaving the
                    // URL-encoded JSON. On a decode or parse error, outTradeNo keeps its previous
                    // value.
                    String content = s.substring(12);
                    content = URLDecoder.decode(content, "UTF-8");
                    JSONObject json = new JSONObject(content);
                    outTradeNo = json.getString("out_trade_no"); //外部订单号
                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // payV2 is a blocking call, so it runs on a new thread and hands its result back as a
        // what-1 message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if (handler == null) {
                    return;
                }
                PayTask alipay = new PayTask(OrderActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Copying the field into a local first means that a handler set to null by
                // onDestroy between the check and the send is never dereferenced.
                Handler currentHandler = handler;
                if (currentHandler != null) {
                    currentHandler.sendMessage(msg);
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8195 with pay_result true closes this screen, passing 8193 on; any
        // other result is ignored.
        if (resultCode == 8195) {
            if (data != null) {
                boolean isPaySuccess = data.getBooleanExtra("pay_result", false);
                if (isPaySuccess) {
                    setResult(8193);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the messages stops polling and drops any pending Alipay result. The null field
        // then makes startOrderPolling, finishPayment and the pay thread do nothing.
        if (null != handler) {
            // 清除所有消息
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    @Override
    public void startWechatPay(String info) {
        // Parses the server's WeChat payment data with Gson and sends it as a PayReq, saving
        // outTradeNo for later polling. If the JSON parses to null, nothing is sent and outTradeNo
        // is left unchanged.
        WxPayData wxPayData = GsonUtils.fromJson(info, WxPayData.class);
        PayReq request = new PayReq();
        if (wxPayData != null) {
            outTradeNo = wxPayData.order_num;
            request.appId = wxPayData.appid;
            request.partnerId = wxPayData.partnerid;
            request.prepayId = wxPayData.prepayid;
            request.packageValue = wxPayData.packageX;
            request.nonceStr = wxPayData.noncestr;
            request.timeStamp = wxPayData.timestamp;
            request.sign = wxPayData.sign;

            BaseApplication.wxApi.sendReq(request);
        }
    }

    /**
     * These click handlers repeat what the checked-change listeners do, keeping just one payment
     * method checked.
     */
    @OnClick(R.id.radioButton_pay_ali)
    public void selectAliPay() {
        radioButton_pay_wechat.setChecked(false);
        radioButton_pay_ali.setChecked(true);
    }

    @OnClick(R.id.radioButton_pay_wechat)
    public void selectWechatPay() {
        radioButton_pay_wechat.setChecked(true);
        radioButton_pay_ali.setChecked(false);
    }

    @OnClick(R.id.button_topay)
    public void toPay() {
        // An empty or null matchNum closes the screen. Otherwise the presenter looks up the match
        // and answers through checkMatchAndPay.
        if (!StringUtils.isEmpty(matchNum)) {
            presenter.queryMatch(matchType, matchNum);
        } else {
            ToastUtils.showCenterToast(this, "参数错误，请重新提交");
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void showRechargeConfigs(List<BuyConfigResultBean.BuyConfig> configs) {
        // A null or empty answer keeps the current tiers instead of clearing them.
        if (configs != null && configs.size() > 0) {
            buyConfigs.clear();
            buyConfigs.addAll(configs);
            rechargeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onOrderCreated(String response) {
        // The whole response string is used as the order id to poll.
        startOrderPolling(response);
    }

    @Override
    public void checkMatchAndPay(NewMatch data) {
        // schedule_time is in seconds; multiplying by 1000L gives a long millisecond value that
        // compares with currentTimeMillis without int overflow.
        if (data.getSchedule_time() * 1000L < System.currentTimeMillis()) {
            ToastUtils.showCenterToast(this, "超过开赛时间, 无法购买");
            finish();
        } else {
            // && binds tighter than ||, so type 1 is allowed with result 0 or 17 and type 2 only
            // with result 0. Type 2 with result 17, or any other type, is refused.
            if (data.getMatch_type() == 1 && (data.getResult() == 0 || data.getResult() == 17)
                    || data.getMatch_type() == 2 && data.getResult() == 0) {
                submitPayment();
            } else {
                ToastUtils.showCenterToast(this, "当前比赛状态无法提交订单");
                finish();
            }
        }
    }

}
