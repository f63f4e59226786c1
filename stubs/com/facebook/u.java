// Stand-in for the Facebook SDK's entry point under its shortened name: d holds the app id and
// c(Context) initialises the SDK. There is no Facebook service here, so initialising does nothing.
package com.facebook;

import android.content.Context;

public class u {
    public static String d;

    public static void c(Context context) {
    }
}
