/*
 * Request body holding only the id of the resource concerned.
 */
package com.callatra.qiudashitiyu.recommend.bean;

public class BuyAvaterRequestBean {
    public int resource_id;
}
