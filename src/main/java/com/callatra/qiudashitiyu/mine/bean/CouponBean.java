/*
 * Wraps one coupon's fields in the nested CouponBeanResult, which exposes them only through
 * getters; the outer class declares no members of its own.
 */
package com.callatra.qiudashitiyu.mine.bean;

import java.io.Serializable;

/**
 * The user's coupons. A coupon with status 0 can be used; discount is a whole number of coins.
 */
public class CouponBean {

    /**
     * Only this nested class is Serializable, so a coupon can go into an Intent extra or Bundle,
     * while the outer CouponBean cannot.
     */
    public static class CouponBeanResult implements Serializable {
        private int id;
        private String pname;
        private String discount;
        private int status;
        private int type;
        private String type_text;
        private String start_time;
        private String end_time;

        public int getId() {
            return id;
        }

        public String getPname() {
            return pname;
        }

        public String getDiscount() {
            return discount;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getType_text() {
            return type_text;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
