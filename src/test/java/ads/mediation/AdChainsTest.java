/*
 * Robolectric tests of the ad fallback chains: the full-screen ad that AdManager.showAd picks, the
 * Facebook and native banner chains, and the BannerLoader slot. Each step forces a failure by
 * calling a listener's onError or onFailedToReceiveAd directly with a new AdError, idles the main
 * looper so the posted next load runs, and checks which ad took over through static AdManager
 * fields or the container's children. Loads succeed on idle in this environment, and native ads
 * carry a title made of "Test ad" and their placement id, which the assertions compare against.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.mellador.minimilitia.freeguideline.R;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.banner.BannerLoader;

@RunWith(RobolectricTestRunner.class)
public class AdChainsTest {
    private Activity activity;
    private LinearLayout container;
    private ImageView image;

    /**
     * A fresh activity, container and image before every test, so views added by one test never
     * show up in another's child checks.
     */
    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        container = new LinearLayout(activity);
        image = new ImageView(activity);
    }

    /**
     * Advances the main looper's clock by the given time and runs whatever falls due; idleFor(0)
     * runs only what is already due.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Casts without a check: a missing id gives NullPointerException and a non-text view gives
     * ClassCastException.
     */
    private static String text(ViewGroup container, int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    /**
     * The latest dialog created; the isShowing assertion makes a caller fail right away if the
     * expected dialog never opened or was already closed.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Three rounds of showAd, one per chain level: a loaded interstitial, the native dialog after
     * the interstitial fails, and StartApp after both Facebook formats fail. Each round ends by
     * closing the ad, and every close replaces AdManager.interstitialAd with a new object, which
     * shows that closing triggers a reload.
     */
    @Test
    public void showAdPrefersTheInterstitialThenTheNativeDialogThenStartApp() {
        AdManager.loadInterstitial(activity);
        idleFor(0);
        InterstitialAd interstitial = AdManager.interstitialAd;
        AdManager.showAd(activity);
        // With a loaded interstitial, showAd first opens a progress dialog that is gone after 2 s;
        // the dialog showing after that is the one dismissed next.
        Dialog progress = shownDialog();
        idleFor(2000);
        assertFalse(progress.isShowing());
        shownDialog().dismiss();
        idleFor(0);
        assertNotSame(interstitial, AdManager.interstitialAd);

        // A new, unloaded interstitial plus an interstitial error moves the chain down to the
        // native ad.
        AdManager.interstitialAd = new InterstitialAd(activity, "FB_INTERSTITIAL_PLACEMENT_ID");
        new InterstitialFallbackListener(activity).onError(null, new AdError());
        idleFor(0);
        AdManager.showAd(activity);
        // After 1.5 s showAd has reached the native dialog, whose title comes from the native
        // placement id.
        idleFor(1500);
        Dialog nativeDialog = shownDialog();
        assertEquals("Test ad FB_NATIVE_PLACEMENT_ID", text(AdManager.adContainerView, R.id.native_ad_title));
        AdManager.closeButton.performClick();
        assertFalse(nativeDialog.isShowing());
        AdManager.showAd(activity);
        idleFor(1500);
        nativeDialog = shownDialog();
        interstitial = AdManager.interstitialAd;
        // The back key dismisses the native dialog too, and that path also reloads the
        // interstitial.
        nativeDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idleFor(0);
        assertFalse(nativeDialog.isShowing());
        assertNotSame(interstitial, AdManager.interstitialAd);

        // Both Facebook ads are replaced by unloaded ones and the native fallback fails, so showAd
        // opens the StartApp ad's dialog.
        AdManager.interstitialAd = new InterstitialAd(activity, "FB_INTERSTITIAL_PLACEMENT_ID");
        AdManager.nativeAd = new NativeAd(activity, "FB_NATIVE_PLACEMENT_ID");
        new NativeFallbackListener(activity).onError(null, new AdError());
        idleFor(0);
        interstitial = AdManager.interstitialAd;
        AdManager.showAd(activity);
        shownDialog().dismiss();
        idleFor(0);
        assertNotSame(interstitial, AdManager.interstitialAd);
    }

    /**
     * Runs the whole cycle: interstitial error loads the native ad, native error loads StartApp,
     * and a StartApp failure starts a new interstitial.
     */
    @Test
    public void fullScreenChainFallsFromInterstitialToNativeToStartAppAndStartsOver() {
        // Cleared first so the assertions below see only what this chain loads.
        AdManager.nativeAd = null;
        AdManager.startAppAd = null;
        new InterstitialFallbackListener(activity).onError(null, new AdError());
        idleFor(0);
        assertTrue(AdManager.nativeAd.isAdLoaded());
        assertNull(AdManager.startAppAd);
        // Fires the listener held by the loaded native ad, simulating its own load failure.
        AdManager.nativeAd.listener.onError(AdManager.nativeAd, new AdError());
        idleFor(0);
        assertTrue(AdManager.startAppAd.isReady());
        InterstitialAd interstitial = AdManager.interstitialAd;
        // A StartApp failure begins the cycle again with a new interstitial object rather than
        // stopping.
        new StartAppLoadListener(activity).onFailedToReceiveAd(AdManager.startAppAd);
        assertNotSame(interstitial, AdManager.interstitialAd);
    }

    /**
     * Three steps: the Facebook banner, then the native banner, then the large StartApp layout,
     * with the image toggled at each step.
     */
    @Test
    public void facebookBannerFallsToTheNativeBannerThenTheStartAppLayout() {
        AdManager.loadFacebookBanner(activity, container, image);
        idleFor(0);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // While an ad fills the container the image is GONE.
        assertEquals(View.GONE, image.getVisibility());

        // The error makes the image VISIBLE at once, before any idle; the native banner that loads
        // on idle hides it again.
        new FacebookBannerListener(image, activity, container, null).onError(null, new AdError());
        assertEquals(View.VISIBLE, image.getVisibility());
        idleFor(0);
        assertEquals("Test ad FB_NATIVE_BANNER_PLACEMENT_ID", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, image.getVisibility());

        // The last step fills the large StartApp layout, which includes a rating bar, and leaves
        // the image INVISIBLE rather than GONE, so it still takes up layout space.
        new NativeBannerListener(activity, container, image, null).onError(null, new AdError());
        idleFor(0);
        assertEquals("StartApp test ad 1", text(container, R.id.txtFreeApp));
        assertTrue(container.findViewById(R.id.ratingBar) != null);
        assertEquals(View.INVISIBLE, image.getVisibility());
    }

    /**
     * Starting from the native banner, a failure ends at the small StartApp layout, which has no
     * rating bar.
     */
    @Test
    public void nativeBannerFallsToTheSmallStartAppLayout() {
        AdManager.loadNativeBanner(activity, container, image);
        idleFor(0);
        assertEquals("Test ad FB_NATIVE_BANNER_PLACEMENT_ID", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, image.getVisibility());

        new NativeBannerFallbackListener(activity, container, image, null).onError(null, new AdError());
        idleFor(0);
        assertEquals("StartApp test ad 1", text(container, R.id.txtFreeApp));
        assertNull(container.findViewById(R.id.ratingBar));
        assertEquals(View.INVISIBLE, image.getVisibility());
    }

    /**
     * The error swaps the slot's content synchronously, with no idle, and leaves exactly one
     * child, so the Facebook banner is replaced rather than kept beside the StartApp Banner.
     */
    @Test
    public void bannerSlotTakesTheFacebookBannerElseAStartAppBanner() {
        FrameLayout slot = new FrameLayout(activity);
        BannerLoader.loadBanner(activity, slot);
        idleFor(0);
        assertTrue(slot.getChildAt(0) instanceof AdView);
        new BannerAdListener(activity, slot, null).onError(null, new AdError());
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof Banner);
    }
}
