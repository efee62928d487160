package com.callatra.qiudashitiyu.umeng.mfr;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import mc.a_2;

import nc.n_2;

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
            n_2.c("bundle: " + bundle);
        }

        String body = intent.getStringExtra("body");
        n_2.c("body: " + body);

        // Rebuild the push message from its JSON body and hand it on
        try {
            // A malformed body makes this throw; catching Exception means the finish() below still
            // runs.
            JSONObject jsonObject = new JSONObject(body);
            UMessage msg = new UMessage(jsonObject);
            a_2.a(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
		// The activity closes whether or not the message could be rebuilt and handed on.
		finish();
	}

}
