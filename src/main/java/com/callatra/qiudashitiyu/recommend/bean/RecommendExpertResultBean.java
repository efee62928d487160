/*
 * The nested RecommendExpert is one expert row, and its five fields have getters only.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * Recommended experts of one sport (app/expert/soccerBasketRecommend).
 */
public class RecommendExpertResultBean {

    public static class RecommendExpert {
        private int expert_id;
        private String expert_name;
        private String headimgurl;
        private int max_bet_record;
        /**
         * A raw int with no meaning coded here.
         */
        private int onsale;

        public int getExpert_id() {
            return expert_id;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getMax_bet_record() {
            return max_bet_record;
        }

        public int getOnsale() {
            return onsale;
        }
    }
}
