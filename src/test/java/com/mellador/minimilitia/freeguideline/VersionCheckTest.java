/*
 * Runs the start screen's version check against a local HTTP listing whose address goes in through
 * the store.url system property. Each case launches StartAppActivity, lets its background task
 * finish, then reads the latestVersion field and whichever alert is left showing. Listed versions
 * of 1.1 and 0.9 must prompt, while 1.0 or an unlisted package must not.
 */
package com.mellador.minimilitia.freeguideline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Collections;

import store.StorePageServer;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    /** Opens the start screen against a stand-in store page that lists the given package and version. */
    private static StartAppActivity startAgainst(String listedPackage, String version) throws Exception {
        StorePageServer store = new StorePageServer(Collections.singletonMap(listedPackage, version));
        System.setProperty("store.url", store.detailsUrl());
        PausedExecutorService executor = new PausedExecutorService();
        // Queued AsyncTask work runs only at runAll, after setup; idling the main looper then
        // delivers its result.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        try {
            StartAppActivity activity = Robolectric.setupActivity(StartAppActivity.class);
            executor.runAll();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } finally {
            executor.shutdown();
            // The server stops on return, so each later call must start its own.
            store.stop();
        }
    }

    /**
     * ProgressDialog is also an AlertDialog, so it is excluded to keep a loading spinner from
     * passing as the prompt.
     */
    private static AlertDialog prompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void aDifferentListedVersionPromptsAndUpdateOpensTheStorePage() throws Exception {
        StartAppActivity activity = startAgainst("com.mellador.minimilitia.freeguideline", "1.1");
        assertEquals("1.1", activity.latestVersion);
        AlertDialog prompt = prompt();
        assertEquals("A New Update is Available", shadowOf(prompt).getTitle().toString());
        assertFalse(shadowOf(prompt).isCancelable());
        // Update must launch the market: link for this package.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.mellador.minimilitia.freeguideline",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // A lower listed version still prompts; the negative button only closes the dialog.
        startAgainst("com.mellador.minimilitia.freeguideline", "0.9");
        prompt = prompt();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
    }

    @Test
    public void theSameVersionOrAnUnlistedPackageShowsNoPrompt() throws Exception {
        assertEquals("1.0", startAgainst("com.mellador.minimilitia.freeguideline", "1.0").latestVersion);
        assertNull(prompt());
        // Only some.other.app is listed, so the app's own id gets a 404 and no version.
        assertNull(startAgainst("some.other.app", "1.1").latestVersion);
        assertNull(prompt());
    }
}
