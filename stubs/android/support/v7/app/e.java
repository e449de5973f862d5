// Stand-in for the support library's app-compat activity base (obfuscated name e): a plain Activity.
package android.support.v7.app;

import android.app.Activity;

public class e extends Activity {
}
