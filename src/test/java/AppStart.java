/*
 * Runs the app headless as one continuous pass and prints, rather than asserts. A local
 * StorePageServer answers store lookups through the store.url property; SplashActivity's started
 * intent is polled for, rebuilt as a real activity with that same intent, and the main looper is
 * drained. The visible text of that screen and of any dialog still showing is then written to
 * stdout, with a header for each.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellador.minimilitia.freeguideline.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import store.StorePageServer;

/**
 * The start command: does the phone's part. It launches SplashActivity as the launcher would, waits
 * for its timer, opens the screen that the splash asked for and prints what that screen shows.
 * The store page is the stand-in in stubs/, listing this app at -Dstore.version (default 1.0).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        StorePageServer store = new StorePageServer(Collections.singletonMap(
                "com.mellador.minimilitia.freeguideline", System.getProperty("store.version", "1.0")));
        // Published as a system property before any activity exists, so code reading store.url
        // during startup finds the local server; the finally block stops the server even when a
        // step throws.
        System.setProperty("store.url", store.detailsUrl());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            print("Splash", splash);
            Intent next = null;
            // Polls every 100 ms for up to 15 s because the splash timer fires on its own thread,
            // so real time has to pass; if nothing starts, next stays null and the following line
            // throws NullPointerException.
            for (long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(15); next == null && System.nanoTime() < end; ) {
                Thread.sleep(100);
                next = shadowOf(splash).getNextStartedActivity();
            }
            // Robolectric only records the start request, so the target is built here from its
            // class name, with the recorded intent passed on unchanged.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Fifty rounds of a 100 ms sleep and a main-looper drain, about 5 s, so work posted
            // back to the main thread runs before anything is printed.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            print("Screen " + screen.getClass().getSimpleName(), screen);
            // getShownDialogs also keeps dialogs that were later dismissed, so only those still
            // showing are printed.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("== Dialog");
                    printTexts(dialog.getWindow().getDecorView());
                }
            }
        } finally {
            store.stop();
        }
    }

    private static void print(String name, Activity activity) {
        System.out.println("== " + name);
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A hidden view skips its whole subtree, including any text inside; INVISIBLE and GONE
        // both count as hidden.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are skipped so that only lines with text are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
