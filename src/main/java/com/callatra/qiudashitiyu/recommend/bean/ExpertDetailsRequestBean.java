/*
 * Request body naming the one expert whose details are wanted.
 */
package com.callatra.qiudashitiyu.recommend.bean;

public class ExpertDetailsRequestBean {
    public int expert_id;
}
