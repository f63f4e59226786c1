/*
 * Closes the native ad dialog when the back key is pressed and starts a new Facebook interstitial
 * load, using the context last saved by AdManager.showAd.
 */
package ads.mediation;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BackKeyListener implements DialogInterface.OnKeyListener {

    /**
     * The DialogShowTask argument is not stored.
     */
    public BackKeyListener(DialogShowTask dialogShowTask) {
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogInterface.dismiss();
            AdManager.loadInterstitial(AdManager.context);
        }
        // Returning false lets the key event continue to its default handling.
        return false;
    }

}
