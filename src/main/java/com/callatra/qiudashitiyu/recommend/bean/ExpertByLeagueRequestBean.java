/*
 * Request body carrying one league number, held as text.
 */
package com.callatra.qiudashitiyu.recommend.bean;

public class ExpertByLeagueRequestBean {
    public String league_num;
}
