/*
 * Holds a league's coming and recent matches. Each LeagueFutureMatchResult carries two Team
 * objects, a result code, the match time as text and the league's alias. Team carries a name, a
 * logo and a score as a string. Nothing in the classes sets the fields, so callers can only read
 * them.
 */
package com.callatra.qiudashitiyu.special.bean;

/**
 * A league's coming and recent matches.
 */
public class LeagueFutureMatchResultBean {

    /**
     * One match: its sides, state (result) and kick-off time.
     */
    public static class LeagueFutureMatchResult {
        private Team host;
        private Team guest;
        /**
         * An int code whose values are not defined here; callers compare it to numbers.
         */
        private int result;
        /**
         * Text, not a number, so sorting or comparing times needs parsing first.
         */
        private String match_time;
        private String league_cn_alias;

        public Team getHost() {
            return host;
        }

        public Team getGuest() {
            return guest;
        }

        public int getResult() {
            return result;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getLeague_cn_alias() {
            return league_cn_alias;
        }

        /**
         * One side of the match.
         */
        public static class Team {
            private String name;
            private String logo;
            /**
             * A string, so an absent score and a numeric score both pass through unchanged to the
             * caller.
             */
            private String score_all;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getScore_all() {
                return score_all;
            }
        }
    }
}
