// Stand-in for Umeng's UmengNotifyClickActivity (not served by Maven Central): the activity a vendor
// push channel opens when its notification is tapped; it hands the opening intent to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onMessage(intent);
    }

    /** The tapped notification's intent; its "body" extra holds the message JSON. */
    public void onMessage(Intent intent) {
    }
}
