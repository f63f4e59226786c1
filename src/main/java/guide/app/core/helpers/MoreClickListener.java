/*
 * Fires an ACTION_VIEW intent for a market search URI filtered by publisher, leaving it to
 * whichever installed app handles market links.
 */
package guide.app.core.helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mellador.minimilitia.freeguideline.StartAppActivity;

/**
 * Opens the store's list of the publisher's apps.
 */
public final class MoreClickListener implements View.OnClickListener {
    /**
     * The context that starts the intent; the search term is fixed and does not depend on this
     * activity.
     */
    public final StartAppActivity activity;

    public MoreClickListener(StartAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Mellador")));
    }
}
