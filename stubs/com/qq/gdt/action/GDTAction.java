// Stand-in for the ad-reporting SDK (the SDK and its server are not rebuilt): it keeps the channel
// it was set up with and logs each action with it.
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

public class GDTAction {
    private static final String TAG = "GDTAction";
    private static String channel;

    public static void init(Context context, String actionSetId, String secretKey, String channel) {
        GDTAction.channel = channel;
        Log.d(TAG, "init " + actionSetId + " channel " + channel);
    }

    public static void logAction(String actionType) {
        Log.d(TAG, "action " + actionType + " channel " + channel);
    }
}
