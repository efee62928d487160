/*
 * Holds the live-room list as plain fields filled from the response, with getters only. Data and
 * MatchInfo both implement Serializable, so a room can travel inside an intent extra together with
 * its match. The only setter in either type is the one for heat, so everything else stays as
 * parsed.
 */
package com.callatra.qiudashitiyu.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of app/live/getLiveList: the live rooms. One room (Data) is also the answer of
 * app/live/getLiveInfo and is handed to VideoLivingActivity as the intent extra "IntentBean".
 */
public class VideoLivingListResultBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * Every field type reachable from Data must stay Serializable. That is why MatchInfo
     * implements it too: a non-serializable field added here would fail at runtime when the room
     * is put into an intent.
     */
    public static class Data implements Serializable {
        private int id;
        private int expert_id;
        private String nickname;
        private String title;
        private String notice;
        private String image;
        private String p_url;
        private String g_url;
        /** 0 直播预告, 1 直播中, 2 已结束 */
        private int live_status;
        private int heat;
        private int match_type;
        /**
         * The match number is kept as a String, not an int like id and expert_id, so callers pass
         * it on unchanged.
         */
        private String match_num;
        private int resource_count;
        private int is_black;
        private MatchInfo matchInfo;

        public int getId() {
            return id;
        }

        public int getExpert_id() {
            return expert_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public String getNotice() {
            return notice;
        }

        public String getImage() {
            return image;
        }

        public String getP_url() {
            return p_url;
        }

        public String getG_url() {
            return g_url;
        }

        public int getLive_status() {
            return live_status;
        }

        public int getHeat() {
            return heat;
        }

        /**
         * This is the only mutator in Data, so a caller can change a room's shown heat in place
         * without fetching the list again.
         */
        public void setHeat(int heat) {
            this.heat = heat;
        }

        public int getMatch_type() {
            return match_type;
        }

        public String getMatch_num() {
            return match_num;
        }

        public int getResource_count() {
            return resource_count;
        }

        /**
         * Returns the raw int exactly as received, not a boolean, so callers must compare the
         * number themselves.
         */
        public int is_black() {
            return is_black;
        }

        public MatchInfo getMatchInfo() {
            return matchInfo;
        }
    }

    /** The room's match as the room header shows it. */
    public static class MatchInfo implements Serializable {
        private String host_team_name;
        private String host_team_logo;
        private String host_score;
        private String guest_team_name;
        private String guest_team_logo;
        private String guest_score;

        public String getHost_team_name() {
            return host_team_name;
        }

        public String getHost_team_logo() {
            return host_team_logo;
        }

        public String getHost_score() {
            return host_score;
        }

        public String getGuest_team_name() {
            return guest_team_name;
        }

        public String getGuest_team_logo() {
            return guest_team_logo;
        }

        public String getGuest_score() {
            return guest_score;
        }
    }
}
