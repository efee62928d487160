/*
 * Holds app-wide constants: push, SDK and analytics values looked up by key through
 * ColorUtils.getMetaData on BaseApplication.getInstance(), the version name, the API and socket
 * addresses, and permission groups. The final static values are computed once, when AppConfig is
 * first initialized, so the application instance must be available before any of them is read.
 * Later changes to the looked-up values are not picked up.
 */
package app.config;

import android.Manifest;

import com.callatra.qiudashitiyu.base.BaseApplication;

import app.common2.ColorUtils;

/**
 * APP配置
 */

public class AppConfig {
    /**
     * 小米推送配置
     */
    public static final String xiaomiPushAppId = ColorUtils.getMetaData(BaseApplication.getInstance(), "XIAOMI_PUSH_APPID");
    public static final String xiaomiPushKey = ColorUtils.getMetaData(BaseApplication.getInstance(), "XIAOMI_PUSH_XIAOMIKEY");
    /**
     * OPPO推送配置
     */
    public static final String oppoPushAppKey = ColorUtils.getMetaData(BaseApplication.getInstance(), "OPPO_PUSH_APPKEY");
    public static final String oppoPushAppSecret = ColorUtils.getMetaData(BaseApplication.getInstance(), "OPPO_PUSH_APPSECRET");
    /**
     * 闪验SDK AppId
     */
    public static final String shanyanAppId = ColorUtils.getMetaData(BaseApplication.getInstance(), "SHANYAN_APPID");
    /**
     * 微信AppId
     */
    public static final String wechatAppId = ColorUtils.getMetaData(BaseApplication.getInstance(), "WECHAT_APPID");
    /**
     * Unlike the keys, baseUrl and socketUrl are not final, so code can reassign them at runtime
     * and every later read sees the new value.
     */
    public static String baseUrl = "https://api.example";
    public static String socketUrl = "ws://chat.example:7272";

    /**
     * 友盟统计
     */
    public static final String umengChannel = ColorUtils.getMetaData(BaseApplication.getInstance(), "UMENG_CHANNEL");

    /**
     * 功能版本
     */
    public static final String versionName = ColorUtils.getVersionName(BaseApplication.getInstance());

    /**
     * 权限
     */
    public static final String[] cameraAndStoragePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Each array is a group of permissions to request together. Read storage appears only in
     * allPermissions, not in any smaller group.
     */
    public static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] cameraPermissions = {Manifest.permission.CAMERA};
    public static final String[] phoneStatePermissions = {Manifest.permission.READ_PHONE_STATE};
    public static final String[] allPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};


}
