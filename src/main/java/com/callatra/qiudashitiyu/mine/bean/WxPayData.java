package com.callatra.qiudashitiyu.mine.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay request the server signs for a recharge order, with the order number to poll.
 */
public class WxPayData {
    public String order_num;
    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    public String timestamp;
    public String sign;
}
