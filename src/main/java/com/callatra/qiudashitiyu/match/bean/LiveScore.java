/*
 * Every cell, the total included, is a String taken as received. Nothing here adds the periods
 * together.
 */
package com.callatra.qiudashitiyu.match.bean;

/**
 * One team's row of the basketball score table: four periods, overtime and total.
 */
public class LiveScore {
    private String team_name;
    private String period1;
    private String period2;
    private String period3;
    private String period4;
    private String OT;
    private String total;

    public String getTeam_name() {
        return team_name;
    }

    public String getPeriod1() {
        return period1;
    }

    public String getPeriod2() {
        return period2;
    }

    public String getPeriod3() {
        return period3;
    }

    public String getPeriod4() {
        return period4;
    }

    public String getOT() {
        return OT;
    }

    /**
     * The total comes as sent and is not derived from period1 to period4 and OT.
     */
    public String getTotal() {
        return total;
    }
}
