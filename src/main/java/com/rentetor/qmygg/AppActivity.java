/*
 * The Cocos2d-x host activity, which exposes static helpers for clipboard, vibration, device info,
 * UMeng sharing and WeChat/QQ login. onCreate stores the instance in the static appthis field,
 * which every static helper uses, so none of them may run before onCreate. UI work such as toasts,
 * the clipboard, share panels and login is posted to the UI thread. Login results go back to the
 * GL thread and reach the script side as a call to nativeData.onLoginWX. Every lifecycle callback
 * is also forwarded to SDKWrapper, and GDT START_APP/REGISTER reporting happens only once
 * GDTActionApplication.hasInit is true.
 */
package com.rentetor.qmygg;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.qq.gdt.action.GDTAction;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
    /**
     * One listener shared by every share call. It shows a toast on success or failure and reads
     * appthis, so it depends on onCreate having run.
     */
    private static UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
            Log.d("qmygg", "umshare onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(appthis, "分享成功", Toast.LENGTH_LONG).show();
            Log.d("qmygg", "umshare onResult");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(appthis, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
            Log.d("qmygg", "umshare onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d("qmygg", "umshare onCancel");
        }
    };
    /**
     * A single ShareAction that every share method reuses. Each call replaces its media and
     * platform, but other settings such as withText stay in place for the next call.
     */
    private static ShareAction mShareAction;
    /**
     * The most recent AppActivity. It is set in onCreate and never reset here, and the static
     * helpers call through it, so using them before onCreate throws a NullPointerException.
     */
    private static AppActivity appthis;
    /**
     * The request code used by initImei and matched in onRequestPermissionsResult; the START_APP
     * permission request uses 1024 instead.
     */
    protected final static int REQUEST_PHONE_STATE = 2;
    /**
     * Written by initImei when READ_PHONE_STATE is already granted, or in
     * onRequestPermissionsResult after the user grants it.
     */
    private static String m_strImei;
    /**
     * Makes checkAndRequestPermission show its permission dialog at most once per activity
     * instance, even though onResume calls it repeatedly.
     */
    private boolean mStartPermissionRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("AppActivity", "onCreate");
        // SDKWrapper receives the activity before anything else here; later lifecycle callbacks
        // are forwarded to it as well.
        SDKWrapper.getInstance().init(this);
        appthis = this;

        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        // The share panel lists five platforms and starts with empty text. The listener is
        // attached here and again on each share call.
        mShareAction = new ShareAction(this).withText("")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.SINA)
                .setCallback(mShareListener);

        getGLSurfaceView().requestFocus();
        // This must run after appthis is set, because initImei reads the permission and service
        // through AppActivity.appthis.
        initImei();
    }

    /**
     * Reads the APK_CHANNEL meta-data string from the manifest. For example, a value of "abc"
     * returns "abc". A missing key (getString returns null) or a failed package lookup both return
     * "1".
     */
    public static String getChannel() {

        try {
            ApplicationInfo appInfo = appthis.getPackageManager()
                    .getApplicationInfo(appthis.getPackageName(),
                            PackageManager.GET_META_DATA);
            String msg = appInfo.metaData.getString("APK_CHANNEL");
            Log.d("AppActivity", "getChannel " + msg);
            if (msg == null) {
                return "1";
            } else {
                return msg;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("AppActivity", "getChannel default 1");
            return "1";
        }
    }

    /**
     * Returns the app_version string resource and logs it first.
     */
    public static String getVer() {
        Log.d("getVer", appthis.getString(R.string.app_version));

        return appthis.getString(R.string.app_version);
    }

    /**
     * Runs on the UI thread and returns before the copy happens. The clip carries the label
     * "text", and a toast confirms the copy.
     */
    public static void toCopy(final String text) {
        Log.d("qmygg", "copy" + text);
        appthis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) appthis
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
                Toast.makeText(appthis, "复制成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posted to the GL thread. The duration goes straight to Vibrator.vibrate, which takes
     * milliseconds.
     */
    public static void phoneVibrate(final int duration) {
        Log.d("qmygg", "phoneVibrate" + duration);
        appthis.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Vibrator vibrator = (Vibrator) appthis.getSystemService(Context.VIBRATOR_SERVICE);

                vibrator.vibrate(duration);
            }
        });
    }

    /**
     * Exposes the frame layout that Cocos2dxActivity creates, so other code can add views over the
     * GL surface.
     */
    public RelativeLayout getFrame() {
        return mFrameLayout;
    }

    /**
     * If READ_PHONE_STATE is granted, this reads the device id straight away. Otherwise it asks
     * for the permission with REQUEST_PHONE_STATE, and onRequestPermissionsResult reads the id
     * once the user grants it.
     */
    private void initImei() {
        if (ActivityCompat.checkSelfPermission(AppActivity.appthis, android.Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager)
                    AppActivity.appthis.getSystemService(TELEPHONY_SERVICE);
            m_strImei = telephonyManager.getDeviceId();
            Log.d("qmygg", "m_strImei " + m_strImei);
        } else {
            Log.d("qmygg", "m_strImei requestPermissions");
            ActivityCompat.requestPermissions(AppActivity.appthis,
                    new String[]{android.Manifest.permission.READ_PHONE_STATE},
                    REQUEST_PHONE_STATE);
        }
    }

    /**
     * Delegates to SysTools; the activity only adds a log line.
     */
    public static String getDerviceID() {
        Log.d("AppActivity", "getDerviceID");
        return SysTools.getDeviceId();

    }

    public static String getMAC() {
        Log.d("AppActivity", "getMAC");

        return SysTools.getMAC();
    }

    /**
     * Only REQUEST_PHONE_STATE is handled. Any other code, including the 1024 used for START_APP,
     * falls out of the switch with no action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_STATE:
                // Exactly one result is expected, matching the single permission that initImei
                // requests. The permission is checked again before getDeviceId is called.
                if (grantResults.length == 1 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(appthis, android.Manifest.permission.READ_PHONE_STATE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        TelephonyManager telephonyManager = (TelephonyManager)
                                getSystemService(TELEPHONY_SERVICE);
                        m_strImei = telephonyManager.getDeviceId();
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Opens the share panel with a link card. The toast appears as soon as open() returns,
     * whatever the user then picks; the outcome arrives through mShareListener.
     */
    public static void openShare(final String url, final String title, final String description) {
        appthis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setDescription(description);//描述
                mShareAction.setCallback(mShareListener).withMedia(web).open();
                Toast.makeText(appthis, "打开分享栏", Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void openShareImg(final String base64) {
        appthis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Decodes with Base64.DEFAULT. Input that is not valid Base64 makes decode throw
                // IllegalArgumentException on the UI thread.
                byte[] img = Base64.decode(base64.getBytes(), Base64.DEFAULT);
                UMImage image = new UMImage(appthis, img);
                mShareAction.setCallback(mShareListener).withMedia(image).open();
                Toast.makeText(appthis, "打开分享栏-图片", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shares straight to WeChat without the panel, using the same title and description fields as
     * openShare.
     */
    public static void toShareWX(final String url, final String title, final String description) {
        appthis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setDescription(description);//描述
                mShareAction.setCallback(mShareListener).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).share();
                Toast.makeText(appthis, "分享到微信", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Moments gets only a title and no description or thumbnail; the media object is rebuilt on
     * every call.
     */
    public static void toShareWXCricle(final String url, final String title) {
        appthis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                mShareAction.setCallback(mShareListener).
                        withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                Toast.makeText(appthis, "分享到微信朋友圈", Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void toShareQQ(final String url, final String title, final String description) {
        appthis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setDescription(description);//描述
                mShareAction.setCallback(mShareListener).withMedia(web).setPlatform(SHARE_MEDIA.QQ).share();
                Toast.makeText(appthis, "分享到QQ", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * QZone and Sina are the only shares that attach the logo2 drawable as a thumbnail.
     */
    public static void toShareQQZone(final String url, final String title, final String description) {
        appthis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setThumb(new UMImage(appthis, R.drawable.logo2));  //缩略图
                web.setDescription(description);//描述
                mShareAction.setCallback(mShareListener).withMedia(web).setPlatform(SHARE_MEDIA.QZONE).share();
                Toast.makeText(appthis, "分享到QQ空间", Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void toShareSina(final String url, final String title, final String description, final String text) {
        appthis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setThumb(new UMImage(appthis, R.drawable.logo2));  //缩略图
                web.setDescription(description);//描述
                // This share replaces the empty default text with text, then puts the empty text
                // back for the other shares. It shows no toast.
                mShareAction.setCallback(mShareListener).withMedia(web).withText(text).setPlatform(SHARE_MEDIA.SINA).share();
                mShareAction.withText("");
            }
        });
    }

    /**
     * Asks UMeng for the WeChat user's profile. On success the returned map becomes JSON and is
     * evaluated as script on the GL thread. For example, the data {"uid":"u1"} becomes the call
     * nativeData.onLoginWX({"uid":"u1"}).
     */
    public static void loginWX() {
        appthis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMShareAPI.get(appthis)
                        .getPlatformInfo(appthis, SHARE_MEDIA.WEIXIN,
                                new UMAuthListener() {

                                    @Override
                                    public void onStart(SHARE_MEDIA platform) {
                                        //授权开始的回调
                                    }

                                    @Override
                                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                                        // JSONObject(Map) wraps each entry, and toString produces
                                        // a JSON object that is also a valid JavaScript object
                                        // literal, so it can be pasted into the call unquoted.
                                        JSONObject json = new JSONObject(data);
                                        final String msg = json.toString();
                                        appthis.runOnGLThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Cocos2dxJavascriptJavaBridge.evalString(String.format("nativeData.onLoginWX(%s);", msg));
                                            }
                                        });

                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                                        Toast.makeText(appthis, "错误" + t.getMessage(), Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA platform, int action) {
                                        Toast.makeText(appthis, "用户已取消", Toast.LENGTH_LONG).show();
                                    }

                                });
            }
        });
    }

    /**
     * The same flow as loginWX but for QQ, and the profile is passed to the same
     * nativeData.onLoginWX script function.
     */
    public static void loginQQ() {
        appthis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMShareAPI.get(appthis)
                        .getPlatformInfo(appthis, SHARE_MEDIA.QQ,
                                new UMAuthListener() {

                                    @Override
                                    public void onStart(SHARE_MEDIA platform) {
                                        //授权开始的回调
                                    }

                                    @Override
                                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                                        JSONObject json = new JSONObject(data);
                                        final String msg = json.toString();
                                        // Toast needs a Looper thread, the GL thread has none
                                        Toast.makeText(appthis, "QQ登录", Toast.LENGTH_LONG).show();
                                        appthis.runOnGLThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Cocos2dxJavascriptJavaBridge.evalString(String.format("nativeData.onLoginWX(%s);", msg));
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                                        Toast.makeText(appthis, "错误" + t.getMessage(), Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA platform, int action) {
                                        Toast.makeText(appthis, "用户已取消", Toast.LENGTH_LONG).show();
                                    }

                                });
            }
        });
    }

    /**
     * Sends the REGISTER action only when GDT was initialised in GDTActionApplication; otherwise
     * the call does nothing.
     */
    public static void reportAppRegister() {
        if (GDTActionApplication.hasInit) {
            Log.d("GDTActionApplication", "注册");
            GDTAction.logAction("REGISTER");
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // The arguments are red, green, blue, alpha, depth and stencil sizes: RGB565 with no
        // alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        // SDKWrapper is given the surface before it is returned to Cocos2dxActivity.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
        return glSurfaceView;
    }

    /**
     * From API 23 on, READ_PHONE_STATE is a runtime permission, so START_APP waits for it; on
     * older versions it is reported at once.
     */
    private void reportAppStart() {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            checkAndRequestPermission();
        } else {
            GDTAction.logAction("START_APP");
        }
    }

    @TargetApi(23)
    private void checkAndRequestPermission() {
        // Only READ_PHONE_STATE is checked, so this list holds either nothing or that one
        // permission.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            GDTAction.logAction("START_APP");
        } else if (!mStartPermissionRequested) {
            mStartPermissionRequested = true;
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // The result comes back with code 1024, which onRequestPermissionsResult ignores.
            // START_APP is then sent on a later onResume, once the check passes. The permission is
            // asked for once per activity, so a denial is not followed by the dialog again.
            requestPermissions(requestPermissions, 1024);
        }

    }


    /**
     * Each resume tries the START_APP report again. Once the permission is held, START_APP is
     * logged on every resume, not just the first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
        if (GDTActionApplication.hasInit) {
            Log.d("GDTActionApplication", "登录调起");
            reportAppStart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
    }

    /**
     * The result goes to both SDKWrapper and UMShareAPI, which lets UMeng finish the share and
     * login flows started above.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    /**
     * Here SDKWrapper is told first, because super.onBackPressed may finish the activity; the same
     * SDK-before-super order is used below for configuration, state saving and restoring, and
     * onStart.
     */
    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }
}
