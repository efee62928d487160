/*
 * Declares no fields, so an instance carries no data of its own.
 */
package com.callatra.qiudashitiyu.special.bean;

public class LeagueNumRequestBean {
}
