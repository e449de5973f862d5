// Stand-in for the attribution SDK (its server is not rebuilt): the wake-up data comes from the
// query of the intent's link, and the install data is the first link seen since init.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    private static AppData firstWakeUp;

    public static void init(Context context) {
        firstWakeUp = null;
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri link = intent.getData();
        if (link == null) {
            return;
        }
        AppData appData = new AppData(param(link, "channelCode"), param(link, "bindData"));
        if (firstWakeUp == null) {
            firstWakeUp = appData;
        }
        adapter.onWakeUp(appData);
    }

    public static void getWakeUpYYB(Intent intent, AppWakeUpAdapter adapter) {
        getWakeUp(intent, adapter);
    }

    public static void getInstall(AppInstallAdapter adapter, int timeout) {
        adapter.onInstall(firstWakeUp != null ? firstWakeUp : new AppData("", ""));
    }

    private static String param(Uri link, String name) {
        String value = link.getQueryParameter(name);
        return value == null ? "" : value;
    }
}
