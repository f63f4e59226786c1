// Stand-in for the StartApp SDK: one native ad's texts, rating and image.
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

public class NativeAdDetails {
    public final String title;
    public final String description;
    public final float rating;
    public final Bitmap imageBitmap;

    public NativeAdDetails(String title, String description, float rating, Bitmap imageBitmap) {
        this.title = title;
        this.description = description;
        this.rating = rating;
        this.imageBitmap = imageBitmap;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public float getRating() {
        return rating;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    /**
     * Does nothing here, so clicks and impressions are not tracked, unlike the StartApp SDK.
     */
    public void registerViewForInteraction(View view) {
    }
}
