package analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

/**
 * The app's statistics: set-up before and after privacy consent, events and page views, handed on
 * to the Umeng SDK. logEvent, trackEvent and track are the same call as onEvent under the names its
 * callers use; reportVisible / reportInvisible are page start / end.
 */
public class Analytics {

    public static void preInit(Context context, String appKey, String channel, String secret) {
        UMConfigure.preInit(context, appKey, channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String secret) {
        UMConfigure.init(context, appKey, channel, deviceType, secret);
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        MobclickAgent.onEventObject(context, eventId, params);
    }

    public static void logEvent(Context context, String eventId, Map<String, Object> params) {
        onEvent(context, eventId, params);
    }

    public static void trackEvent(Context context, String eventId, Map<String, Object> params) {
        onEvent(context, eventId, params);
    }

    public static void track(Context context, String eventId, Map<String, Object> params) {
        onEvent(context, eventId, params);
    }

    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public static void reportVisible(String pageName) {
        onPageStart(pageName);
    }

    public static void reportInvisible(String pageName) {
        onPageEnd(pageName);
    }
}
