/*
 * Builds a Facebook banner with the BANNER_HEIGHT_50 size for the given container and starts its
 * load, so the banner slot fills without further calls from the caller.
 */
package app.ads.banner;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import ads.mediation.BannerAdListener;

/**
 * The BannnerCon slot: a Facebook banner, or a StartApp banner when it fails.
 */
public class BannerLoader {
    public static void loadBanner(Context context, ViewGroup container) {
        AdView adView = new AdView(context, "FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The listener gets the container and the banner, and is attached before loadAd, so it can
        // place or replace the banner whichever way the load ends.
        adView.setAdListener(new BannerAdListener(context, container, adView));
        adView.loadAd();
    }
}
