/*
 * Holds the experts shown in the horizontal strip of the tip list. Each ValorousExpertResult
 * carries an expert's id, name, avatar URL, recent record and follow flag.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * Experts of the horizontal strip in the tip list.
 */
public class ValorousExpertResultBean {

    public static class ValorousExpertResult {
        private int expert_id;
        private String expert_name;
        private String headimgurl;
        private String recent_record;
        /**
         * The only field with a setter, so the strip can show a follow or unfollow without a
         * reload.
         */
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

        public String getRecent_record() {
            return recent_record;
        }

        public int getIsFollowExpert() {
            return isFollowExpert;
        }

        public void setIsFollowExpert(int isFollowExpert) {
            this.isFollowExpert = isFollowExpert;
        }
    }
}
