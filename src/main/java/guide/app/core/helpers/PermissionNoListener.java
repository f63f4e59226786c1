/*
 * Handles ExitDialog's negative button by dismissing it and then finishing StartAppActivity, the
 * same two steps as the Yes handler, so either answer leaves the start screen.
 */
package guide.app.core.helpers;

import com.mellador.minimilitia.freeguideline.StartAppActivity;

import exit.dialog.ExitDialog;

/**
 * The exit dialog's No: closes the dialog and finishes the start screen.
 */
public final class PermissionNoListener implements ExitDialog.NegativeCallback {
    public final StartAppActivity activity;

    public PermissionNoListener(StartAppActivity activity) {
        this.activity = activity;
    }

    public void onNo(ExitDialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
