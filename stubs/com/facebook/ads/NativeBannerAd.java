// Stand-in for the Facebook Audience Network SDK: a native banner ad, drawn by NativeBannerAdView.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends AdBase<NativeAdListener> {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
