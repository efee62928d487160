/*
 * Drives the purchase of a tip: a match check before payment, the recharge tiers for a price, a
 * coin order or a recharge order paid through WeChat or Alipay, polling the order status, and
 * refreshing the user after payment. The order requests share their fields through orderMap, and a
 * coin order's number comes back to the view so it can call queryOrderStatus. Answers are read
 * through dataOf, and refused ones reach onAnswerRefused, which both toasts and reports them.
 * notifyPaymentResult tells the view that payment succeeded whether or not the user refresh works,
 * so the page always moves on.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.MatchTypeNumRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.recommend.bean.BuyConfigResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.Analytics;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.ToastUtils;

import contract.OrderView;

/**
 * Buys a tip: checks that its match has not started, pays with coins (or recharges first through
 * WeChat or Alipay when the balance is short), and polls the order until it is paid.
 */
public class OrderPresenter extends BasePresenter<OrderView> {

    public OrderPresenter(OrderView view) {
        super(view);
    }

    /** A refused answer's message is shown. */
    @Override
    protected void onAnswerRefused(String message, int code) {
        // The toast uses the application context rather than the view, and the view is then told
        // with the code as text, so it gets both a visible message and a callback.
        ToastUtils.showToastWithContext(BaseApplication.getInstance(), message);
        view.onRequestFailed(message, String.valueOf(code));
    }

    /**
     * 比赛状态, checked before each payment
     */
    public void queryMatch(int matchType, String matchNum) {
        MatchTypeNumRequestBean bean = new MatchTypeNumRequestBean();
        bean.match_type = matchType;
        bean.match_num = matchNum;
        addSubscription(apiService.getMatchInfo(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        NewMatch match = data == null ? null : GsonUtils.fromJson(data, NewMatch.class);
                        // Either a null answer or a parsed null match skips checkMatchAndPay, so
                        // payment never starts without a match to check.
                        if (match != null) {
                            OrderPresenter.this.view.checkMatchAndPay(match);
                        }
                    }
                });
    }

    /**
     * 充值档位 that cover the given price
     */
    public void fetchRechargeConfigs(int price) {
        Map<String, String> map = new HashMap<>();
        // The price is sent as text, and the server picks the tiers; nothing is filtered here.
        map.put("price", String.valueOf(price));
        addSubscription(apiService.getBuyConfig(map),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            List<BuyConfigResultBean.BuyConfig> configs = GsonUtils.fromJson(data, GsonUtils.getListType(BuyConfigResultBean.BuyConfig.class));
                            OrderPresenter.this.view.showRechargeConfigs(configs);
                        }
                    }
                });
    }

    /**
     * 金豆支付: the answer's order number is then polled.
     */
    public void createOrder(int channel, int configId, int resourceId, int couponId, int orderType) {
        Map<String, String> map = orderMap(channel, configId, resourceId, couponId, orderType);
        addSubscription(apiService.vcOrder(map),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data != null) {
                            try {
                                // The data must be a JSON object with order_num; otherwise the
                                // JSONException is only printed and the view never gets an order
                                // number to poll.
                                OrderPresenter.this.view.onOrderCreated(new JSONObject(data).getString("order_num"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 余额不足: recharge through WeChat (payType 1) or Alipay (payType 2) and buy the tip with it.
     */
    public void createRechargeOrder(final int payType, int channel, int configId, int resourceId, int couponId, int orderType) {
        Map<String, String> map = orderMap(channel, configId, resourceId, couponId, orderType);
        // pay_type is the only field added on top of the shared order fields.
        map.put("pay_type", String.valueOf(payType));
        addSubscription(apiService.orderInsufBce(map),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        String data = dataOf(s);
                        if (data == null) {
                            return;
                        }
                        // Any payType other than 1, not just 2, takes the Alipay branch, and the
                        // raw data string goes to the payment SDK launcher unparsed.
                        if (payType == 1) {
                            OrderPresenter.this.view.startWechatPay(data);
                        } else {
                            OrderPresenter.this.view.startAliPay(data);
                        }
                    }
                });
    }

    /**
     * All five fields are always sent as decimal text, so a coupon id of 0 is sent as 0 rather
     * than left out.
     */
    private Map<String, String> orderMap(int channel, int configId, int resourceId, int couponId, int orderType) {
        Map<String, String> map = new HashMap<>();
        map.put("channel", String.valueOf(channel));
        map.put("config_id", String.valueOf(configId));
        map.put("resource_id", String.valueOf(resourceId));
        map.put("coupon_id", String.valueOf(couponId));
        map.put("order_type", String.valueOf(orderType));
        return map;
    }

    /**
     * 查询订单是否支付; the whole answer goes to the page.
     */
    public void queryOrderStatus(String orderNum) {
        Map<String, String> map = new HashMap<>();
        map.put("order_num", orderNum);
        addSubscription(apiService.checkOrderStatus(map),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        // The raw answer goes to the view without any code check; deciding whether
                        // the order is paid, and polling again, is left to the view.
                        OrderPresenter.this.view.onCheckOrderResult(s);
                    }
                });
    }

    /**
     * The coin balance changed: the user's info is read again, then the page is told.
     */
    public void notifyPaymentResult(final int isFirstBuy, final int resourceType) {
        // Refreshes the user so the stored coin balance matches the server before the page is told
        // the payment went through.
        addSubscription(apiService.getUserInfo(),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // On a non-200 code the stored user is left as is, but the stream
                            // still completes and onPaySuccess still runs.
                            if (jsonObject.getInt("code") == 200) {
                                UserInfo userInfo = GsonUtils.fromJson(jsonObject.getString("data"), UserInfo.class);
                                UserManager.getInstence().updateUserInfo(userInfo);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Called after the base handling even when the refresh fails, so a network
                        // error does not keep the page from finishing the purchase.
                        OrderPresenter.this.view.onPaySuccess(isFirstBuy, resourceType);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // An observable delivers its item before onComplete, so on the normal path
                        // the new user info is already stored when the page is told.
                        OrderPresenter.this.view.onPaySuccess(isFirstBuy, resourceType);
                    }
                });
    }

    /**
     * 直播间统计: a purchase made from a live room (action 7).
     */
    public void trackLivingRoom(int livingRoomId, int action) {
        // The untyped map takes both values as text before they go to Analytics under the event
        // name living_room.
        Map map = new HashMap<>();
        map.put("living_room_id", String.valueOf(livingRoomId));
        map.put("action", String.valueOf(action));
        Analytics.trackEvent(BaseApplication.getInstance(), "living_room", map);
    }
}
