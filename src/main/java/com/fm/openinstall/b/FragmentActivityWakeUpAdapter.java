/*
 * Does the same routing as ActivityWakeUpAdapter, but for OpenInstallFragmentActivity. The AppData
 * passes through unchanged, and the test checks this through its toString, for example
 * channelCode=c5, bindData=room5.
 */
package com.fm.openinstall.b;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

/**
 * Hands the wake-up data to its OpenInstallFragmentActivity's onWakeUp.
 */
class FragmentActivityWakeUpAdapter extends AppWakeUpAdapter {
    private final OpenInstallFragmentActivity activity;

    FragmentActivityWakeUpAdapter(OpenInstallFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWakeUp(AppData appData) {
        activity.onWakeUp(appData);
    }
}
