/*
 * Fans activity lifecycle calls out to a list of SDKClass objects and shares the last context it
 * was given through getContext, which SysTools reads. setGLSurfaceView both records the context
 * and rebuilds the list. The list starts empty, so a forwarder called before then reaches no SDK.
 * Each forwarder walks the list in insertion order and adds nothing of its own.
 */
package com.rentetor.qmygg;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.rentetor.qmygg.service.SDKClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the project's SDKs and hands each activity call on to all of them. setGLSurfaceView,
 * reached from AppActivity.onCreateView, comes first and creates the SDKs for that activity;
 * init then sets them up with the context kept here.
 */
public class SDKWrapper {
    private static final SDKWrapper instance = new SDKWrapper();
    /**
     * Both setGLSurfaceView and init set this, so it holds whichever ran last. It is null until
     * one of them runs, and SysTools would then fail with a NullPointerException.
     */
    private Context mContext;
    private List<SDKClass> sdkClasses = new ArrayList<SDKClass>();

    public static SDKWrapper getInstance() {
        return instance;
    }

    public Context getContext() {
        return mContext;
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        mContext = context;
        // Each call makes a fresh list, so SDK objects made for an earlier activity stop receiving
        // callbacks once a new view is set.
        sdkClasses = new ArrayList<SDKClass>();
        sdkClasses.add(new OpenInstallSDK());
        for (SDKClass sdk : sdkClasses) {
            sdk.setGLSurfaceView(view);
        }
    }

    /**
     * Reaches only SDKs created by an earlier setGLSurfaceView; before that the loop body never
     * runs.
     */
    public void init(Context context) {
        mContext = context;
        for (SDKClass sdk : sdkClasses) {
            sdk.init(context);
        }
    }

    public void onResume() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onResume();
        }
    }

    public void onPause() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onPause();
        }
    }

    public void onDestroy() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onNewIntent(intent);
        }
    }

    public void onRestart() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onRestart();
        }
    }

    public void onStop() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onStop();
        }
    }

    public void onBackPressed() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onBackPressed();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onConfigurationChanged(newConfig);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onSaveInstanceState(outState);
        }
    }

    public void onStart() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onStart();
        }
    }
}
