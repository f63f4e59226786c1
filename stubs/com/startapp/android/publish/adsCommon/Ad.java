// Stand-in for the StartApp SDK (not served here): an ad. The stand-in network fills every request
// with a test ad and answers later on the main looper, never inside loadAd.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public abstract class Ad {
    public final Context context;
    public boolean ready;

    public Ad(Context context) {
        this.context = context;
    }

    protected void fill(AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            onFill();
            listener.onReceiveAd(this);
        });
    }

    protected void onFill() {
    }
}
