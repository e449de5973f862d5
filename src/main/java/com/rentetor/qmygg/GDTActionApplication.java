/*
 * An Application subclass that initialises GDT action reporting when the process starts and passes
 * the APK_CHANNEL meta-data value as the channel, defaulting to "1".
 */
package com.rentetor.qmygg;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.qq.gdt.action.GDTAction;

/**
 * hasInit starts false and is set once onCreate has initialised GDT reporting. While it is false,
 * AppActivity skips all GDT reporting.
 */
public class GDTActionApplication extends Application {
    public static boolean hasInit = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so hasInit is already set when
        // AppActivity first resumes.
        GDTAction.init(this, "YOUR_GDT_ACTION_SET_ID", "YOUR_GDT_SECRET_KEY", getChannel());
        hasInit = true;
    }

    /**
     * The same lookup as AppActivity.getChannel, done here because no activity exists yet. It
     * returns "1" if the key is absent or the package lookup fails.
     */
    private String getChannel() {
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            String msg = appInfo.metaData.getString("APK_CHANNEL");
            Log.d("AppActivity", "getChannel " + msg);
            if (msg == null) {
                return "1";
            } else {
                return msg;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return "1";
        }
    }
}
