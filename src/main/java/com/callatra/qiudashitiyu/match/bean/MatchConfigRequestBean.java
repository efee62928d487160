/*
 * Holds one public int, match_type, set and read directly without accessors.
 */
package com.callatra.qiudashitiyu.match.bean;

public class MatchConfigRequestBean {
    /** 1 football, 2 basketball */
    public int match_type;
}
