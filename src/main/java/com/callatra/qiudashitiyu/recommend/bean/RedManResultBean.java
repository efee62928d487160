/*
 * Holds the rows of the red man list. RedManResult carries one expert's id, name, avatar URL,
 * display text and onsale flag. Nothing in the class sets these fields, so callers can only read
 * them through the getters.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * Red men (experts on a winning streak) of the discover page's expert pager (app/expert/redMan).
 */
public class RedManResultBean {

    public static class RedManResult {
        private int expert_id;
        private String expert_name;
        private String headimgurl;
        private String show_content;
        /**
         * An int flag rather than a boolean, so callers compare it to a number.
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

        public String getShow_content() {
            return show_content;
        }

        public int getOnsale() {
            return onsale;
        }
    }
}
