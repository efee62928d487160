/*
 * An empty type with no fields or methods, so it carries no data.
 */
package com.callatra.qiudashitiyu.video.bean;

public class VideoListRequestBean {
}
