/*
 * Models the reply for one tip's details as nested classes. ResourceDetailsResult bundles the
 * Resource, its Expert, the Match_info list and is_buy. Resource holds Detail entries, each
 * pairing Schedule rows with New_content pieces, and Match_info holds Odds rows. Only Expert's
 * setter and the public field Resource.is_first_order can change a value; everything else can only
 * be read.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * The details of one tip: the tip with its matches and content, its expert, the match info rows
 * (one per schedule, same order) and whether the user bought it.
 */
public class ResourceDetailsResultBean {

    /**
     * The top-level object of the reply; each getter returns its part as is, so a missing part
     * comes back null.
     */
    public static class ResourceDetailsResult {
        private Resource resource;
        private Expert expert;
        /**
         * Nothing in this class ties this list to the schedules by index. A caller that pairs them
         * by position must check both sizes first, or a shorter list throws
         * IndexOutOfBoundsException.
         */
        private List<Match_info> match_info;
        private int is_buy;

        public Resource getResource() {
            return resource;
        }

        public Expert getExpert() {
            return expert;
        }

        public List<Match_info> getMatch_info() {
            return match_info;
        }

        public int getIs_buy() {
            return is_buy;
        }
    }

    /**
     * One tip. price_int and price hold the price in two forms, a number and text, and nothing
     * here keeps them in step.
     */
    public static class Resource {
        private int resource_id;
        private String title;
        private String release_time_friendly;
        /**
         * The name is spelled this way; getIs_attented must keep the same spelling.
         */
        private int is_attented;
        private int is_free;
        private int view_num;
        private int sold_num;
        private int bet_status;
        private int resource_type;
        /**
         * Public with no getter, so any caller can read or overwrite it, unlike the private fields
         * around it.
         */
        public int is_first_order;
        private int price_int;
        private String price;
        /**
         * A list rather than one object, so one tip can carry several groups of schedules and
         * content.
         */
        private List<Detail> detail;

        public int getResource_id() {
            return resource_id;
        }

        public String getTitle() {
            return title;
        }

        public String getRelease_time_friendly() {
            return release_time_friendly;
        }

        public int getIs_attented() {
            return is_attented;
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

        public int getBet_status() {
            return bet_status;
        }

        public int getResource_type() {
            return resource_type;
        }

        public int getPrice_int() {
            return price_int;
        }

        public String getPrice() {
            return price;
        }

        public List<Detail> getDetail() {
            return detail;
        }
    }

    /**
     * One group of a tip: its Schedule rows and its New_content pieces, kept as two separate
     * lists.
     */
    public static class Detail {
        private List<Schedule> schedule;
        private List<New_content> new_content;

        public List<Schedule> getSchedule() {
            return schedule;
        }

        public List<New_content> getNew_content() {
            return new_content;
        }
    }

    /**
     * The tip's expert as sent with the details.
     */
    public static class Expert {
        private int expert_id;
        private String expert_name;
        private String identity_desc;
        private String headimgurl;
        /**
         * Typed Object, so the value keeps whatever form it arrives in; callers must test its type
         * before casting.
         */
        private Object recent_red;
        private int max_red_num;
        private String recent_record;
        private int is_follow_expert;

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

        public Object getRecent_red() {
            return recent_red;
        }

        public int getMax_red_num() {
            return max_red_num;
        }

        public String getRecent_record() {
            return recent_record;
        }

        public int getIs_follow_expert() {
            return is_follow_expert;
        }

        /**
         * The only setter in the reply, so a follow or unfollow can be reflected in place on the
         * held object.
         */
        public void setIs_follow_expert(int is_follow_expert) {
            this.is_follow_expert = is_follow_expert;
        }
    }

    /**
     * One match of a tip, with its league, time and result fields.
     */
    public static class Schedule {
        private int schedule_id;
        private int match_type;
        private String match_num;
        /**
         * A long, unlike the int fields beside it, so a large time count fits without overflow.
         */
        private long schedule_time;
        private int result;
        private String league_name;
        private String league_color;
        private String date;
        /**
         * The same field name appears in Odds; it is the only link between the two types in this
         * file.
         */
        private int lottery_id;
        private int lottery_result;
        private String recommend;

        public int getSchedule_id() {
            return schedule_id;
        }

        public int getMatch_type() {
            return match_type;
        }

        public String getMatch_num() {
            return match_num;
        }

        public long getSchedule_time() {
            return schedule_time;
        }

        public int getResult() {
            return result;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getLeague_color() {
            return league_color;
        }

        public String getDate() {
            return date;
        }

        public int getLottery_id() {
            return lottery_id;
        }

        public int getLottery_result() {
            return lottery_result;
        }

        public String getRecommend() {
            return recommend;
        }
    }

    /**
     * Team names, logos, scores and odds of one match, all read-only.
     */
    public static class Match_info {
        private String lottery_tag;
        private String host_team_name;
        private String guest_team_name;
        private String host_team_logo;
        private String guest_team_logo;
        /**
         * score_all and half are strings, so any arithmetic on them needs parsing first.
         */
        private String score_all;
        private String half;
        private List<Odds> odds;

        public String getLottery_tag() {
            return lottery_tag;
        }

        public String getHost_team_name() {
            return host_team_name;
        }

        public String getGuest_team_name() {
            return guest_team_name;
        }

        public String getHost_team_logo() {
            return host_team_logo;
        }

        public String getGuest_team_logo() {
            return guest_team_logo;
        }

        public String getScore_all() {
            return score_all;
        }

        public String getHalf() {
            return half;
        }

        public List<Odds> getOdds() {
            return odds;
        }
    }

    /**
     * One odds row: lottery_id, play_method and the strings h, w, d and l, none of them parsed
     * here.
     */
    public static class Odds {
        private int lottery_id;
        private String play_method;
        private String h;
        private String w;
        private String d;
        private String l;

        public int getLottery_id() {
            return lottery_id;
        }

        public String getPlay_method() {
            return play_method;
        }

        public String getH() {
            return h;
        }

        public String getW() {
            return w;
        }

        public String getD() {
            return d;
        }

        public String getL() {
            return l;
        }
    }

    /**
     * One piece of content text with its boolean h.
     */
    public static class New_content {
        private String text;
        private boolean h;

        public String getText() {
            return text;
        }

        /**
         * Named getH rather than isH, so callers must use this exact name.
         */
        public boolean getH() {
            return h;
        }
    }
}

