/*
 * HitRateExpertResult wraps the data list, and each HitRateExpert in it is one ranked expert. The
 * follow flag is that row's only settable field.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * Experts ranked by their hit rate over their last settled tips.
 */
public class HitRateExpertResultBean {

    public static class HitRateExpertResult {
        /**
         * Null when absent, so callers must check before iterating.
         */
        private List<HitRateExpert> data;

        public List<HitRateExpert> getData() {
            return data;
        }
    }

    public static class HitRateExpert {
        private int expert_id;
        private String expert_name;
        private String headimgurl;
        private String identity_desc;
        /**
         * Text, shown as given; nothing here computes it.
         */
        private String bet_rate;
        private int isFollowExpert;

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

        public String getBet_rate() {
            return bet_rate;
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
