/*
 * Eighth guide row: a click stores "ll8_list" in AdStrings.text and opens ListNewActivity.
 */
package guide.app.core.helpers;

import com.mellador.minimilitia.freeguideline.MinimilitiaActivity;

public final class ListEightClickListener extends ListRowClickListener {
    public ListEightClickListener(MinimilitiaActivity activity) {
        super(activity, "ll8_list");
    }
}
