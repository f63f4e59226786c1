/*
 * Routes a tap on the positive button to the dialog's positive callback and does nothing when none
 * is set. The callback must implement PermissionYesListener, because the listener casts it to that
 * type.
 */
package exit.dialog;

import android.view.View;

import guide.app.core.helpers.PermissionYesListener;

public class PositiveClickListener implements View.OnClickListener {
    public final ExitDialog dialog;

    public PositiveClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (ExitDialog.getPositiveCallback(dialog) != null) {
            ((PermissionYesListener) ExitDialog.getPositiveCallback(dialog)).onYes(dialog);
        }
    }
}
