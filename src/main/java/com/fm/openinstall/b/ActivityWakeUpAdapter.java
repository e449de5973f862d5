/*
 * Routes the attribution SDK's wake-up callback, which must be an AppWakeUpAdapter subclass, into
 * the onWakeUp hook of one activity fixed at construction.
 */
package com.fm.openinstall.b;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

/**
 * Hands the wake-up data to its OpenInstallActivity's onWakeUp.
 */
class ActivityWakeUpAdapter extends AppWakeUpAdapter {
    private final OpenInstallActivity activity;

    ActivityWakeUpAdapter(OpenInstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWakeUp(AppData appData) {
        activity.onWakeUp(appData);
    }
}
