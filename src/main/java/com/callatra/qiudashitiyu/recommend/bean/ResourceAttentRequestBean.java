/*
 * Request body naming one tip and whether to collect it or cancel the collection.
 */
package com.callatra.qiudashitiyu.recommend.bean;

public class ResourceAttentRequestBean {
    public int resource_id;
    /** 1 collect, 0 cancel */
    public int status;
}
