/*
 * Click handler that starts MainActivity from the StartAppActivity it holds, bound in ScreensTest
 * to the imgstart view; the start screen is not finished, so it remains underneath.
 */
package guide.app.core.helpers;

import android.content.Intent;
import android.view.View;

import com.mellador.minimilitia.freeguideline.MainActivity;
import com.mellador.minimilitia.freeguideline.StartAppActivity;

public final class StartClickListener implements View.OnClickListener {
    public final StartAppActivity activity;

    public StartClickListener(StartAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
