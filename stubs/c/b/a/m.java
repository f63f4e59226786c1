// Stand-in for the AppCompat activity base class that the decompiled screens extend under a shortened name.
package c.b.a;

import android.app.Activity;

public class m extends Activity {
}
