/*
 * Rows for a sectioned list in the BaseRecyclerViewAdapterHelper library. A row is either a header
 * made from a text or an item that carries one AllExpert. Which constructor is used decides which
 * kind the row is.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the sectioned expert list: a header, or one expert.
 */
public class AllExpertResult extends SectionEntity<AllExpertResult.AllExpert> {

    /**
     * Header-row constructor; it passes the flag and the header text straight to SectionEntity.
     */
    public AllExpertResult(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Item-row constructor. In that library this path marks the row as not a header and keeps the
     * expert as its item.
     */
    public AllExpertResult(AllExpert expert) {
        super(expert);
    }

    /**
     * An item row's data. It has getters only, so its fields stay at defaults (0, 0.0, null)
     * unless set from outside.
     */
    public static class AllExpert {
        private int expert_id;
        private String expert_name;
        private String headimgurl;
        private String identity_desc;
        /**
         * A double, unlike the int counters beside it.
         */
        private double profit_all;
        private int max_bet_record;
        private int recent_red;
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

        public double getProfit_all() {
            return profit_all;
        }

        public int getMax_bet_record() {
            return max_bet_record;
        }

        public int getRecent_red() {
            return recent_red;
        }

        public int getIsFollowExpert() {
            return isFollowExpert;
        }
    }
}
