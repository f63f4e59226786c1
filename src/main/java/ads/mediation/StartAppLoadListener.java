/*
 * Last step of the full-screen chain. It logs the StartApp load result, and on failure it goes
 * back to the first step by loading a Facebook interstitial again, so every failure leads to
 * another pass through the chain.
 */
package ads.mediation;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public final class StartAppLoadListener implements AdEventListener {
    public final Context context;

    public StartAppLoadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        Log.e("Start","onReceiveAd");
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        Log.e("Start","onFailedToReceiveAd");
        AdManager.loadInterstitial(context);
    }
}
