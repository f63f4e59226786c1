/*
 * Routes a tap on the negative button to the dialog's negative callback and does nothing when none
 * is set. The callback must implement PermissionNoListener, because the listener casts it to that
 * type.
 */
package exit.dialog;

import android.view.View;

import guide.app.core.helpers.PermissionNoListener;

public class NegativeClickListener implements View.OnClickListener {
    public final ExitDialog dialog;

    public NegativeClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (ExitDialog.getNegativeCallback(dialog) != null) {
            ((PermissionNoListener) ExitDialog.getNegativeCallback(dialog)).onNo(dialog);
        }
    }
}
