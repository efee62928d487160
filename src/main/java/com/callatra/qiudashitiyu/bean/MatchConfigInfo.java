/*
 * Holds one sport's notification and list-display settings, with the defaults set in field
 * initialisers, plus two nested groups for goal and red-card alerts. UserManager stores one
 * instance per sport as JSON and returns a default instance when nothing is stored. The nested
 * groups are reached through getters and changed through their own setters.
 */
package com.callatra.qiudashitiyu.bean;

/**
 * A sport's match settings: which matches notify (notice_type 0 all, else followed only), what a
 * goal or red card does (tips popup, voice, vibration) and what the match list shows.
 */
public class MatchConfigInfo {

    private int notice_type = 0;
    private int show_ranking = 1;
    private int show_card = 1;
    /**
     * Built here rather than left null, so a new instance has goal and red-card settings. So does
     * one that Gson fills through the no-argument constructor from JSON that lacks this key.
     */
    private GoalNotice goal_notice = new GoalNotice();
    private RedNotice red_notice = new RedNotice();

    public int getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }

    public int getShow_ranking() {
        return show_ranking;
    }

    public void setShow_ranking(int show_ranking) {
        this.show_ranking = show_ranking;
    }

    public int getShow_card() {
        return show_card;
    }

    public void setShow_card(int show_card) {
        this.show_card = show_card;
    }

    /**
     * Returns the held object, so its setters change this config. The change outlives the process
     * only once UserManager.updateFootballConfigInfo or updateBasketballConfigInfo stores this
     * config again.
     */
    public GoalNotice getGoal_notice() {
        return goal_notice;
    }

    public RedNotice getRed_notice() {
        return red_notice;
    }

    public static class GoalNotice {
        private int goal_is_tips = 1;
        private int goal_is_voice = 1;
        private int goal_is_shock = 0;
        /**
         * host_voice and guest_voice have getters but no setters, so only deserialisation moves
         * them from their default of 1.
         */
        private int host_voice = 1;
        private int guest_voice = 1;

        public int getGoal_is_tips() {
            return goal_is_tips;
        }

        public void setGoal_is_tips(int goal_is_tips) {
            this.goal_is_tips = goal_is_tips;
        }

        public int getGoal_is_voice() {
            return goal_is_voice;
        }

        public void setGoal_is_voice(int goal_is_voice) {
            this.goal_is_voice = goal_is_voice;
        }

        public int getGoal_is_shock() {
            return goal_is_shock;
        }

        public void setGoal_is_shock(int goal_is_shock) {
            this.goal_is_shock = goal_is_shock;
        }

        public int getHost_voice() {
            return host_voice;
        }

        public int getGuest_voice() {
            return guest_voice;
        }
    }

    /**
     * Uses the same defaults as GoalNotice (tips and voice 1, vibration 0) but has no per-team
     * voice fields.
     */
    public static class RedNotice {
        private int red_is_tips = 1;
        private int red_is_voice = 1;
        private int red_is_shock = 0;

        public int getRed_is_tips() {
            return red_is_tips;
        }

        public void setRed_is_tips(int red_is_tips) {
            this.red_is_tips = red_is_tips;
        }

        public int getRed_is_voice() {
            return red_is_voice;
        }

        public void setRed_is_voice(int red_is_voice) {
            this.red_is_voice = red_is_voice;
        }

        public int getRed_is_shock() {
            return red_is_shock;
        }

        public void setRed_is_shock(int red_is_shock) {
            this.red_is_shock = red_is_shock;
        }
    }
}
