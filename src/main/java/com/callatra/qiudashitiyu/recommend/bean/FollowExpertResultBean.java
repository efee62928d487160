/*
 * The nested FollowExpert is one followed expert with his stats and two tip lists. Most fields are
 * read-only. Only the follow flag and the display list have setters, so those two are the parts
 * that can change in place.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * The experts the user follows, each with his tips on sale.
 */
public class FollowExpertResultBean {

    public static class FollowExpert {
        private int expert_id;
        private String expert_name;
        private String headimgurl;
        private int onsale;
        private int recent_red;
        /**
         * Text, while recent_red beside it is an int count.
         */
        private String recent_record;
        /**
         * Kept apart from max_bet_record; nothing here links the two values.
         */
        private int max_bet_record_v2;
        /**
         * Spelled is_follow_expert here, as in HotExpert, while other beans use isFollowExpert.
         */
        private int is_follow_expert;
        private List<ResourceResult> resource_list;
        /** The first tips shown before "more" is tapped; empty shows the whole resource_list. */
        private List<ResourceResult> display_resource_list;
        /** Tips on sale, shown as the count of new recommendations. */
        private int resource_num;
        private String identity_desc;
        private double profit_all;
        private int max_bet_record;
        private int max_red_num;

        public int getResource_num() {
            return resource_num;
        }

        public String getIdentity_desc() {
            return identity_desc;
        }

        public double getProfit_all() {
            return profit_all;
        }

        public int getMax_bet_record() {
            return max_bet_record;
        }

        public int getMax_red_num() {
            return max_red_num;
        }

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

        public int getRecent_red() {
            return recent_red;
        }

        public String getRecent_record() {
            return recent_record;
        }

        public int getMax_bet_record_v2() {
            return max_bet_record_v2;
        }

        public int getIs_follow_expert() {
            return is_follow_expert;
        }

        public void setIs_follow_expert(int is_follow_expert) {
            this.is_follow_expert = is_follow_expert;
        }

        /**
         * Returns the stored list itself, so any change made by a caller shows in this object.
         */
        public List<ResourceResult> getResource_list() {
            return resource_list;
        }

        public List<ResourceResult> getDisplay_resource_list() {
            return display_resource_list;
        }

        /**
         * Replaces only the reference; nothing here keeps it in step with resource_list.
         */
        public void setDisplay_resource_list(List<ResourceResult> display_resource_list) {
            this.display_resource_list = display_resource_list;
        }
    }
}
