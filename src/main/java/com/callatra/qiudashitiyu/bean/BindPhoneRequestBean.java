package com.callatra.qiudashitiyu.bean;

/**
 * Binds a phone (checked by its SMS code) to the account a WeChat sign-in handed back as rowData.
 */
public class BindPhoneRequestBean {

    public String mobile;
    public String code;
    public String rowData;
}
