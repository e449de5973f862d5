// Stand-in for the attribution SDK (its server is not rebuilt): the wake-up data comes from the
// query of the intent's link, and the install data is the first link seen since init.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.e.c;
import com.fm.openinstall.f.a_2;

public class OpenInstall {
    private static a_2 firstWakeUp;

    public static void init(Context context) {
        firstWakeUp = null;
    }

    public static void getWakeUp(Intent intent, c adapter) {
        Uri link = intent.getData();
        if (link == null) {
            return;
        }
        a_2 appData = new a_2(param(link, "channelCode"), param(link, "bindData"));
        if (firstWakeUp == null) {
            firstWakeUp = appData;
        }
        adapter.a(appData);
    }

    public static void getWakeUpYYB(Intent intent, c adapter) {
        getWakeUp(intent, adapter);
    }

    public static void getInstall(com.fm.openinstall.e.a_2 adapter, int timeout) {
        adapter.a(firstWakeUp != null ? firstWakeUp : new a_2("", ""));
    }

    private static String param(Uri link, String name) {
        String value = link.getQueryParameter(name);
        return value == null ? "" : value;
    }
}
