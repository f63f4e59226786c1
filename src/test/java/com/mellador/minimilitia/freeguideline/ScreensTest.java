/*
 * Drives every screen under Robolectric: the splash timer, the start screen's ads and buttons, the
 * guide rows, the detail screen and back presses. Each test starts a StorePageServer with no
 * entries and publishes its URL as store.url before building any activity. The helpers idle the
 * main looper, click a view and return the intent the activity asked to start, since Robolectric
 * records starts instead of launching them. State between screens is checked through static fields
 * such as AdManager.interstitialAd, AdStrings.text and StartAppActivity.exitAdSource.
 */
package com.mellador.minimilitia.freeguideline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.FacebookSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.Collections;

import ads.mediation.AdManager;
import ads.mediation.AdStrings;
import guide.app.core.helpers.NativeAdCallback;
import store.StorePageServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String PACKAGE = "com.mellador.minimilitia.freeguideline";
    private StorePageServer store;

    @Before
    public void pointTheStoreAtAnEmptyStandIn() throws Exception {
        store = new StorePageServer(Collections.emptyMap());
        System.setProperty("store.url", store.detailsUrl());
    }

    @After
    public void stopTheStore() {
        store.stop();
    }

    /**
     * Runs everything already queued on the main looper without advancing its clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when the click starts nothing; getNextStartedActivity also removes the recorded
     * intent, so each call sees only newer starts.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The return type is inferred at the call site, so an id that is not a ViewGroup fails there
     * with ClassCastException.
     */
    static ViewGroup slot(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void splashInitialisesTheAdsAndOpensTheStartScreenAfterItsTimer() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Setting up the splash initialises the Facebook SDK with the app id from resources.
        assertEquals(splash.getString(R.string.facebook_app_id), FacebookSdk.getApplicationId());
        idle();
        // After one idle the interstitial requested by the splash is loaded.
        assertTrue(AdManager.interstitialAd.isAdLoaded());
        Intent next = null;
        // Up to 150 × 100 ms = 15 s of real time, because the splash timer runs on a real thread
        // rather than on the looper.
        for (int i = 0; i < 150 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(StartAppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * The delay is shortened to 100 ms and the splash destroyed at once; 500 ms later nothing has
     * been started, so destroying the splash stops its pending timer.
     */
    @Test
    public void leavingTheSplashBeforeItsDelayOpensNothing() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        controller.get().delayMillis = 100;
        SplashActivity splash = controller.setup().destroy().get();
        Thread.sleep(500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void closingTheStartScreenLetsGoOfItsExitDialogAds() {
        ActivityController<StartAppActivity> controller = Robolectric.buildActivity(StartAppActivity.class).setup();
        // Failing the Facebook load makes StartApp's ad load too, so both exit-dialog ad fields
        // are in use when destroy runs, and both are null afterwards.
        new NativeAdCallback(controller.get()).onError(StartAppActivity.nativeAd, new AdError());
        controller.destroy();
        assertNull(StartAppActivity.nativeAd);
        assertNull(StartAppActivity.startAppNativeAd);
    }

    @Test
    public void startScreenShowsAnAdFillsItsSlotsAndItsButtonsOpenTheirTargets() {
        // A loaded interstitial comes first so that creating the start screen shows the "Loading
        // Ads..." progress dialog; exitAdSource is reset to 0 so the later 1 can only come from
        // this screen's load.
        AdManager.loadInterstitial(RuntimeEnvironment.getApplication());
        idle();
        StartAppActivity.exitAdSource = 0;
        StartAppActivity activity = Robolectric.setupActivity(StartAppActivity.class);
        assertEquals("Loading Ads...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        idle();
        // BannnerCon and native_container each hold a Facebook AdView, and the separate banner
        // view is GONE.
        assertTrue(slot(activity, R.id.BannnerCon).getChildAt(0) instanceof AdView);
        assertTrue(slot(activity, R.id.native_container).getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, activity.findViewById(R.id.banner).getVisibility());
        assertEquals(1, StartAppActivity.exitAdSource);

        Intent rate = click(activity, R.id.imgrate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + PACKAGE, rate.getDataString());
        assertEquals("market://search?q=pub:Mellador", click(activity, R.id.imgmore).getDataString());
        Intent share = click(activity, R.id.share);
        // The share button starts a chooser; the text/plain share intent is read back out of its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", shared.getType());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PACKAGE));
        assertEquals(MainActivity.class.getName(), click(activity, R.id.imgstart).getComponent().getClassName());
    }

    @Test
    public void clickMeOpensTheGuideList() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(MinimilitiaActivity.class.getName(), click(main, R.id.ClickMe).getComponent().getClassName());
    }

    @Test
    public void eachGuideRowOpensTheDetailScreenForItsOwnKeyAndTheAdSlotsFill() {
        MinimilitiaActivity list = Robolectric.setupActivity(MinimilitiaActivity.class);
        idle();
        // Slots 1 and 3 only need some child, while slot 2 must hold a Facebook AdView.
        assertNotNull(slot(list, R.id.nativebanner_container1).getChildAt(0));
        assertTrue(slot(list, R.id.nativebanner_container2).getChildAt(0) instanceof AdView);
        assertNotNull(slot(list, R.id.nativebanner_container3).getChildAt(0));
        // Row ids in order: index i must leave key "ll" + (i + 1) + "_list", so index 2 gives
        // "ll3_list".
        int[] rows = {R.id.ll1_list, R.id.ll2_list, R.id.ll3_list, R.id.ll4_list, R.id.ll5_list, R.id.ll6_list, R.id.ll7_list, R.id.ll8_list};
        for (int i = 0; i < rows.length; i++) {
            Intent detail = click(list, rows[i]);
            assertEquals(ListNewActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("ll" + (i + 1) + "_list", AdStrings.text);
        }
    }

    @Test
    public void detailShowsTheEntryOfTheRowThatOpenedItAndNothingWithoutAKey() {
        MinimilitiaActivity list = Robolectric.setupActivity(MinimilitiaActivity.class);
        // The detail screen is built from the intent recorded by the row-3 click, so it opens as
        // after a real tap and shows the title3 and con3 strings.
        ListNewActivity detail = Robolectric.buildActivity(ListNewActivity.class, click(list, R.id.ll3_list)).setup().get();
        assertEquals(detail.getString(R.string.title3), detail.titleView.getText().toString());
        assertEquals(detail.getString(R.string.con3), detail.contentView.getText().toString());

        // A key that matches no row leaves both text views empty.
        AdStrings.text = "";
        detail = Robolectric.setupActivity(ListNewActivity.class);
        assertEquals("", ((TextView) detail.findViewById(R.id.text1)).getText().toString());
        assertEquals("", ((TextView) detail.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void backOnTheMainListAndDetailScreensEndsTheProcess() {
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, MinimilitiaActivity.class, ListNewActivity.class)) {
            // The killed list is cleared for each screen, so each check sees only that screen's
            // back press.
            ShadowProcess.clearKilledProcesses();
            Robolectric.setupActivity(screen).onBackPressed();
            // The screen's class name is the assertion message, naming the screen whose back press
            // did not end the process.
            assertTrue(screen.getSimpleName(), ShadowProcess.wasKilled(Process.myPid()));
        }
    }
}
