// Stand-in for the Facebook Audience Network SDK: a full-screen interstitial; show() puts up a plain
// full-screen dialog.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class InterstitialAd extends AdBase<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Shows even when nothing is loaded, unlike the SDK, where show returns false then.
     */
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
