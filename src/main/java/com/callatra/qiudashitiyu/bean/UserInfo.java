package com.callatra.qiudashitiyu.bean;

/**
 * The signed-in user as the server answers it (field names are the JSON keys).
 */
public class UserInfo {

    private int user_id;
    private String token;
    private int is_reg;
    private int identity;
    private int is_live;
    private int gold_balance;
    private int vc_balance;
    private String headimgurl;

    public int getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    /** 1 when this sign-in created the account. */
    public int getIs_reg() {
        return is_reg;
    }

    public int getIdentity() {
        return identity;
    }

    /** 1 when the user is an expert who may host live rooms. */
    public int getIs_live() {
        return is_live;
    }

    public int getGold_balance() {
        return gold_balance;
    }

    public int getVc_balance() {
        return vc_balance;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
