/*
 * Wraps one discover-page banner as the nested BannerResult, and the outer class declares no
 * fields of its own. Each banner carries a title, an image, an action type, oid and nid, and two
 * display settings, all read through getters only.
 */
package com.callatra.qiudashitiyu.bean;

/**
 * Banners of the discover page (app/banner/lists).
 */
public class BannerListResultBean {

    public static class BannerResult {
        private String title;
        private String image;
        /**
         * 0 no action, 1 expert, 2 tip, 3 news, 4 match.
         */
        private int type;
        private String oid;
        private String nid;
        private int show_comment_model;
        private int match_type;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public String getOid() {
            return oid;
        }

        public String getNid() {
            return nid;
        }

        public int getShow_comment_model() {
            return show_comment_model;
        }

        public int getMatch_type() {
            return match_type;
        }

        /**
         * Only title, type and oid appear in the text; image, nid, show_comment_model and
         * match_type are left out.
         */
        @Override
        public String toString() {
            return "BannerResult{title=" + title + ", type=" + type + ", oid=" + oid + "}";
        }
    }
}
