/*
 * Click handler that starts MinimilitiaActivity, the guide list, with an explicit intent from the
 * MainActivity it was built with; ScreensTest ties it to the ClickMe view.
 */
package guide.app.core.helpers;

import android.content.Intent;
import android.view.View;

import com.mellador.minimilitia.freeguideline.MainActivity;
import com.mellador.minimilitia.freeguideline.MinimilitiaActivity;

public final class ClickMeListener implements View.OnClickListener {
    /**
     * Kept as the context that both builds and starts the intent.
     */
    public final MainActivity activity;

    public ClickMeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MinimilitiaActivity.class));
    }
}
