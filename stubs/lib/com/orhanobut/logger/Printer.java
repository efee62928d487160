// Stand-in for the Logger library (com.orhanobut:logger): a logger bound to one tag.
package com.orhanobut.logger;

import android.util.Log;

public final class Printer {

    private final String tag;

    Printer(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        Logger.log(Log.DEBUG, tag, message);
    }
}
