/*
 * Each subclass fixes one key, and this class hands that key to the detail screen through a static
 * field rather than an intent extra.
 */
package guide.app.core.helpers;

import android.content.Intent;
import android.view.View;

import com.mellador.minimilitia.freeguideline.ListNewActivity;
import com.mellador.minimilitia.freeguideline.MinimilitiaActivity;

import ads.mediation.AdStrings;

/**
 * A guide row: stores the row's key in AdStrings.text and opens ListNewActivity, which compares the
 * key with ==, so each subclass passes its key as a literal.
 */
public class ListRowClickListener implements View.OnClickListener {
    public final MinimilitiaActivity activity;
    public final String key;

    public ListRowClickListener(MinimilitiaActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        // Written before startActivity so the key is in place when ListNewActivity is created;
        // every click overwrites it, so only the last row tapped counts.
        AdStrings.text = key;
        activity.startActivity(new Intent(activity, ListNewActivity.class));
    }
}
