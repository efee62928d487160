package com.callatra.qiudashitiyu.mine.bean;

/**
 * Coupon packages that can be bought with gold.
 */
public class GetGoldExchangeResultBean {

    /**
     * One package: its coupon (full/reduce) and its price in gold.
     */
    public static class GoldExchangeResult {
        private String package_name;
        private int full;
        private int reduce;
        private int gold;

        public String getPackage_name() {
            return package_name;
        }

        public int getFull() {
            return full;
        }

        public int getReduce() {
            return reduce;
        }

        public int getGold() {
            return gold;
        }
    }
}
