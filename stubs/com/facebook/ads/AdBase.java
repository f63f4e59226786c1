// Stand-in for the Facebook Audience Network SDK: an ad that loads by itself (interstitial or
// native). The stand-in network fills every request with a test ad and answers later on the main
// looper, never inside loadAd.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class AdBase<L extends AdListener> implements Ad {
    public final Context context;
    public final String placementId;
    public L listener;
    public boolean loaded;

    public AdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    /**
     * Always answers onAdLoaded and never onError, unlike the SDK, whose loads can fail.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }
}
