/*
 * Receives the StartApp native ad result and, on success, writes the static exitAdSource shared
 * with NativeAdCallback and the exit dialog; a failure leaves the field unchanged, so the dialog
 * keeps the earlier source, or none at 0.
 */
package guide.app.core.helpers;

import com.mellador.minimilitia.freeguideline.StartAppActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Listener of StartAppActivity.loadStartAppNativeAds. Received selects StartApp's ad for the exit
 * dialog (exitAdSource 2).
 */
public final class NativeAdListener2 implements AdEventListener {

    @Override
    public void onReceiveAd(Ad ad) {
        StartAppActivity.exitAdSource = 2;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {

    }
}
