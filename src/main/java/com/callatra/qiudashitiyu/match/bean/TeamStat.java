package com.callatra.qiudashitiyu.match.bean;

/**
 * One team statistic (for example 篮板) with the host's and the guest's value.
 */
public class TeamStat {
    private String name;
    private String host;
    private String guest;

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public String getGuest() {
        return guest;
    }
}
