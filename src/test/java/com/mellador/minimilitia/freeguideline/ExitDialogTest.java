/*
 * Tests the exit dialog that StartAppActivity opens on back press, for each ad source and for
 * none. Each test opens the start screen with a local StorePageServer that lists no apps, and
 * back() presses back and returns the latest ExitDialog after checking that it shows and has its
 * title. Which ad appears follows the static StartAppActivity.exitAdSource: 1 shows the Facebook
 * native ad, 2 the StartApp one, and 0 hides the ad container.
 */
package com.mellador.minimilitia.freeguideline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import exit.dialog.ExitDialog;
import guide.app.core.helpers.NativeAdCallback;
import store.StorePageServer;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    private StorePageServer store;
    private StartAppActivity activity;

    @Before
    public void openTheStartScreen() throws Exception {
        store = new StorePageServer(Collections.emptyMap());
        // store.url is set before setupActivity so the start screen sees the local server from its
        // first lifecycle call.
        System.setProperty("store.url", store.detailsUrl());
        activity = Robolectric.setupActivity(StartAppActivity.class);
        // Idling lets the ad loads started by the screen settle before any test reads
        // exitAdSource.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopTheStore() {
        store.stop();
    }

    private ExitDialog back() {
        activity.onBackPressed();
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Start Service", dialog.titleView.getText().toString());
        return dialog;
    }

    /**
     * The visibility check comes first, so a hidden ad container fails here rather than returning
     * stale text.
     */
    private static String adTitle(ExitDialog dialog, int id) {
        assertEquals(View.VISIBLE, dialog.adContainer.getVisibility());
        return ((TextView) dialog.adContainer.findViewById(id)).getText().toString();
    }

    @Test
    public void backShowsTheDialogWithTheFacebookAdAndYesClosesItAfterItsAnimation() {
        assertEquals(1, StartAppActivity.exitAdSource);
        ExitDialog dialog = back();
        assertEquals("Yes", dialog.positiveButton.getText().toString());
        assertEquals("No", dialog.negativeButton.getText().toString());
        assertEquals("Test ad FACEBOOK_PLACEMENT_ID", adTitle(dialog, R.id.native_ad_title));
        ViewGroup top = dialog.findViewById(R.id.topLayout);
        // The last child of the top layout is an image that must have a drawable set.
        assertNotNull(((ImageView) top.getChildAt(top.getChildCount() - 1)).getDrawable());
        assertSame(dialog.showAnimation, dialog.contentView.getAnimation());

        // Yes starts the hide animation and finishes the activity at once, while the dialog stays
        // showing until one second of looper time has passed.
        dialog.positiveButton.performClick();
        assertSame(dialog.hideAnimation, dialog.contentView.getAnimation());
        assertTrue(dialog.isShowing());
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutTheFacebookAdTheDialogShowsStartAppsOrNoAdAndNoCloses() {
        // Failing the Facebook load as its listener would, then idling, lets the StartApp load
        // complete and set source 2.
        new NativeAdCallback(activity).onError(StartAppActivity.nativeAd, new AdError());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, StartAppActivity.exitAdSource);
        ExitDialog dialog = back();
        assertEquals("StartApp test ad 1", adTitle(dialog, R.id.txtFreeApp));
        dialog.negativeButton.performClick();
        assertTrue(activity.isFinishing());

        // Set to 0 by hand: with no ad source, the dialog still opens, but with its ad container
        // GONE.
        StartAppActivity.exitAdSource = 0;
        assertEquals(View.GONE, back().adContainer.getVisibility());
    }
}
