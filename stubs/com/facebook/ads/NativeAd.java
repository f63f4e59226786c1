// Stand-in for the Facebook Audience Network SDK: a native ad whose texts the app lays out itself.
// A test ad's texts name its placement id.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends AdBase<NativeAdListener> {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdvertiserName() {
        return "Test ad " + placementId;
    }

    public String getAdBodyText() {
        return "Served by the stand-in network for " + placementId;
    }

    public String getAdSocialContext() {
        return "Test network";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * Does nothing here, so no click or impression reaches the listener, unlike the SDK.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public void destroy() {
        loaded = false;
    }
}
