/*
 * The nested ExpertResult is one expert offered in the dialog, and all its fields are read-only.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * Experts offered in the popular-expert dialog.
 */
public class PopularExpertResultBean {

    public static class ExpertResult {
        private int expert_id;
        private String expert_name;
        private String headimgurl;
        /**
         * A raw int with no meaning coded here.
         */
        private int red_man_show;
        /**
         * Text shown as given; nothing here builds it.
         */
        private String show_content;

        public int getExpert_id() {
            return expert_id;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getRed_man_show() {
            return red_man_show;
        }

        public String getShow_content() {
            return show_content;
        }
    }
}
