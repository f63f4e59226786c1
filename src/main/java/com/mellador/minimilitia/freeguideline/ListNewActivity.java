/*
 * Shows one guide entry, a title and a body picked from eight string-resource pairs by the key
 * held in AdStrings.text, under several ad slots. onCreate binds the two text views, requests an
 * interstitial and the banner and native slots, and then picks the pair. A back press goes to the
 * StartApp handler first and then to ExitHelper.exit().
 */
package com.mellador.minimilitia.freeguideline;

import app.ads.banner.BannerLoader;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.android.publish.adsCommon.StartAppAd;

import ads.mediation.AdManager;
import ads.mediation.AdStrings;

public class ListNewActivity extends AppCompatActivity {
    public TextView titleView;
    public TextView contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_new);
        titleView = findViewById(R.id.text1);
        contentView = findViewById(R.id.text);
        // Ads are requested before the text is filled in; each banner call gets this activity plus
        // the container and inner view it fills.
        AdManager.showAd(this);
        BannerLoader.loadBanner(this, findViewById(R.id.BannnerCon));
        AdManager.loadFacebookBanner(this, findViewById(R.id.native_container), findViewById(R.id.banner));
        AdManager.loadNativeBanner(this, findViewById(R.id.nativebanner_container1), findViewById(R.id.banner1));
        // Keys are matched with ==, so the field must hold the very same String object as the
        // literal, such as the same interned constant. With no match, for example a null field,
        // both views keep whatever text the layout gives them.
        if (AdStrings.text == "ll1_list") {
            titleView.setText(R.string.title1);
            contentView.setText(R.string.con1);
        } else if (AdStrings.text == "ll2_list") {
            titleView.setText(R.string.title2);
            contentView.setText(R.string.con2);
        } else if (AdStrings.text == "ll3_list") {
            titleView.setText(R.string.title3);
            contentView.setText(R.string.con3);
        } else if (AdStrings.text == "ll4_list") {
            titleView.setText(R.string.title4);
            contentView.setText(R.string.con4);
        } else if (AdStrings.text == "ll5_list") {
            titleView.setText(R.string.title5);
            contentView.setText(R.string.con5);
        } else if (AdStrings.text == "ll6_list") {
            titleView.setText(R.string.title6);
            contentView.setText(R.string.con6);
        } else if (AdStrings.text == "ll7_list") {
            titleView.setText(R.string.title7);
            contentView.setText(R.string.con7);
        } else if (AdStrings.text == "ll8_list") {
            titleView.setText(R.string.title8);
            contentView.setText(R.string.con8);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so this screen is not finished here and leaving is
        // left to ExitHelper.exit().
        StartAppAd.onBackPressed(this);
        ExitHelper.exit();
    }
}
