// Stand-in for the Facebook Audience Network SDK: a native ad's options icon, a plain view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    /**
     * Arguments are ignored and no options icon is drawn, unlike the SDK.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
