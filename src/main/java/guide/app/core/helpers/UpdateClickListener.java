/*
 * Dialog button handler that views the market details URI built from getPackageName, the same
 * target as RateClickListener. The which argument is ignored, and it does not dismiss the dialog
 * itself.
 */
package guide.app.core.helpers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.mellador.minimilitia.freeguideline.StartAppActivity;

/**
 * The update prompt's Update button: opens this app's page in the store.
 */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final StartAppActivity activity;

    public UpdateClickListener(StartAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
