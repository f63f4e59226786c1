// Stand-in for the StartApp SDK: a native ad request, filled with as many test ads as asked for,
// each with a plain solid image.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    public final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();
    public NativeAdPreferences preferences;

    public StartAppNativeAd(Context context) {
        super(context);
    }

    /**
     * Returns true and never calls onFailedToReceiveAd, even for adsNumber 0, which yields an
     * empty list; the SDK reports failed requests.
     */
    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        this.preferences = preferences;
        fill(listener);
        return true;
    }

    @Override
    protected void onFill() {
        nativeAds.clear();
        for (int i = 1; i <= preferences.adsNumber; i++) {
            Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.rgb(21, 101, 192));
            nativeAds.add(new NativeAdDetails("StartApp test ad " + i, "Served by the stand-in network", 4.5f, image));
        }
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
