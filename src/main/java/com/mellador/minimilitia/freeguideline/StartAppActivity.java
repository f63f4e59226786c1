/*
 * Start screen. onCreate begins a native ad load for the exit dialog, reads the installed
 * versionName and launches VersionCheckTask, which reads the Play Store page with jsoup and shows
 * an update dialog when the versions differ. It then loads ads and binds four image buttons. A
 * back press opens an ExitDialog, and if building it throws, the task and the process are closed.
 * The static ad fields are shared with the listeners and cleared in onDestroy.
 */
package com.mellador.minimilitia.freeguideline;

import app.ads.banner.BannerLoader;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;

import guide.app.core.helpers.NativeAdCallback;
import guide.app.core.helpers.NativeAdListener2;
import guide.app.core.helpers.PermissionNoListener;
import guide.app.core.helpers.PermissionYesListener;
import guide.app.core.helpers.RateClickListener;
import guide.app.core.helpers.MoreClickListener;
import guide.app.core.helpers.StartClickListener;
import guide.app.core.helpers.ShareClickListener;
import guide.app.core.helpers.UpdateClickListener;
import guide.app.core.helpers.CancelClickListener;
import ads.mediation.AdManager;
import exit.dialog.ExitDialog;

import org.jsoup.Connection;
import org.jsoup.nodes.Element;

import org.json.JSONObject;

public class StartAppActivity extends AppCompatActivity {
    /**
     * Static, so these outlive any one instance; they are set by loadStartAppNativeAds and
     * loadNativeAd and cleared in onDestroy.
     */
    public static StartAppNativeAd startAppNativeAd;
    public static NativeAdDetails nativeAdDetails;
    public String currentVersion;
    /**
     * Written on the background thread in doInBackground and read in onPostExecute on the main
     * thread, which AsyncTask makes visible.
     */
    public String latestVersion;
    public static int exitAdSource = 0;
    public static com.facebook.ads.NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_app);
        loadNativeAd();
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        currentVersion = info.versionName;
        // Started only after currentVersion is set, because onPostExecute compares against it.
        new VersionCheckTask().execute(new String[0]);
        AdManager.showAd(this);
        BannerLoader.loadBanner(this, findViewById(R.id.BannnerCon));
        AdManager.loadFacebookBanner(this, findViewById(R.id.native_container), findViewById(R.id.banner));

        findViewById(R.id.imgrate).setOnClickListener(new RateClickListener(this));
        findViewById(R.id.imgmore).setOnClickListener(new MoreClickListener(this));
        findViewById(R.id.imgstart).setOnClickListener(new StartClickListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The exit dialog's ads are static and hold this screen, so they are let go with it.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
        startAppNativeAd = null;
    }

    @Override
    public void onBackPressed() {
        try {
            showPermissionDialog();
        } catch (Exception e) {
            // Fallback when the dialog cannot be shown: finishAffinity closes every activity in
            // the task (API 16 and up), then the process is ended.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                finishAffinity();
            }
            System.exit(0);
        }
    }

    /**
     * Raw AsyncTask. Its result is an empty JSONObject that onPostExecute does not read.
     */
    private class VersionCheckTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] params) {
            // Read the version shown on the Play Store page of this app
            try {
                // The URL is the store.url system property if set, or the default prefix, followed
                // by the package name, e.g. "...details?id=" +
                // "com.mellador.minimilitia.freeguideline".
                Connection connection = AdManager.parseUrl(System.getProperty("store.url", "https://play.google.com/store/apps/details?id=") + getPackageName());
                try {
                    Element document = connection.get();
                    // Takes the seventh element (index 6) with class htlgb. If there are fewer,
                    // get throws, and latestVersion stays null.
                    latestVersion = document.getElementsByClass("htlgb").get(6).text();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new JSONObject();
        }

        @Override
        public void onPostExecute(Object o) {
            // Null means the page could not be read, so no dialog appears. The check ignores case,
            // and any other difference prompts, e.g. "1.0" against "1.0.0".
            if (latestVersion != null) {
                if (!currentVersion.equalsIgnoreCase(latestVersion)) {
                    // Keeps a dialog from being shown for an activity that is already closing.
                    if (!isFinishing()) {
                        promptUpdate(StartAppActivity.this);
                    }
                }
            } else {
                super.onPostExecute(o);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }
    }

    public static void promptUpdate(StartAppActivity activity) {
        activity.showUpdateDialog();
    }

    /**
     * Asks for two ads with their bitmaps downloaded automatically. The results go to
     * NativeAdListener2.
     */
    public static void loadStartAppNativeAds(Context context) {

        startAppNativeAd = new StartAppNativeAd(context);

        NativeAdPreferences prefs = new NativeAdPreferences()
                .setAdsNumber(2)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(2);

        startAppNativeAd.loadAd(prefs, new NativeAdListener2());
    }

    public void loadNativeAd() {
        try {
            // If the constructor throws, nativeAd keeps its earlier value; any failure here is
            // caught and dropped.
            nativeAd = new com.facebook.ads.NativeAd(this, "FACEBOOK_PLACEMENT_ID");
            nativeAd.setAdListener(new NativeAdCallback(this));
            nativeAd.loadAd();
        } catch (Exception e) {

        }
    }

    /**
     * Not cancelable, so back and outside taps do nothing; only the Update or Cancel button closes
     * it.
     */
    public final void showUpdateDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("A New Update is Available");
        builder.setPositiveButton("Update", new UpdateClickListener(this));
        builder.setNegativeButton("Cancel", new CancelClickListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * All fields are set before show(); both callbacks get this activity.
     */
    public final void showPermissionDialog() {
        ExitDialog exitDialog = new ExitDialog(this);
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.colorIndex = 4;
        exitDialog.animated = true;
        exitDialog.titleText = "Start Service";
        exitDialog.messageText = "Application require permission to get news updates about this application";
        exitDialog.positiveText = "Yes";
        exitDialog.positiveCallback = new PermissionYesListener(this);
        exitDialog.negativeText = "No";
        exitDialog.negativeCallback = new PermissionNoListener(this);
        exitDialog.show();
    }
}
