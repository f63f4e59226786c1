// Stand-in for the Facebook Audience Network SDK's settings: the stand-in network serves test ads to
// every device, so a test device needs no record.
package com.facebook.ads.internal.settings;

public class AdInternalSettings {
    public static void addTestDevice(String deviceId) {
    }
}
