// Stand-in for the Logger library (com.orhanobut:logger), which Maven Central does not serve: the
// calls the app makes, handed on to android.util.Log through the registered adapters.
package com.orhanobut.logger;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Logger {

    private static final List<AndroidLogAdapter> adapters = new ArrayList<>();

    public static void addLogAdapter(AndroidLogAdapter adapter) {
        adapters.add(adapter);
    }

    public static Printer t(String tag) {
        return new Printer(tag);
    }

    public static void i(String message) {
        log(Log.INFO, null, message);
    }

    public static void d(String message) {
        log(Log.DEBUG, null, message);
    }

    public static void w(String message) {
        log(Log.WARN, null, message);
    }

    static void log(int priority, String tag, String message) {
        for (AndroidLogAdapter adapter : adapters) {
            String name = tag != null ? tag : adapter.tag();
            if (adapter.isLoggable(priority, name)) {
                Log.println(priority, name, message);
            }
        }
    }
}
