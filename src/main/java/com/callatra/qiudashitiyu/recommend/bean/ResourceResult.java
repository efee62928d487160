/*
 * Models one row of a tip list and doubles as the row type of a multi-type adapter, since
 * getItemType returns data_type. A row becomes the expert strip when the caller sets data_type
 * through setData_type and attaches experts through setValorousExpertResults. Ordinary rows hold
 * the tip fields, one Expert and the Schedule list. After creation, the only values that can
 * change are data_type, the strip list, the public is_first_order and Expert.is_follow_expert.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One tip ("resource") in a list. data_type 1 marks the row that holds the expert strip instead.
 */
public class ResourceResult implements MultiItemEntity {
    private int resource_id;
    private String title;
    private int is_free;
    private int view_num;
    private int sold_num;
    private String release_time_friendly;
    private int price_int;
    /**
     * Public with no getter, so any caller can read or overwrite it.
     */
    public int is_first_order;
    private int resource_type;
    private String label;
    /**
     * An int kept beside price_int; nothing here relates the two.
     */
    private int discount_price;
    private int bet_status;
    private int sort;
    private Expert expert;
    private List<Schedule> schedule;
    /**
     * Starts at 0 like any int field, so a row that is never marked has item type 0 and an expert
     * strip row has 1.
     */
    private int data_type;
    /**
     * Not one of the tip's own fields: it is filled through the setter and read back only on a
     * strip row.
     */
    private List<ValorousExpertResultBean.ValorousExpertResult> valorousExpertResults;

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

    public String getRelease_time_friendly() {
        return release_time_friendly;
    }

    public int getPrice_int() {
        return price_int;
    }

    public int getResource_type() {
        return resource_type;
    }

    public String getLabel() {
        return label;
    }

    public int getDiscount_price() {
        return discount_price;
    }

    public int getBet_status() {
        return bet_status;
    }

    public int getSort() {
        return sort;
    }

    public Expert getExpert() {
        return expert;
    }

    public List<Schedule> getSchedule() {
        return schedule;
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public List<ValorousExpertResultBean.ValorousExpertResult> getValorousExpertResults() {
        return valorousExpertResults;
    }

    public void setValorousExpertResults(List<ValorousExpertResultBean.ValorousExpertResult> valorousExpertResults) {
        this.valorousExpertResults = valorousExpertResults;
    }

    /**
     * The adapter picks a row's layout from this value, so changing data_type after the row is
     * shown needs the row to be redrawn.
     */
    @Override
    public int getItemType() {
        return data_type;
    }

    /**
     * A separate class from ResourceDetailsResultBean.Expert; this one adds max_bet_record and
     * profit_all.
     */
    public static class Expert {
        private int expert_id;
        private String expert_name;
        private String identity_desc;
        private String headimgurl;
        private String max_bet_record;
        /**
         * Typed Object, so callers must test its type before casting.
         */
        private Object recent_red;
        private String recent_record;
        private int is_follow_expert;
        private int max_red_num;
        private String profit_all;

        public int getExpert_id() {
            return expert_id;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getIdentity_desc() {
            return identity_desc;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getMax_bet_record() {
            return max_bet_record;
        }

        public Object getRecent_red() {
            return recent_red;
        }

        public String getRecent_record() {
            return recent_record;
        }

        public int getIs_follow_expert() {
            return is_follow_expert;
        }

        /**
         * Lets a follow or unfollow be reflected in the row without reloading the list.
         */
        public void setIs_follow_expert(int is_follow_expert) {
            this.is_follow_expert = is_follow_expert;
        }

        public int getMax_red_num() {
            return max_red_num;
        }

        public String getProfit_all() {
            return profit_all;
        }
    }

    /**
     * One match under a tip, with date and hour as separate strings instead of one time value.
     */
    public static class Schedule {
        private String league_name;
        private String schedule_date;
        private String schedule_hour;
        private int match_type;
        private String match_num;
        private String host_team;
        private String guest_team;
        /**
         * A third team string beside host_team and guest_team; nothing here relates it to the
         * other two.
         */
        private String master_team;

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

        public String getMatch_num() {
            return match_num;
        }

        public String getHost_team() {
            return host_team;
        }

        public String getGuest_team() {
            return guest_team;
        }

        public String getMaster_team() {
            return master_team;
        }
    }
}

