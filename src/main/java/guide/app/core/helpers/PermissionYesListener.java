/*
 * Handles ExitDialog's positive button; ExitDialogTest shows that after the click the dialog stays
 * visible during its hide animation and is gone within a second, while the activity is already
 * finishing.
 */
package guide.app.core.helpers;

import com.mellador.minimilitia.freeguideline.StartAppActivity;

import exit.dialog.ExitDialog;

/**
 * The exit dialog's Yes: closes the dialog and finishes the start screen.
 */
public final class PermissionYesListener implements ExitDialog.PositiveCallback {
    public final StartAppActivity activity;

    public PermissionYesListener(StartAppActivity activity) {
        this.activity = activity;
    }

    public void onYes(ExitDialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
