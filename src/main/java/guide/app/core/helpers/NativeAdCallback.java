/*
 * Reports the outcome of the Facebook native ad load for the exit dialog, either by writing the
 * static StartAppActivity.exitAdSource that the dialog reads or by starting the StartApp load;
 * clicks, media and impressions are ignored.
 */
package guide.app.core.helpers;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.mellador.minimilitia.freeguideline.StartAppActivity;

/**
 * Listener of StartAppActivity.nativeAd, the exit dialog's ad. Loaded selects it (exitAdSource 1);
 * an error falls back to StartApp's native ads.
 */
public final class NativeAdCallback implements NativeAdListener {
    public final StartAppActivity activity;

    public NativeAdCallback(StartAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only success writes 1 here; a failure never touches the field, leaving it for
        // NativeAdListener2 to set.
        StartAppActivity.exitAdSource = 1;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // ExitDialogTest shows this path ends with exitAdSource 2 once the main looper idles and
        // StartApp delivers.
        StartAppActivity.loadStartAppNativeAds(activity);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
