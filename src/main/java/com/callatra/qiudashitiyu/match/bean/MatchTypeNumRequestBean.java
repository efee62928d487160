/*
 * Two public fields, sport number and match number, with no accessors.
 */
package com.callatra.qiudashitiyu.match.bean;

public class MatchTypeNumRequestBean {
    /** 1 football, 2 basketball */
    public int match_type;
    public String match_num;
}
