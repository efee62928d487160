/*
 * The nested ExpertResult is one other seller's expert row. It has getters for all fields and a
 * setter only for isFollowExpert.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * Other experts who sell tips on the same matches.
 */
public class OtherSaleExpertResultBean {

    public static class ExpertResult {
        private int expert_id;
        private String expert_name;
        private String identity_desc;
        private String headimgurl;
        /**
         * Text here, while other beans hold max_bet_record as an int.
         */
        private String max_bet_record;
        private int recent_red;
        private String recent_record;
        private int isFollowExpert;

        public int getExpert_id() {
            return expert_id;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getIdentity_desc() {
            return identity_desc;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getMax_bet_record() {
            return max_bet_record;
        }

        public int getRecent_red() {
            return recent_red;
        }

        public String getRecent_record() {
            return recent_record;
        }

        public int getIsFollowExpert() {
            return isFollowExpert;
        }

        /**
         * The only setter, so the follow flag can be flipped in place.
         */
        public void setIsFollowExpert(int isFollowExpert) {
            this.isFollowExpert = isFollowExpert;
        }
    }
}
