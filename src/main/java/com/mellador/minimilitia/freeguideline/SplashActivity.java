/*
 * Splash screen that starts both ad SDKs and turns off StartApp's own automatic interstitial and
 * splash, so only AdManager shows ads. It then starts an interstitial load and schedules
 * SplashTimerTask to run once after delayMillis. onDestroy cancels the timer.
 */
package com.mellador.minimilitia.freeguideline;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.internal.settings.AdInternalSettings;
import com.facebook.FacebookSdk;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import guide.app.core.helpers.SplashTimerTask;
import ads.mediation.AdManager;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    /**
     * 8000 ms is 8 seconds. It is read only when the task is scheduled in onCreate.
     */
    public long delayMillis =  8000;
    /**
     * A TimerTask can be scheduled only once, so scheduling this same instance again would throw
     * IllegalStateException.
     */
    public TimerTask splashTask = new SplashTimerTask(this);
    public Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StartAppSDK.init(this, "", true);
        // The app ID is set before sdkInitialize so that the SDK starts with it.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(getApplicationContext());
        AdInternalSettings.addTestDevice("6787195d-5fa5-4587-8e91-c5d92477d9e0");
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        AdManager.loadInterstitial(this);

        timer = new Timer();
        // The task runs on the Timer's background thread, not on the UI thread.
        timer.schedule(splashTask, delayMillis);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the Timer's thread, and with it a task that has not run yet.
        timer.cancel();
    }
}
