/*
 * The nested HotMatchResult is one match row: teams, logos, league tag, kick-off date and hour,
 * and scores. Every field has a getter only, so a row is read-only once filled.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * Hot matches of the discover page.
 */
public class HotmatchResultBean {

    public static class HotMatchResult {
        private int match_type;
        private String match_num;
        private int result;
        private String league_short_name;
        /**
         * Text as given; nothing here parses it into a colour.
         */
        private String league_color;
        private String schedule_date;
        private String schedule_hour;
        private String host_team_name;
        private String guest_team_name;
        private String host_team_logo;
        private String guest_team_logo;
        /**
         * Scores are text, so they must be parsed before any comparison, and they are null when
         * absent.
         */
        private String host_score_all;
        private String guest_score_all;

        public int getMatch_type() {
            return match_type;
        }

        public String getMatch_num() {
            return match_num;
        }

        public int getResult() {
            return result;
        }

        public String getLeague_short_name() {
            return league_short_name;
        }

        public String getLeague_color() {
            return league_color;
        }

        public String getSchedule_date() {
            return schedule_date;
        }

        public String getSchedule_hour() {
            return schedule_hour;
        }

        public String getHost_team_name() {
            return host_team_name;
        }

        public String getGuest_team_name() {
            return guest_team_name;
        }

        public String getHost_team_logo() {
            return host_team_logo;
        }

        public String getGuest_team_logo() {
            return guest_team_logo;
        }

        public String getHost_score_all() {
            return host_score_all;
        }

        public String getGuest_score_all() {
            return guest_score_all;
        }
    }
}
