/*
 * Builds a market details URI from getPackageName at click time, so the link follows the package
 * the app is installed under.
 */
package guide.app.core.helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mellador.minimilitia.freeguideline.StartAppActivity;

/**
 * Opens this app's page in the store.
 */
public final class RateClickListener implements View.OnClickListener {
    public final StartAppActivity activity;

    public RateClickListener(StartAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // UpdateClickListener builds the same URI, so a change to the link belongs in both places.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
