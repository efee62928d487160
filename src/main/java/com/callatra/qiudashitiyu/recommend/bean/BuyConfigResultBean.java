/*
 * The nested BuyConfig describes one recharge tier, and the outer class has no members. Its fields
 * have getters only.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * Recharge tiers: money paid, coins (vc) and gift coins received.
 */
public class BuyConfigResultBean {

    public static class BuyConfig {
        private int id;
        /**
         * The amount is text while vc and gift_vc are ints, so it must be parsed before any
         * arithmetic.
         */
        private String money;
        private int vc;
        private int gift_vc;
        private String tags;
        private int enable;

        public int getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public int getVc() {
            return vc;
        }

        public int getGift_vc() {
            return gift_vc;
        }

        public String getTags() {
            return tags;
        }

        public int getEnable() {
            return enable;
        }
    }
}
