/*
 * Handles a Facebook banner request. On success it swaps the banner into the container. On error
 * it puts a StartApp standard banner there instead, and BannerLogListener only logs that banner's
 * events.
 */
package ads.mediation;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;

public final class BannerAdListener implements AdListener {
    public final Context context;
    public final ViewGroup container;
    public final AdView adView;


    public BannerAdListener(Context context, ViewGroup container, AdView adView) {
        this.context = context;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {

            // Clearing first leaves the banner as the container's only child. An exception while
            // adding, such as the view already having a parent, is printed and ignored.
            container.removeAllViews();
            container.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The StartApp banner is added right away, before any load result arrives;
        // BannerLogListener receives those results.
        BannerStandard startAppBanner = new Banner(context);
        startAppBanner.setBannerListener(new BannerLogListener(this));
        container.removeAllViews();
        container.addView(startAppBanner);

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
