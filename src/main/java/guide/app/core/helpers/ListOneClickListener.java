/*
 * First guide row: a click stores "ll1_list" in AdStrings.text and opens ListNewActivity.
 */
package guide.app.core.helpers;

import com.mellador.minimilitia.freeguideline.MinimilitiaActivity;

public final class ListOneClickListener extends ListRowClickListener {
    public ListOneClickListener(MinimilitiaActivity activity) {
        super(activity, "ll1_list");
    }
}
