/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.callatra.qiudashitiyu.bean;

public class BannerRequest {
}
