/*
 * Holds one match's league, date, hour, type and team names as private fields with getters only;
 * with no setters or constructor, code outside the class can only read them.
 */
package com.callatra.qiudashitiyu.mine.bean;

/**
 * The match a bought tip is about; match_type 1 lists the host team first.
 */
public class ScheduleBean {

    private String league_name;
    private String schedule_date;
    private String schedule_hour;
    private int match_type;
    private String host_team;
    private String guest_team;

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

    public String getHost_team() {
        return host_team;
    }

    public String getGuest_team() {
        return guest_team;
    }
}
