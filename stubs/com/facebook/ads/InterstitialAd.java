// Stand-in for the Facebook Audience Network SDK: a full-screen interstitial. The stand-in network
// fills every request with a test ad, answered later on the main looper; show() puts up a plain
// full-screen dialog.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class InterstitialAd implements Ad {
    public final Context context;
    public final String placementId;
    public InterstitialAdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        loaded = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Test ad " + placementId);
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> listener.onInterstitialDismissed(this));
        dialog.show();
        listener.onInterstitialDisplayed(this);
        return true;
    }
}
