/*
 * Request body for one-key sign-in: bundle_id is a public field set directly, while target, token,
 * device and device_token are private, written only through setters and never read back.
 */
package com.callatra.qiudashitiyu.bean;

/**
 * One-key sign-in request: the carrier token and the device.
 */
public class OneKeyLoginRequestBean {

    public String bundle_id;
    private String target;
    private String token;
    private String device;
    private String device_token;

    public void setTarget(String target) {
        this.target = target;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }
}
