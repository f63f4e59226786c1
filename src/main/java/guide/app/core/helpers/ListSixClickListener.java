/*
 * Sixth guide row: a click stores "ll6_list" in AdStrings.text and opens ListNewActivity.
 */
package guide.app.core.helpers;

import com.mellador.minimilitia.freeguideline.MinimilitiaActivity;

public final class ListSixClickListener extends ListRowClickListener {
    public ListSixClickListener(MinimilitiaActivity activity) {
        super(activity, "ll6_list");
    }
}
