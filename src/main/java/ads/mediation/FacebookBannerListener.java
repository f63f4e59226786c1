/*
 * First step of the inline banner chain started by AdManager.loadFacebookBanner. A loaded banner
 * replaces the container's contents and hides the placeholder image. On error, the placeholder is
 * shown and a Facebook native banner is requested through NativeBannerListener, which in turn
 * falls back to a StartApp native ad.
 */
package ads.mediation;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;

public final class FacebookBannerListener implements AdListener {
    public final ImageView imageView;
    public final Context context;
    public final ViewGroup container;
    public final AdView adView;

    public FacebookBannerListener(ImageView imageView, Context context, ViewGroup container, AdView adView) {
        this.imageView = imageView;
        this.context = context;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The placeholder stays in view while the next request in the chain runs.
        imageView.setVisibility(View.VISIBLE);
        NativeBannerAd nativeBannerAd = new NativeBannerAd(context, "FB_NATIVE_BANNER_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeBannerListener(context, container, imageView, nativeBannerAd));
        nativeBannerAd.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("Medium", "Loaded");
        // Set explicitly so the banner appears even if the container was hidden before. GONE also
        // removes the placeholder's space from the layout.
        container.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
