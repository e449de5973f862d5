/*
 * Defines the lifecycle hooks that SDKWrapper forwards to each SDK it holds. The class is abstract
 * yet declares no abstract method, so a subclass overrides only the hooks it uses.
 */
package com.rentetor.qmygg.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * Base of the SDKs that SDKWrapper holds. Each hook does nothing unless an SDK overrides it.
 */
public abstract class SDKClass {
    public void init(Context context) {
    }

    /**
     * SDKWrapper calls this right after constructing the SDK and before init, so an override
     * cannot rely on init having run.
     */
    public void setGLSurfaceView(GLSurfaceView view) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}
