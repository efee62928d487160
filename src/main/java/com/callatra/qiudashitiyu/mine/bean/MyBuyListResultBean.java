/*
 * Describes one bought tip in the nested MyBuyList, whose fields are private and readable only
 * through getters, with the tip's matches held as a list of ScheduleBean.
 */
package com.callatra.qiudashitiyu.mine.bean;

import java.util.List;

/**
 * The tips the user bought.
 */
public class MyBuyListResultBean {

    /**
     * One bought tip: its expert, price, result (bet_status) and refund mark (resource_type 2).
     */
    public static class MyBuyList {
        private String open_title;
        private String headimgurl;
        private String expert_name;
        private String buy_time;
        private int sold_num;
        private String title;
        private String release_time_friendly;
        private int price_int;
        private int bet_status;
        private int resource_type;
        /**
         * getSchedule returns this very list rather than a copy, so changes made through it change
         * the tip; the field is null if no value was ever set.
         */
        private List<ScheduleBean> schedule;

        public String getOpen_title() {
            return open_title;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getBuy_time() {
            return buy_time;
        }

        public int getSold_num() {
            return sold_num;
        }

        public String getTitle() {
            return title;
        }

        public String getRelease_time_friendly() {
            return release_time_friendly;
        }

        public int getPrice_int() {
            return price_int;
        }

        public int getBet_status() {
            return bet_status;
        }

        public int getResource_type() {
            return resource_type;
        }

        public List<ScheduleBean> getSchedule() {
            return schedule;
        }
    }
}
