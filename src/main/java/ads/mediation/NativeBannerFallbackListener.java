/*
 * Handles the Facebook native banner started by AdManager.loadNativeBanner. On load, it renders
 * the ad with the SDK's 120-high template, hides the placeholder image and makes the rendered view
 * the container's only child. On error, it requests one StartApp native ad with automatic bitmap
 * download and hands it to SmallNativeListener for layout. Unlike NativeBannerListener, it never
 * changes the container's visibility.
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

public final class NativeBannerFallbackListener implements NativeAdListener {
    public final Context context;
    public final ViewGroup container;
    public final ImageView imageView;
    public final NativeBannerAd nativeBannerAd;

    public NativeBannerFallbackListener(Context context, ViewGroup container, ImageView imageView, NativeBannerAd nativeBannerAd) {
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
        // The StartApp ad object also goes to the listener, because its onReceiveAd reads the
        // loaded ads back from that object.
        SmallNativeListener listener = new SmallNativeListener(imageView, startAppNativeAd, context, container);
        // setAdsNumber(1) asks for a single ad, which is all SmallNativeListener uses.
        startAppNativeAd.loadAd(
                new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(2),
                listener
        );
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // If render throws, nothing has changed yet and the error is only printed. If addView
        // throws instead, the placeholder is already hidden and the container has been emptied.
        try {
            View adView = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
            Log.e("Native AdsCommonUtils", "Loaded");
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
