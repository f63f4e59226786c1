/*
 * Drives the full-screen chain after a Facebook interstitial request. On error, it loads a
 * Facebook native ad into AdManager.nativeAd with NativeFallbackListener as the next step. After
 * the interstitial is dismissed, it starts a fresh interstitial load. A successful load is only
 * logged, because showAd decides when to display the ad.
 */
package ads.mediation;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;

public final class InterstitialFallbackListener implements InterstitialAdListener {
    public final Context context;

    public InterstitialFallbackListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AdManager.loadInterstitial(context);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("FB","Add Error");
        // Replaces any earlier native ad, so showAd's second choice comes from the latest failure.
        AdManager.nativeAd = new NativeAd(context, "FB_NATIVE_PLACEMENT_ID");
        AdManager.nativeAd.setAdListener(new NativeFallbackListener(context));
        AdManager.nativeAd.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("FB","Add Loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
