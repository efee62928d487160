/*
 * Gson shape of a ranked expert page: DataDTO holds the total count and one page of Data2DTO rows,
 * and the outer class declares no fields. SearchExpertActivity reads these rows and flips their
 * follow flag.
 */
package com.callatra.qiudashitiyu.expert.bean;

import java.util.List;

/**
 * A page of ranked experts (continued red, fans, new fans this week, or a search), with the total.
 */
public class ContinuedRedBean {

    public static class DataDTO {
        private int total;
        /**
         * May be null; SearchExpertActivity checks for that before copying it.
         */
        private List<Data2DTO> data;

        public int getTotal() {
            return total;
        }

        public List<Data2DTO> getData() {
            return data;
        }

        public static class Data2DTO {
            private int expert_id;
            private String expert_name;
            private String headimgurl;
            private int onsale;
            /**
             * 1 means followed. SearchExpertActivity treats any other value as not followed and
             * writes 0 on an unfollow.
             */
            private int isFollowExpert;
            private String recent_red;
            private int fans;
            private String week_fans;

            public int getExpert_id() {
                return expert_id;
            }

            public String getExpert_name() {
                return expert_name;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public int getOnsale() {
                return onsale;
            }

            public int getIsFollowExpert() {
                return isFollowExpert;
            }

            /**
             * The only setter in the row, so the follow flag is the one field the client changes
             * after parsing.
             */
            public void setIsFollowExpert(int isFollowExpert) {
                this.isFollowExpert = isFollowExpert;
            }

            public String getRecent_red() {
                return recent_red;
            }

            public int getFans() {
                return fans;
            }

            public String getWeek_fans() {
                return week_fans;
            }
        }
    }
}
