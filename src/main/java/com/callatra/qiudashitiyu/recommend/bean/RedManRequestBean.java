/*
 * Request body carrying only the sport type of the wanted matches.
 */
package com.callatra.qiudashitiyu.recommend.bean;

public class RedManRequestBean {
    /** 1 football, 2 basketball */
    public int match_type;
}
