/*
 * Dismisses the stored dialog on click; populateNativeAdView attaches it to the native ad's close
 * button.
 */
package ads.mediation;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
