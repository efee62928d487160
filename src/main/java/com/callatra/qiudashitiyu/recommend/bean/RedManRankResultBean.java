/*
 * The nested RedManRankExpert is one ranking row, and all its fields are read-only through
 * getters.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * Red-man ranking rows.
 */
public class RedManRankResultBean {

    public static class RedManRankExpert {
        private int expert_id;
        private String expert_name;
        private String headimgurl;
        private String identity_desc;
        /**
         * Text shown as given; nothing here builds it.
         */
        private String show_content;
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

        public String getShow_content() {
            return show_content;
        }

        public int getIsFollowExpert() {
            return isFollowExpert;
        }
    }
}
