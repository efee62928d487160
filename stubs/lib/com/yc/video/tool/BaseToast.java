// Stand-in for the yc video player's BaseToast (not served by Maven Central): a plain toast.
package com.yc.video.tool;

import android.content.Context;
import android.widget.Toast;

public class BaseToast {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void showRoundRectToast(CharSequence text) {
        if (appContext != null) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        }
    }
}
