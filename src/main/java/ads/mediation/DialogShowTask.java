/*
 * AdManager.showAd posts this after a delay. It swaps the progress dialog for the already filled
 * native ad dialog, then attaches a BackKeyListener so that the back key dismisses the dialog and
 * reloads the interstitial.
 */
package ads.mediation;

import android.app.Dialog;
import android.app.ProgressDialog;

public final class DialogShowTask implements Runnable {
    public final ProgressDialog progressDialog;
    public final Dialog dialog;

    public DialogShowTask(ProgressDialog progressDialog, Dialog dialog) {
        this.progressDialog = progressDialog;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        progressDialog.dismiss();
        dialog.show();
        dialog.setOnKeyListener(new BackKeyListener(this));
    }
}
