package com.callatra.qiudashitiyu.bean;

/**
 * The coupon package offered online.
 */
public class OnlinePackageCouponResultBean {

    /**
     * The offer's picture.
     */
    public static class OnlinePackageCoupon {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
