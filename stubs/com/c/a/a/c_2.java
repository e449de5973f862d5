// Stand-in for the ad-reporting SDK (obfuscated name c_2; the SDK and its server are not rebuilt):
// it keeps the channel it was set up with and logs each action with it.
package com.c.a.a;

import android.content.Context;
import android.util.Log;

public class c_2 {
    private static final String TAG = "c_2";
    private static String channel;

    public static void a(Context context, String actionSetId, String secretKey, String channel) {
        c_2.channel = channel;
        Log.d(TAG, "init " + actionSetId + " channel " + channel);
    }

    public static void a(String actionType) {
        Log.d(TAG, "action " + actionType + " channel " + channel);
    }
}
