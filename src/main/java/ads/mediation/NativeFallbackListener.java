/*
 * Third step of the full-screen chain. When the Facebook native ad fails, it creates and loads
 * AdManager.startAppAd, the last choice in showAd, with StartAppLoadListener watching the result.
 * A successful native load needs no action here, because showAd checks isAdLoaded itself.
 */
package ads.mediation;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

public final class NativeFallbackListener implements NativeAdListener {
    public final Context context;

    public NativeFallbackListener(Context context) {
        this.context = context;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdManager.startAppAd = new StartAppAd(context);
        AdManager.startAppAd.loadAd(new StartAppLoadListener(context));
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
