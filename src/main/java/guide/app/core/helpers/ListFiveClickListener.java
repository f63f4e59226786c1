/*
 * Fifth guide row: a click stores "ll5_list" in AdStrings.text and opens ListNewActivity.
 */
package guide.app.core.helpers;

import com.mellador.minimilitia.freeguideline.MinimilitiaActivity;

public final class ListFiveClickListener extends ListRowClickListener {
    public ListFiveClickListener(MinimilitiaActivity activity) {
        super(activity, "ll5_list");
    }
}
