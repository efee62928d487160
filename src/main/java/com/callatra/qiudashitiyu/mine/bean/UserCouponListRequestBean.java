package com.callatra.qiudashitiyu.mine.bean;

/**
 * Asks for the user's coupons of a status that fit a tip of the given price.
 */
public class UserCouponListRequestBean {
    private int status;
    private int price;
    private int resource_id;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }
}
