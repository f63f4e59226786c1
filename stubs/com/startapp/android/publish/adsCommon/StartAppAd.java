// Stand-in for the StartApp SDK: a full-screen ad. showAd() puts up a plain full-screen dialog once
// an ad is ready; the SDK's own back-press, splash and automatic ads are not shown here.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
        super(context);
    }

    public static void onBackPressed(Activity activity) {
    }

    public static void disableAutoInterstitial() {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        fill(listener);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * adClicked is never called, since the test dialog has no click-through, unlike the SDK.
     */
    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("StartApp test ad");
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> listener.adHidden(this));
        dialog.show();
        listener.adDisplayed(this);
        return true;
    }
}
