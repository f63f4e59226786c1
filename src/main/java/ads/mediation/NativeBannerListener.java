/*
 * Second step of the inline chain, run after FacebookBannerListener's error. On load, it renders
 * the Facebook native banner with the 120-high template, makes the container visible, hides the
 * placeholder and shows the rendered view as the container's only child. On error, it requests one
 * StartApp native ad with automatic bitmap download and hands it to StartAppNativeListener, whose
 * layout also shows a rating.
 */
package ads.mediation;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;

public final class NativeBannerListener implements NativeAdListener {
    public final Context context;
    public final ViewGroup container;
    public final ImageView imageView;
    public final NativeBannerAd nativeBannerAd;

    public NativeBannerListener(Context context, ViewGroup container, ImageView imageView, NativeBannerAd nativeBannerAd) {
        this.context = context;
        this.container = container;
        this.imageView = imageView;
        this.nativeBannerAd = nativeBannerAd;
    }


    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {
        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
        // The listener gets the StartApp ad object because it reads the loaded ads back from it,
        // and it gets the placeholder so that it can hide it.
        StartAppNativeListener listener = new StartAppNativeListener(imageView, startAppNativeAd, context, container);
        startAppNativeAd.loadAd(
                new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(2),
                listener
        );
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // If render throws, the container and placeholder are left as they were and the error is
        // printed. If a later step throws, the steps before it have already taken effect.
        try {
            View adView = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
            Log.e("Native AdsCommonUtils", "Loaded");
            // Made visible before adding, so the ad appears even if the container was hidden
            // earlier in the chain.
            container.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            container.removeAllViews();
            container.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
