/*
 * ResourceResult is one tip; it holds its Expert and a list of Schedule matches, and the outer
 * class holds nothing. Data flows one way: each nested type exposes getters and no setters. The
 * single exception is the public is_first_order field.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * Tips of red men (app/expert/redManResource).
 */
public class RedManResourceResultBean {

    public static class ResourceResult {
        private int resource_id;
        private String title;
        private int is_free;
        private int view_num;
        private int sold_num;
        /**
         * Seconds since the epoch.
         */
        private long release_time;
        private int price_int;
        /**
         * Public with no getter, unlike the other fields, so callers read and write it directly.
         */
        public int is_first_order;
        private int bet_status;
        private int sort;
        private int resource_type;
        /**
         * Null when absent, so check it before reading the expert's fields.
         */
        private Expert expert;
        /**
         * One tip can list several matches, and the list is null when absent.
         */
        private List<Schedule> schedule;

        public int getResource_id() {
            return resource_id;
        }

        public String getTitle() {
            return title;
        }

        public int getIs_free() {
            return is_free;
        }

        public int getView_num() {
            return view_num;
        }

        public int getSold_num() {
            return sold_num;
        }

        public long getRelease_time() {
            return release_time;
        }

        public int getPrice_int() {
            return price_int;
        }

        public int getBet_status() {
            return bet_status;
        }

        public int getSort() {
            return sort;
        }

        public int getResource_type() {
            return resource_type;
        }

        public Expert getExpert() {
            return expert;
        }

        public List<Schedule> getSchedule() {
            return schedule;
        }
    }

    /**
     * The tip's expert, with read-only stats; isFollowExpert has no setter here.
     */
    public static class Expert {
        private int expert_id;
        private String expert_name;
        private String headimgurl;
        private String identity_desc;
        private int max_bet_record;
        private int recent_red;
        private int max_red_num;
        /**
         * Text, while recent_red and max_red_num are int counts.
         */
        private String recent_record;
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

        public int getMax_bet_record() {
            return max_bet_record;
        }

        public int getRecent_red() {
            return recent_red;
        }

        public int getMax_red_num() {
            return max_red_num;
        }

        public String getRecent_record() {
            return recent_record;
        }

        public int getIsFollowExpert() {
            return isFollowExpert;
        }
    }

    /**
     * One match in a tip. The home side is master_team here, not host_team as in AITodayCalculate.
     */
    public static class Schedule {
        private int match_type;
        private String league_name;
        private String schedule_date;
        private String schedule_hour;
        private String master_team;
        private String guest_team;

        public int getMatch_type() {
            return match_type;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getSchedule_date() {
            return schedule_date;
        }

        public String getSchedule_hour() {
            return schedule_hour;
        }

        public String getMaster_team() {
            return master_team;
        }

        public String getGuest_team() {
            return guest_team;
        }
    }
}
