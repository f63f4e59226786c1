/*
 * Second guide row: a click stores "ll2_list" in AdStrings.text and opens ListNewActivity.
 */
package guide.app.core.helpers;

import com.mellador.minimilitia.freeguideline.MinimilitiaActivity;

public final class ListTwoClickListener extends ListRowClickListener {
    public ListTwoClickListener(MinimilitiaActivity activity) {
        super(activity, "ll2_list");
    }
}
