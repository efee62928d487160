package com.callatra.qiudashitiyu.bean;

/**
 * Sign-in with a phone number and the SMS code sent to it.
 */
public class RequestLoginBean {

    public String mobile;
    public String code;
    public String device;
    public String device_token;
}
