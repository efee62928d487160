/*
 * Holds one match as plain private fields behind getters, with setters only for sport, result,
 * status, clock, the totals and 90-minute scores, half, corners, cards, quarter scores, the follow
 * flag and the two added-goal counts. Fields with no setter, including host_red_add and
 * guest_red_add, can only be read through this class. Scores and card counts are strings, while
 * flags, the added goals and cards and schedule_time are numbers, so a caller comparing scores has
 * to parse them first.
 */
package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * One football (match_type 1) or basketball (match_type 2) match as the match list, the detail
 * screens and the socket's "match" push carry it. The *_add fields are the goals and red cards
 * that a push adds, ascore and bscore the host's and guest's quarter scores.
 */
public class NewMatch {

    /**
     * Java leaves every int field here at 0 until it is set, so an unset sport, flag or count
     * reads as 0, not as missing.
     */
    private int match_type;
    private String match_num;
    private String date;
    private String schedule_date;
    private String schedule_hour;
    /**
     * A long kept apart from the string schedule_date and schedule_hour; this class does not
     * derive any one of them from the others.
     */
    private long schedule_time;
    private String league_short_name;
    private String league_color;
    private int is_jc;
    private int is_bd;
    private String lottery_num;
    private int result;
    private String status;
    private String time_running;
    private int has_lineup;
    private int is_injury;
    private int cases;
    private int is_attention;
    private String host_team;
    private String host_team_name;
    private String host_team_logo;
    private String host_team_rank;
    private String guest_team;
    private String guest_team_name;
    private String guest_team_logo;
    private String guest_team_rank;
    /**
     * Scores are strings and may be null; this class never parses or checks them, so a blank, null
     * or non-numeric score is passed through as given.
     */
    private String score_all;
    private String host_score_all;
    private String guest_score_all;
    private String host_score_90;
    private String guest_score_90;
    /**
     * Unlike the totals these are ints, and their setters overwrite rather than add, so two calls
     * with 1 leave 1, not 2.
     */
    private int host_score_add;
    private int guest_score_add;
    /**
     * The red-card additions have getters but no setters, so no method here changes them.
     */
    private int host_red_add;
    private int guest_red_add;
    private String half;
    private String corner;
    private String host_red;
    private String host_yellow;
    private String guest_red;
    private String guest_yellow;
    private String host_overtime;
    private String guest_overtime;
    private String host_penalty;
    private String guest_penalty;
    private int neutral;
    private String stadium_name;
    private String handicap;
    /**
     * Element count and order come from whoever fills these lists; this class neither pads nor
     * checks them.
     */
    private List<String> ascore;
    private List<String> bscore;

    public int getMatch_type() {
        return match_type;
    }

    /**
     * Takes any int without a check; only 1 and 2 carry the meanings given in the class comment.
     */
    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public String getMatch_num() {
        return match_num;
    }

    public String getDate() {
        return date;
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public String getSchedule_hour() {
        return schedule_hour;
    }

    public long getSchedule_time() {
        return schedule_time;
    }

    public String getLeague_short_name() {
        return league_short_name;
    }

    public String getLeague_color() {
        return league_color;
    }

    public int getIs_jc() {
        return is_jc;
    }

    public int getIs_bd() {
        return is_bd;
    }

    public String getLottery_num() {
        return lottery_num;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Takes any string, null included; no status value is checked here.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime_running() {
        return time_running;
    }

    public void setTime_running(String time_running) {
        this.time_running = time_running;
    }

    public int getHas_lineup() {
        return has_lineup;
    }

    public int getIs_injury() {
        return is_injury;
    }

    public int getCases() {
        return cases;
    }

    public int getIs_attention() {
        return is_attention;
    }

    /**
     * Plain overwrite with no check, so the follow flag becomes whatever int the caller passes.
     */
    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public String getHost_team() {
        return host_team;
    }

    public String getHost_team_name() {
        return host_team_name;
    }

    public String getHost_team_logo() {
        return host_team_logo;
    }

    public String getHost_team_rank() {
        return host_team_rank;
    }

    public String getGuest_team() {
        return guest_team;
    }

    public String getGuest_team_name() {
        return guest_team_name;
    }

    public String getGuest_team_logo() {
        return guest_team_logo;
    }

    public String getGuest_team_rank() {
        return guest_team_rank;
    }

    public String getScore_all() {
        return score_all;
    }

    public void setScore_all(String score_all) {
        this.score_all = score_all;
    }

    public String getHost_score_all() {
        return host_score_all;
    }

    public void setHost_score_all(String host_score_all) {
        this.host_score_all = host_score_all;
    }

    public String getGuest_score_all() {
        return guest_score_all;
    }

    public void setGuest_score_all(String guest_score_all) {
        this.guest_score_all = guest_score_all;
    }

    public String getHost_score_90() {
        return host_score_90;
    }

    public String getGuest_score_90() {
        return guest_score_90;
    }

    public void setHost_score_90(String host_score_90) {
        this.host_score_90 = host_score_90;
    }

    public void setGuest_score_90(String guest_score_90) {
        this.guest_score_90 = guest_score_90;
    }

    public int getHost_score_add() {
        return host_score_add;
    }

    public void setHost_score_add(int host_score_add) {
        this.host_score_add = host_score_add;
    }

    public int getGuest_score_add() {
        return guest_score_add;
    }

    public void setGuest_score_add(int guest_score_add) {
        this.guest_score_add = guest_score_add;
    }

    public int getHost_red_add() {
        return host_red_add;
    }

    public int getGuest_red_add() {
        return guest_red_add;
    }

    public String getHalf() {
        return half;
    }

    public void setHalf(String half) {
        this.half = half;
    }

    public String getCorner() {
        return corner;
    }

    public void setCorner(String corner) {
        this.corner = corner;
    }

    public String getHost_red() {
        return host_red;
    }

    /**
     * Card counts are strings like the scores and are stored without parsing or checks.
     */
    public void setHost_red(String host_red) {
        this.host_red = host_red;
    }

    public String getHost_yellow() {
        return host_yellow;
    }

    public void setHost_yellow(String host_yellow) {
        this.host_yellow = host_yellow;
    }

    public String getGuest_red() {
        return guest_red;
    }

    public void setGuest_red(String guest_red) {
        this.guest_red = guest_red;
    }

    public String getGuest_yellow() {
        return guest_yellow;
    }

    public void setGuest_yellow(String guest_yellow) {
        this.guest_yellow = guest_yellow;
    }

    public String getHost_overtime() {
        return host_overtime;
    }

    public String getGuest_overtime() {
        return guest_overtime;
    }

    public String getHost_penalty() {
        return host_penalty;
    }

    public String getGuest_penalty() {
        return guest_penalty;
    }

    public int getNeutral() {
        return neutral;
    }

    public String getStadium_name() {
        return stadium_name;
    }

    public String getHandicap() {
        return handicap;
    }

    public List<String> getAscore() {
        return ascore;
    }

    /**
     * Stores the given list itself, and the getter returns that same object, so edits made through
     * either reference show in this match; null stays null.
     */
    public void setAscore(List<String> ascore) {
        this.ascore = ascore;
    }

    public List<String> getBscore() {
        return bscore;
    }

    /**
     * Same sharing as setAscore, for the guest side's list.
     */
    public void setBscore(List<String> bscore) {
        this.bscore = bscore;
    }
}
