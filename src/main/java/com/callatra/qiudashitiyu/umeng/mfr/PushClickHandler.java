package com.callatra.qiudashitiyu.umeng.mfr;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.callatra.qiudashitiyu.base.BaseApplication;
import com.umeng.message.entity.UMessage;

import java.util.Map;

/**
 * Opens what a tapped push message names: the activity it names (after_open "go_activity"), with
 * the message's extras as string extras; the page it names ("go_url"); else the app's start screen.
 */
public class PushClickHandler {

    public static void open(UMessage msg) {
        Context context = BaseApplication.getInstance();
        Intent intent;
        if ("go_activity".equals(msg.after_open) && !TextUtils.isEmpty(msg.activity)) {
            intent = new Intent().setClassName(context, msg.activity);
        } else if ("go_url".equals(msg.after_open) && !TextUtils.isEmpty(msg.url)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url));
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                return;
            }
        }
        for (Map.Entry<String, String> extra : msg.extra.entrySet()) {
            intent.putExtra(extra.getKey(), extra.getValue());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
