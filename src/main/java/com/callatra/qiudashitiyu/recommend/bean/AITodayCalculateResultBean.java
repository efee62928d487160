/*
 * Holds today's AI prediction rows in the nested AITodayCalculate; the outer class has no members.
 * Every field is private with a getter and no setter, so nothing here assigns them. They keep Java
 * defaults (0, false, null) unless filled from outside, for example by reflection.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * Today's AI predictions.
 */
public class AITodayCalculateResultBean {

    public static class AITodayCalculate {
        private String league_name;
        private String schedule_date;
        private String schedule_hour;
        /**
         * 1 football (host first), else basketball (guest first).
         */
        private int type;
        private String host_team;
        private String guest_team;
        /**
         * The getter is named getIs_aiSubscribe, not isIs_aiSubscribe. The field is false when the
         * value is absent.
         */
        private boolean is_aiSubscribe;
        private String content;
        /**
         * A raw int with no meaning coded here; it is 0 when absent.
         */
        private int bet_status;

        public String getLeague_name() {
            return league_name;
        }

        public String getSchedule_date() {
            return schedule_date;
        }

        public String getSchedule_hour() {
            return schedule_hour;
        }

        public int getType() {
            return type;
        }

        public String getHost_team() {
            return host_team;
        }

        public String getGuest_team() {
            return guest_team;
        }

        public boolean getIs_aiSubscribe() {
            return is_aiSubscribe;
        }

        public String getContent() {
            return content;
        }

        public int getBet_status() {
            return bet_status;
        }
    }
}
