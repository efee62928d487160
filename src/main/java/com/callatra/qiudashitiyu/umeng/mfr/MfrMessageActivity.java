/*
 * Handles a push notification tapped through the vendor channel: logs the intent extras, rebuilds
 * the message from the JSON "body" extra, passes it to PushClickHandler.open, then closes the
 * activity.
 */
package com.callatra.qiudashitiyu.umeng.mfr;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import app.common2.DebugLog;


import org.json.JSONObject;

public class MfrMessageActivity extends UmengNotifyClickActivity {

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
	}

	@Override
	public void onMessage(Intent intent) {
		super.onMessage(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            DebugLog.logInfo("bundle: " + bundle);
        }

        String body = intent.getStringExtra("body");
        DebugLog.logInfo("body: " + body);

        // Rebuild the push message from its JSON body and hand it on
        try {
            // A missing or malformed body throws here and is only printed, so the tap is dropped.
            JSONObject jsonObject = new JSONObject(body);
            UMessage msg = new UMessage(jsonObject);
            PushClickHandler.open(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
		// Runs whether or not parsing succeeded.
		finish();
	}

}
