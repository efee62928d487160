/*
 * The nested HotExpert is one expert row with profit and record figures. It has getters throughout
 * and a setter only for is_follow_expert.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * Hot experts (recommended to follow).
 */
public class HotExpertResultBean {

    public static class HotExpert {
        private int expert_id;
        private String expert_name;
        private String headimgurl;
        private String identity_desc;
        /**
         * A double, so showing it needs explicit formatting.
         */
        private double profit_all;
        private int max_bet_record;
        private int max_red_num;
        private int is_follow_expert;

        public int getExpert_id() {
            return expert_id;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getIdentity_desc() {
            return identity_desc;
        }

        public double getProfit_all() {
            return profit_all;
        }

        public int getMax_bet_record() {
            return max_bet_record;
        }

        public int getMax_red_num() {
            return max_red_num;
        }

        public int getIs_follow_expert() {
            return is_follow_expert;
        }

        /**
         * The only setter, used to flip the follow state in place.
         */
        public void setIs_follow_expert(int is_follow_expert) {
            this.is_follow_expert = is_follow_expert;
        }
    }
}
