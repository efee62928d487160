/*
 * Process-wide setup for the app. attachBaseContext records the instance returned by getInstance
 * and installs the startup helper. onCreate then runs logging, analytics, account and privacy
 * setup, the video player config, the default HTTPS socket factory and activity lifecycle
 * tracking, in that order. Full analytics init and WeChat registration happen only when a stored
 * privacy flag is true. The lifecycle callbacks keep ActivityCollector in step with live
 * activities and restart the WebSocket service on resume whenever NewMainActivity is among them.
 */
package com.callatra.qiudashitiyu.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import account.AccountUtils;

import analytics.Analytics;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.websocket.WebSocketClientService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.utils.UMUtils;
import com.yc.kernel.factory.PlayerFactory;
import com.yc.kernel.utils.PlayerFactoryUtils;
import com.yc.video.config.VideoPlayerConfig;
import com.yc.video.player.VideoViewManager;

import app.config.AppConfig;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import startup.AppStartupHelper;

import app.common2.ActivityCollector;
import app.common2.ColorUtils;
import app.common2.DebugLog;

public class BaseApplication extends Application {

    /**
     * Stays null until registerWeChat runs. That happens only in the main process after privacy
     * agreement, and on a background thread, so readers may still see null.
     */
    public static IWXAPI wxApi;
    private static BaseApplication instance;

    private void initPrivacyPolicy() {
        // Without agreement, the account layer is marked unauthorized before AccountUtils.init
        // runs.
        boolean isAgreed = UserManager.getInstence().isAgreedPrivacyPolicy();
        if (!isAgreed) {
            AccountUtils.setAuthorized(this, false);
        }

        AccountUtils.init(this);
    }

    private void initUmeng() {
        String channel = AppConfig.umengChannel;
        // The app key and secret come from manifest meta-data. preInit always runs, while full
        // init depends on the privacy flag.
        String appKey = ColorUtils.getMetaData(BaseApplication.getInstance(), "UMENG_APPKEY");
        String secret = ColorUtils.getMetaData(BaseApplication.getInstance(), "UMENG_SECRET");
        Analytics.preInit(this, appKey, channel, secret);
        //隐私弹窗协议是否被同意
        boolean isPrivacyPolicy = SPUtils.getInstance("sp_other_info").getBoolean("privacy_policy");
        DebugLog.logInfo("aggrement=" + isPrivacyPolicy + ":" + UMUtils.isMainProgress(this));
        if (isPrivacyPolicy) {//已同意
            if (UMUtils.isMainProgress(this)) {//为主进程 初始化
                // In the main process, init runs off the main thread, and only this branch
                // registers WeChat.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Analytics.init(BaseApplication.this, ColorUtils.getMetaData(BaseApplication.getInstance(), "UMENG_APPKEY"), AppConfig.umengChannel, 1, ColorUtils.getMetaData(BaseApplication.getInstance(), "UMENG_SECRET"));
                        //注册微信
                        registerWeChat();
                    }
                }).start();
            } else {
                // Other processes initialize synchronously and never register WeChat.
                Analytics.init(this, appKey, channel, 1, secret);
            }
        }
    }

    /**
     * 微信注册
     */
    private void registerWeChat() {
        wxApi = WXAPIFactory.createWXAPI(BaseApplication.this, null);
        wxApi.registerApp(AppConfig.wechatAppId);
    }

    private void initVideoPlayer() {
        PlayerFactory playerFactory = PlayerFactoryUtils.getPlayer(3);

        VideoViewManager.setConfig(VideoPlayerConfig.newBuilder().setContext(this).setLogEnabled(false)
                .setPlayerFactory(playerFactory)
                .build());
    }

    /**
     * 使用系统默认证书校验的SSLContext作为https默认配置
     */
    private static void initSslContext() {
        try {
            // Null key and trust managers mean the platform defaults are used. This only sets the
            // default factory for HttpsURLConnection.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            // On failure, the trace is printed and the previous default factory stays in place.
            e.printStackTrace();
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The instance is set here, before onCreate, so getInstance returns it during onCreate and
        // everything after.
        instance = this;
        AppStartupHelper.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initLogger();
        initUmeng();
        // This runs after initUmeng, so the analytics decision uses the preferences flag, not this
        // account setup.
        initPrivacyPolicy();
        initVideoPlayer();
        initSslContext();
        registerActivityCallbacks();
    }

    public static synchronized BaseApplication getInstance() {
        return instance;
    }

    private void initLogger() {
        DebugLog.logDefault();
    }

    private void registerActivityCallbacks() {
        //注册全局活动监听器
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Every created activity is added here and removed in onActivityDestroyed, so
            // ActivityCollector reflects the live activities.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                //收集activity
                ActivityCollector.getInstance().add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                //进入app时,唤醒socketservice
                if (ActivityCollector.getInstance().contains(NewMainActivity.class)) {
                    // This is checked on every resume. The service is started only when the main
                    // screen exists and no running service matches the class name.
                    if (!ColorUtils.isServiceRunning(instance, WebSocketClientService.class.getName())) {
                        DebugLog.logInfo("socket service已销毁,去开启");
                        Intent mAccessibilityServiceIntent = new Intent(instance, WebSocketClientService.class);
                        startService(mAccessibilityServiceIntent);
                    } else {
                        DebugLog.logInfo("socket service存在,无需开启");
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                //移除activity
                ActivityCollector.getInstance().remove(activity);
            }
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

    }
}
