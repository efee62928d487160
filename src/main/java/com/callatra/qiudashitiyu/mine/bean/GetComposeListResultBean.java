package com.callatra.qiudashitiyu.mine.bean;

/**
 * Coupons that can be composed: count coupons of full/reduce make one of target_full/target_reduce.
 */
public class GetComposeListResultBean {

    /**
     * One composition and how many of its coupons the user holds.
     */
    public static class ComposeResult {
        private int full;
        private int reduce;
        private int target_full;
        private int target_reduce;
        private int count;
        private int user_coupon_count;

        public int getFull() {
            return full;
        }

        public int getReduce() {
            return reduce;
        }

        public int getTarget_full() {
            return target_full;
        }

        public int getTarget_reduce() {
            return target_reduce;
        }

        public int getCount() {
            return count;
        }

        public int getUser_coupon_count() {
            return user_coupon_count;
        }
    }
}
