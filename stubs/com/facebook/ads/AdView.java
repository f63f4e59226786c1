// Stand-in for the Facebook Audience Network SDK: a banner, a plain view. The stand-in network fills
// every request with a test ad, answered later on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    public final String placementId;
    public AdListener listener;

    /**
     * adSize is ignored, so the banner is sized by its text, not by the requested height.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            setText("Test ad " + placementId);
            listener.onAdLoaded(this);
        });
    }
}
