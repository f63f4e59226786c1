/*
 * Menu of eight entries, each bound to its own listener class, which receives this activity. The
 * view IDs ll1_list to ll8_list carry the same names as the keys that ListNewActivity matches on.
 * onCreate requests ads first and then wires the entries. Back press works as on the other
 * screens.
 */
package com.mellador.minimilitia.freeguideline;

import app.ads.banner.BannerLoader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.android.publish.adsCommon.StartAppAd;

import guide.app.core.helpers.ListFiveClickListener;
import guide.app.core.helpers.ListOneClickListener;
import guide.app.core.helpers.ListSevenClickListener;
import guide.app.core.helpers.ListSixClickListener;
import guide.app.core.helpers.ListEightClickListener;
import guide.app.core.helpers.ListTwoClickListener;
import guide.app.core.helpers.ListThreeClickListener;
import guide.app.core.helpers.ListFourClickListener;
import ads.mediation.AdManager;

public class MinimilitiaActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minimilitia);
        // One interstitial request and one plain banner, then three slots that alternate between
        // the native and Facebook loaders; each call pairs a container with the inner view of the
        // same number.
        AdManager.showAd(this);
        BannerLoader.loadBanner(this, findViewById(R.id.BannnerCon));
        AdManager.loadNativeBanner(this, findViewById(R.id.nativebanner_container1), findViewById(R.id.banner1));
        AdManager.loadFacebookBanner(this, findViewById(R.id.nativebanner_container2), findViewById(R.id.banner2));
        AdManager.loadNativeBanner(this, findViewById(R.id.nativebanner_container3), findViewById(R.id.banner3));
        // Each ID must exist in activity_minimilitia, or findViewById returns null and the
        // setOnClickListener call throws, which stops onCreate.
        findViewById(R.id.ll1_list).setOnClickListener(new ListOneClickListener(this));
        findViewById(R.id.ll2_list).setOnClickListener(new ListTwoClickListener(this));
        findViewById(R.id.ll3_list).setOnClickListener(new ListThreeClickListener(this));
        findViewById(R.id.ll4_list).setOnClickListener(new ListFourClickListener(this));
        findViewById(R.id.ll5_list).setOnClickListener(new ListFiveClickListener(this));
        findViewById(R.id.ll6_list).setOnClickListener(new ListSixClickListener(this));
        findViewById(R.id.ll7_list).setOnClickListener(new ListSevenClickListener(this));
        findViewById(R.id.ll8_list).setOnClickListener(new ListEightClickListener(this));

    }

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        ExitHelper.exit();
    }
}
