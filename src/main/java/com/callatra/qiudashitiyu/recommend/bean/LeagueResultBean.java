/*
 * The nested League is one league's number and short name, and both are read-only.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * Leagues that have experts' tips.
 */
public class LeagueResultBean {

    public static class League {
        private String league_num;
        private String league_short_name;

        /**
         * A String, matching the league_num field that ExpertByLeagueRequestBean sends.
         */
        public String getLeague_num() {
            return league_num;
        }

        public String getLeague_short_name() {
            return league_short_name;
        }
    }
}
