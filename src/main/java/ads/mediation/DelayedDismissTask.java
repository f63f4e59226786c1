/*
 * AdManager.showAd posts this after a delay. It closes the progress dialog and then shows the
 * already loaded Facebook interstitial.
 */
package ads.mediation;

import android.app.ProgressDialog;

public final class DelayedDismissTask implements Runnable {
    public final ProgressDialog progressDialog;

    public DelayedDismissTask(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        progressDialog.dismiss();
        AdManager.interstitialAd.show();
    }
}
