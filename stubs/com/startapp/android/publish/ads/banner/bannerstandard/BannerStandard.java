// Stand-in for the StartApp SDK: a banner, a plain view that loads itself when created and answers
// its listener later on the main looper.
package com.startapp.android.publish.ads.banner.bannerstandard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.startapp.android.publish.ads.banner.BannerListener;

public class BannerStandard extends TextView {
    public BannerListener listener;

    public BannerStandard(Context context) {
        super(context);
        // Always fills; onFailedToReceiveAd and onClick are never called, unlike the StartApp SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            setText("StartApp test banner");
            if (listener != null) listener.onReceiveAd(this);
        });
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
