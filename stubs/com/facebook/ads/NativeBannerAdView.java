// Stand-in for the Facebook Audience Network SDK: renders a native banner ad as a plain view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_120
    }

    /**
     * type is ignored, so the view is not 120dp tall as in the SDK.
     */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        TextView view = new TextView(context);
        view.setText("Test ad " + nativeBannerAd.placementId);
        return view;
    }
}
