// Stand-in for the Facebook SDK's entry point: it keeps the app id, and sdkInitialize does nothing, as
// there is no Facebook service here.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private static String applicationId;

    public static void setApplicationId(String applicationId) {
        FacebookSdk.applicationId = applicationId;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static void sdkInitialize(Context context) {
    }
}
