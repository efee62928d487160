package com.callatra.qiudashitiyu.mine.bean;

/**
 * The daily sign-in rewards.
 */
public class SignListResultBean {

    /**
     * One day's reward: reward_type 1 is gold (reward), otherwise a coupon package.
     */
    public static class SignListResult {
        private int day;
        private int reward_type;
        private int reward;
        private String package_name;

        public int getDay() {
            return day;
        }

        public int getReward_type() {
            return reward_type;
        }

        public int getReward() {
            return reward;
        }

        public String getPackage_name() {
            return package_name;
        }
    }
}
