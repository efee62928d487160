/*
 * The nested DataDTO holds one record row, and the outer class has no members. The fields are
 * read-only through getters.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * Red and black counts of an expert per league (or per month).
 */
public class ExpertLeagueRecordBean {

    public static class DataDTO {
        private int red;
        private int black;
        /**
         * Stored as its own field. Nothing here derives it from red and black, so it need not
         * equal their sum.
         */
        private int total;
        private int reac;
        private String month;
        private String league_name;
        private String logo;

        public int getRed() {
            return red;
        }

        public int getBlack() {
            return black;
        }

        public int getTotal() {
            return total;
        }

        public int getReac() {
            return reac;
        }

        public String getMonth() {
            return month;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
