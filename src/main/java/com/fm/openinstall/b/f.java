package com.fm.openinstall.b;

import com.fm.openinstall.e.c;
import com.fm.openinstall.f.a_2;

/**
 * Hands the wake-up data to its OpenInstallFragmentActivity's onWakeUp.
 */
class f extends c {
    private final OpenInstallFragmentActivity activity;

    f(OpenInstallFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 appData) {
        activity.onWakeUp(appData);
    }
}
