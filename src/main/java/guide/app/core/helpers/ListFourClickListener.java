/*
 * Fourth guide row: a click stores "ll4_list" in AdStrings.text and opens ListNewActivity.
 */
package guide.app.core.helpers;

import com.mellador.minimilitia.freeguideline.MinimilitiaActivity;

public final class ListFourClickListener extends ListRowClickListener {
    public ListFourClickListener(MinimilitiaActivity activity) {
        super(activity, "ll4_list");
    }
}
