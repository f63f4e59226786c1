/*
 * Sends an ACTION_SEND text/plain intent carrying an https store link built from getPackageName,
 * wrapped in a system chooser so the user picks the receiving app.
 */
package guide.app.core.helpers;

import android.content.Intent;
import android.view.View;

import com.mellador.minimilitia.freeguideline.StartAppActivity;

/**
 * Offers the app's store link to other apps as plain text.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final StartAppActivity activity;

    public ShareClickListener(StartAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // It is the chooser that gets started; the share intent travels inside it as EXTRA_INTENT,
        // which is where ScreensTest reads it back.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
