/*
 * Logs StartApp banner load results at error level and does nothing else; the BannerAdListener
 * passed to the constructor is ignored.
 */
package ads.mediation;

import android.util.Log;
import android.view.View;

import com.startapp.android.publish.ads.banner.BannerListener;

public class BannerLogListener implements BannerListener {

    public BannerLogListener(BannerAdListener bannerAdListener) {

    }

    @Override
    public void onReceiveAd(View view) {
        Log.e("StartApp Banner : ", "Loaded !");
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        Log.e("StartApp : ", "Failed !");
    }

    @Override
    public void onClick(View view) {

    }
}
