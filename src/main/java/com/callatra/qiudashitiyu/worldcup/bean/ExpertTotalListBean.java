/*
 * Holds data that is read only through getters. DataDTO carries one entry's title, price, counts,
 * status and sort fields, plus a list of ScheduleDTO entries. Each ScheduleDTO holds a league, a
 * date, an hour, a match type and two team names. No setters or constructors are shown, so the
 * fields must be written directly by other code. Any field left unset reads as null for strings
 * and lists and 0 for ints.
 */
package com.callatra.qiudashitiyu.worldcup.bean;

import java.util.List;

/**
 * An expert's tips of a month, with their first match.
 */
public class ExpertTotalListBean {

    public static class DataDTO {
        private String title;
        private int is_free;
        private int view_num;
        private int sold_num;
        private String release_time_friendly;
        private int price_int;
        private int resource_type;
        private int bet_status;
        private int sort;
        /**
         * This list is null when it was never filled, so reading its first entry needs a null
         * check and an empty check.
         */
        private List<ScheduleDTO> schedule;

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

        public String getRelease_time_friendly() {
            return release_time_friendly;
        }

        public int getPrice_int() {
            return price_int;
        }

        public int getResource_type() {
            return resource_type;
        }

        public int getBet_status() {
            return bet_status;
        }

        public int getSort() {
            return sort;
        }

        public List<ScheduleDTO> getSchedule() {
            return schedule;
        }

        /**
         * The date and hour are kept as separate strings, so sorting or parsing by time means
         * joining them first.
         */
        public static class ScheduleDTO {
            private String league_name;
            private String schedule_date;
            private String schedule_hour;
            private int match_type;
            private String master_team;
            private String guest_team;

            public String getLeague_name() {
                return league_name;
            }

            public String getSchedule_date() {
                return schedule_date;
            }

            public String getSchedule_hour() {
                return schedule_hour;
            }

            public int getMatch_type() {
                return match_type;
            }

            public String getMaster_team() {
                return master_team;
            }

            public String getGuest_team() {
                return guest_team;
            }
        }
    }
}
