// Stand-in for Umeng's MobclickAgent (not served by Maven Central): there is no statistics server here;
// events and page views are written to the log, and only once UMConfigure.init has run (consent).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        if (UMConfigure.isInit()) {
            Log.i(TAG, "event " + eventId + (params != null ? " " + params : ""));
        }
    }

    public static void onPageStart(String pageName) {
        if (UMConfigure.isInit()) {
            Log.i(TAG, "page start " + pageName);
        }
    }

    public static void onPageEnd(String pageName) {
        if (UMConfigure.isInit()) {
            Log.i(TAG, "page end " + pageName);
        }
    }
}
