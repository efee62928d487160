/*
 * Declares a class with no members, so an instance carries no data at all.
 */
package com.callatra.qiudashitiyu.mine.bean;

public class ModifyPushConfigRequestBean {
}
