package com.callatra.qiudashitiyu.bean;

/**
 * Asks for an SMS code to a phone number; autograph is set when the server asked for a signature.
 */
public class SendMessageRequestBean {

    public String mobile;
    public String autograph;
}
