package com.fm.openinstall.b;

import com.fm.openinstall.e.c;
import com.fm.openinstall.f.a_2;

/**
 * Hands the wake-up data to its OpenInstallActivity's onWakeUp.
 */
class d extends c {
    private final OpenInstallActivity activity;

    d(OpenInstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 appData) {
        activity.onWakeUp(appData);
    }
}
