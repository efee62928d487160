package com.callatra.qiudashitiyu.bean;

/**
 * WeChat sign-in request.
 */
public class WxLoginRequestBean {

    public String weChatId;
}
