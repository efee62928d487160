/*
 * Declares no fields or methods, so every instance carries no data.
 */
package com.callatra.qiudashitiyu.match.bean;

public class UpdateMatchConfigRequestBean {
}
