/*
 * Holds a league's standings as a list of groups. Each StandingsResult names a group and lists its
 * Standings rows. Each row has the team's rank, logo, name, counts, win_per as text, goal, fumble
 * and point. Nothing in the classes sets the fields, so callers can only read them.
 */
package com.callatra.qiudashitiyu.special.bean;

import java.util.List;

/**
 * A league's standings, one table a group.
 */
public class StandingsResultBean {

    /**
     * One group's table.
     */
    public static class StandingsResult {
        private String group_name;
        /**
         * The group's rows in the order received; nothing here sorts them by rank.
         */
        private List<Standings> data;

        public String getGroup_name() {
            return group_name;
        }

        public List<Standings> getData() {
            return data;
        }
    }

    /**
     * One team's row.
     */
    public static class Standings {
        private int rank;
        private String logo;
        private String name;
        private int match;
        private int win;
        private int draw;
        private int loss;
        /**
         * Text, unlike the int counts around it, so it cannot be recomputed or compared without
         * parsing.
         */
        private String win_per;
        /**
         * goal and fumble are separate ints; nothing here derives one from the other.
         */
        private int goal;
        private int fumble;
        private int point;

        public int getRank() {
            return rank;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getMatch() {
            return match;
        }

        public int getWin() {
            return win;
        }

        public int getDraw() {
            return draw;
        }

        public int getLoss() {
            return loss;
        }

        public String getWin_per() {
            return win_per;
        }

        public int getGoal() {
            return goal;
        }

        public int getFumble() {
            return fumble;
        }

        public int getPoint() {
            return point;
        }
    }
}
