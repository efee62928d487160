/*
 * A write-only request: callers fill the tip id, is_new, the token, the user id and the platform
 * through setters. There are no getters, so the object only carries values outward.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * Asks for one tip's details for the signed-in user (token, user_id).
 */
public class ResourceDetailsRequestBean {
    private int resource_id;
    /**
     * An int like the ids; nothing here limits which values it takes.
     */
    private int is_new;
    private String token;
    private int user_id;
    private String platform;

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
