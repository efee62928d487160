// Stand-in for Umeng's UMConfigure (not served by Maven Central): keeps the app key and channel and
// whether the SDK was fully initialised (which needs the user's privacy consent). Nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private static String appKey;
    private static String channel;
    private static volatile boolean initialized;

    /** Set-up allowed before consent: keeps the key and channel, collects nothing. */
    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    /** Full set-up after consent. */
    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }
}
