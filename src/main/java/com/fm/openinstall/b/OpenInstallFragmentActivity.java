/*
 * The same wake-up wiring as OpenInstallActivity, for FragmentActivity subclasses. On every start
 * it passes the newest intent and an adapter built around itself to OpenInstall.getWakeUpYYB, and
 * subclasses receive the result through onWakeUp. It tags each intent started for a result with
 * the "openinstall_intent" extra, and onStop removes that extra from its own intent.
 */
package com.fm.openinstall.b;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public abstract class OpenInstallFragmentActivity extends FragmentActivity {

    protected abstract void onWakeUp(AppData appData);

    /**
     * Set from getIntent() in onCreate, overwritten by onNewIntent and nulled in onDestroy, so
     * onStart always passes the most recent one.
     */
    Intent intent;
    AppWakeUpAdapter wakeUpAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wakeUpAdapter = new FragmentActivityWakeUpAdapter(this);
        intent = getIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        intent = null;
        wakeUpAdapter = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.intent = intent;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This repeats on each onStart, so a new intent delivered while the activity was stopped
        // is checked on return.
        OpenInstall.getWakeUpYYB(intent, wakeUpAdapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 防止页面退出后，再次回到页面，意外再次获取拉起参数
        getIntent().removeExtra("openinstall_intent");
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        intent.putExtra("openinstall_intent", true);
        super.startActivityForResult(intent, requestCode, options);
    }

}
