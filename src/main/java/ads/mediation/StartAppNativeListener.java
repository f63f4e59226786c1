/*
 * Fills the banner container with the first StartApp native ad after NativeBannerListener's
 * Facebook request fails. It inflates a layout with image, title, description and rating bar,
 * copies the ad's fields into it, replaces the container's contents with it, and registers the
 * container with the ad for interaction. When no ads come back, the only change is that the
 * placeholder is hidden.
 */
package ads.mediation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.mellador.minimilitia.freeguideline.R;

import java.util.ArrayList;

public final class StartAppNativeListener implements AdEventListener {
    public final ImageView imageView;
    public final StartAppNativeAd startAppNativeAd;
    public final Context context;
    public final ViewGroup container;

    public StartAppNativeListener(ImageView imageView, StartAppNativeAd startAppNativeAd, Context context, ViewGroup container) {
        this.imageView = imageView;
        this.startAppNativeAd = startAppNativeAd;
        this.context = context;
        this.container = container;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Hidden before the empty check, so an empty result still hides the placeholder; INVISIBLE
        // keeps its space in the layout.
        imageView.setVisibility(View.INVISIBLE);
        ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
        NativeAdDetails adDetails = null;
        // Only the first ad is used, which matches the single ad that NativeBannerListener
        // requests.
        if (ads.size() > 0) {
            adDetails = ads.get(0);
        }
        if (adDetails == null) {
            return;
        }
        // Inflated with a null parent because the view is added to container below, after the old
        // contents are cleared.
        View view = LayoutInflater.from(context).inflate(R.layout.sp_native_ad_layout, null);
        ImageView imgApp = view.findViewById(R.id.imgApp);
        TextView txtAppName = view.findViewById(R.id.txtFreeApp);
        TextView txtdesc = view.findViewById(R.id.txtDesc);
        RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        imgApp.setImageBitmap(adDetails.getImageBitmap());
        txtAppName.setText(adDetails.getTitle());
        txtdesc.setText(adDetails.getDescription());
        ratingBar.setRating(adDetails.getRating());
        container.removeAllViews();
        container.addView(view);
        adDetails.registerViewForInteraction(container);
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {

    }
}
