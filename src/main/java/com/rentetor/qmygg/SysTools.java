/*
 * Static identifier lookups through SDKWrapper's stored context, valid only after
 * SDKWrapper.setGLSurfaceView or init has run.
 */
package com.rentetor.qmygg;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * Device identifiers, read through the context that SDKWrapper keeps.
 */
public class SysTools {
    public static String getDeviceId() {
        return Settings.Secure.getString(SDKWrapper.getInstance().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Android 6 and later answer this call with the fixed 02:00:00:00:00:00, which the tests
     * expect.
     */
    public static String getMAC() {
        WifiManager wifiManager = (WifiManager) SDKWrapper.getInstance().getContext()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }
}
