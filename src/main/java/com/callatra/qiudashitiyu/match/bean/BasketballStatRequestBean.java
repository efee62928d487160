/*
 * Public request fields for basketball statistics: the match number and the host and guest teams.
 */
package com.callatra.qiudashitiyu.match.bean;

public class BasketballStatRequestBean {
    public String match_num;
    public String host_team;
    public String guest_team;
}
