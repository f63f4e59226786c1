/*
 * Seventh guide row: a click stores "ll7_list" in AdStrings.text and opens ListNewActivity.
 */
package guide.app.core.helpers;

import com.mellador.minimilitia.freeguideline.MinimilitiaActivity;

public final class ListSevenClickListener extends ListRowClickListener {
    public ListSevenClickListener(MinimilitiaActivity activity) {
        super(activity, "ll7_list");
    }
}
