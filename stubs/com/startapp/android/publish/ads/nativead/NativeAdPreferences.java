// Stand-in for the StartApp SDK: what a native ad request asks for.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
    public int adsNumber = 1;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    /**
     * Both setters ignore their argument, so every test ad carries a 64x64 bitmap, unlike the SDK,
     * where turning off auto download leaves the bitmap null.
     */
    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }
}
