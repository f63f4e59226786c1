/*
 * Dialog button handler that only dismisses the dialog it is attached to; the activity passed to
 * the constructor is neither stored nor used.
 */
package guide.app.core.helpers;

import android.content.DialogInterface;

import com.mellador.minimilitia.freeguideline.StartAppActivity;

/**
 * The update prompt's Cancel button: closes the prompt.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(StartAppActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
