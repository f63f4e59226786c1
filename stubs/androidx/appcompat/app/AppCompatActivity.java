// Stand-in for AndroidX AppCompat's activity base class, which is served only as an AAR from Google's
// repository. The screens use nothing of it beyond a plain activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends Activity directly, unlike AndroidX, where AppCompatActivity extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
