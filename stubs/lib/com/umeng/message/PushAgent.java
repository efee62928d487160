// Stand-in for Umeng's PushAgent (not served by Maven Central): there is no push service here, so
// registration never yields a device token and the registration id stays empty.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;
    private String registrationId = "";

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Asks the push service for a device token; none answers here. */
    public void register() {
    }

    /** The device token, empty until registration succeeds. */
    public String getRegistrationId() {
        return registrationId;
    }
}
