/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.callatra.qiudashitiyu.news.bean;

public class NewsTabRequestBean {
}
