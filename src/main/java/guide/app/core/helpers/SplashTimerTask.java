/*
 * Timer job for SplashActivity that moves on to StartAppActivity; as a TimerTask it runs on the
 * Timer's own thread, not on the main thread.
 */
package guide.app.core.helpers;

import android.content.Intent;

import com.mellador.minimilitia.freeguideline.SplashActivity;
import com.mellador.minimilitia.freeguideline.StartAppActivity;

import java.util.TimerTask;

public final class SplashTimerTask extends TimerTask {
    public final SplashActivity activity;

    public SplashTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the start screen and closes the splash.
     */
    @Override
    public void run() {
        // The start comes before finish, so the splash is only closed once the next screen has
        // been requested.
        activity.startActivity(new Intent(activity, StartAppActivity.class));
        activity.finish();
    }
}
