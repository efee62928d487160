package com.callatra.qiudashitiyu.bean;

/**
 * The signature the server hands out when it wants an SMS request repeated with it.
 */
public class AutographResultBean {

    private String autograph;

    public String getAutograph() {
        return autograph;
    }
}
