/*
 * Home screen that requests an interstitial and two banners and passes taps on the ClickMe view to
 * a ClickMeListener built with this activity.
 */
package com.mellador.minimilitia.freeguideline;

import app.ads.banner.BannerLoader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.android.publish.adsCommon.StartAppAd;

import guide.app.core.helpers.ClickMeListener;
import ads.mediation.AdManager;

public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdManager.showAd(this);
        BannerLoader.loadBanner(this, findViewById(R.id.BannnerCon));
        AdManager.loadFacebookBanner(this, findViewById(R.id.native_container), findViewById(R.id.banner));
        findViewById(R.id.ClickMe).setOnClickListener(new ClickMeListener(this));

    }

    @Override
    public void onBackPressed() {
        // Back is handled as on the other screens, with no call to super.onBackPressed().
        StartAppAd.onBackPressed(this);
        ExitHelper.exit();
    }
}
