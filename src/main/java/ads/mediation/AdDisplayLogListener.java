/*
 * Logs each StartApp full-screen ad event under the tag "Start". When the ad is hidden, it starts
 * a fresh Facebook interstitial load, so the full-screen chain in AdManager begins again.
 */
package ads.mediation;

import android.util.Log;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public final class AdDisplayLogListener implements AdDisplayListener {

    public AdDisplayLogListener() {
    }

    @Override
    public void adHidden(Ad ad) {
        Log.e("Start", "adHidden");
        // Uses the Context last stored by AdManager.showAd, because this listener keeps none of
        // its own.
        AdManager.loadInterstitial(AdManager.context);
    }

    @Override
    public void adDisplayed(Ad ad) {
        Log.e("Start", "adDisplayed");
    }

    @Override
    public void adClicked(Ad ad) {
        Log.e("Start", "adClicked");
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        Log.e("Start", "adNotDisplayed");
    }
}
