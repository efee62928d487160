/*
 * Callbacks that OrderPresenter drives on the order page. They cover recharge configurations, the
 * match check before paying, the created and checked order, Alipay or WeChat Pay started with the
 * server's payment info, and the paid result.
 */
package contract;

import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.recommend.bean.BuyConfigResultBean;

import java.util.List;

import base.BaseView;

/**
 * What OrderPresenter hands to the order page.
 */
public interface OrderView extends BaseView {

    void hideLoading();

    void showRechargeConfigs(List<BuyConfigResultBean.BuyConfig> configs);

    void checkMatchAndPay(NewMatch data);

    void onOrderCreated(String response);

    void onCheckOrderResult(String response);

    void startAliPay(String payInfo);

    void startWechatPay(String info);

    void onPaySuccess(int isFirstPay, int resourceType);
}
