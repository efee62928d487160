// Stand-in for the Logger library (com.orhanobut:logger): an adapter that writes to android.util.Log
// when isLoggable allows it.
package com.orhanobut.logger;

public class AndroidLogAdapter {

    private final PrettyFormatStrategy strategy;

    public AndroidLogAdapter(PrettyFormatStrategy strategy) {
        this.strategy = strategy;
    }

    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    String tag() {
        return strategy.tag;
    }
}
