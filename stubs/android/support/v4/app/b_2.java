// Stand-in for the support library's permission helpers (obfuscated name b_2), on the platform's own calls.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public class b_2 {
    /** Checks a permission for this process: PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int b(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
