/*
 * Third guide row: a click stores "ll3_list" in AdStrings.text and opens ListNewActivity.
 */
package guide.app.core.helpers;

import com.mellador.minimilitia.freeguideline.MinimilitiaActivity;

public final class ListThreeClickListener extends ListRowClickListener {
    public ListThreeClickListener(MinimilitiaActivity activity) {
        super(activity, "ll3_list");
    }
}
