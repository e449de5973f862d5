/*
 * Robolectric tests that launch AppActivity and then check its effects through Android shadows,
 * toasts and the log lines written by the stubbed SDKs and the script bridge. Every test launches
 * first and calls the static AppActivity entry points only afterwards. Work posted to the main
 * looper runs only when runUiTasks idles it.
 */
package com.rentetor.qmygg;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.umeng.socialize.PlatformConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    /**
     * Grants READ_PHONE_STATE before building, so the permission is already held while onCreate
     * runs. setup drives the activity through create, start and resume. A null link leaves the
     * intent without data.
     */
    private void launch(String link, boolean grantPhoneState) {
        if (grantPhoneState) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        Intent intent = new Intent(app, AppActivity.class);
        if (link != null) {
            intent.setData(Uri.parse(link));
        }
        controller = Robolectric.buildActivity(AppActivity.class, intent).setup();
        activity = controller.get();
    }

    /**
     * Matches a substring against every log line written with the tag so far, so a message only
     * has to contain the text.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The stub GL view posts queued events to the main looper, so engine-queued work such as
     * script calls waits for this idle.
     */
    private static void runUiTasks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsEngineViewAndReadsImeiWhenGranted() {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The device id is set before launch because the test expects the launch itself to log it
        // when the permission is granted.
        shadowOf(telephony).setDeviceId("imei-7");
        launch(null, true);
        assertSame(activity.getGLSurfaceView(), activity.getFrame().getChildAt(0));
        assertTrue(logged("qmygg", "m_strImei imei-7"));
    }

    @Test
    public void getChannelReadsMetaDataOrFallsBackToOne() {
        launch(null, false);
        assertEquals("official", AppActivity.getChannel());
        // Dropping APK_CHANNEL from the installed package's meta-data makes getChannel fall back
        // to the string 1.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("APK_CHANNEL");
        assertEquals("1", AppActivity.getChannel());
    }

    @Test
    public void getVerReadsAppVersion() {
        launch(null, false);
        assertEquals("1.0.0", AppActivity.getVer());
    }

    @Test
    public void toCopyPutsTextOnClipboard() {
        launch(null, false);
        AppActivity.toCopy("room 42");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("room 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("复制成功"));
    }

    @Test
    public void phoneVibrateRunsVibratorForDuration() {
        launch(null, false);
        AppActivity.phoneVibrate(300);
        // The test runs the looper before reading the shadow's duration, so the vibration is
        // recorded only after that.
        runUiTasks();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void deviceIdAndMacComeFromDevice() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        launch(null, false);
        assertEquals("a1b2c3", AppActivity.getDerviceID());
        assertEquals("02:00:00:00:00:00", AppActivity.getMAC());
    }

    @Test
    public void permissionResultReadsImeiOnlyForGrantedPhoneState() throws Exception {
        launch(null, false);
        // m_strImei is static and may keep an earlier value, so reflection nulls it to start from
        // a known state.
        Field imei = AppActivity.class.getDeclaredField("m_strImei");
        imei.setAccessible(true);
        imei.set(null, null);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("imei-9");
        String[] phoneState = {Manifest.permission.READ_PHONE_STATE};
        // While the app does not hold the permission, neither a denied result nor a granted one
        // under code 1024 sets the field. Only the result after the real grant reads imei-9.
        activity.onRequestPermissionsResult(AppActivity.REQUEST_PHONE_STATE, phoneState, new int[]{PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(1024, phoneState, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(null, imei.get(null));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(AppActivity.REQUEST_PHONE_STATE, phoneState, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("imei-9", imei.get(null));
    }

    @Test
    public void sharePanelOpensWithPageOrImage() {
        launch(null, false);
        AppActivity.openShare("https://example.org/r/1", "Join", "Room 1");
        assertTrue(logged("ShareAction", "open panel [WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA]"));
        assertTrue(logged("ShareAction", "url=https://example.org/r/1 title=Join description=Room 1"));
        assertTrue(ShadowToast.showedToast("打开分享栏"));
        // Eight base64 characters decode to six bytes, hence image of 6 bytes. The asterisk is
        // outside the base64 alphabet, so decoding throws IllegalArgumentException.
        AppActivity.openShareImg("iVBORw0K");
        assertTrue(logged("ShareAction", "image of 6 bytes"));
        assertThrows(IllegalArgumentException.class, () -> AppActivity.openShareImg("not*base64"));
    }

    @Test
    public void directSharesReachPlatformAndToastResult() {
        launch(null, false);
        // The stub share calls onStart and then onResult at once, so the success toast follows
        // synchronously. The empty text= shows that no text goes to WEIXIN.
        AppActivity.toShareWX("https://example.org/r/2", "Join", "Room 2");
        assertTrue(logged("ShareAction", "share to WEIXIN: text= url=https://example.org/r/2"));
        assertTrue(ShadowToast.showedToast("分享成功"));
        assertTrue(ShadowToast.showedToast("分享到微信"));
        AppActivity.toShareQQZone("https://example.org/r/3", "Join", "Room 3");
        assertTrue(logged("ShareAction", "share to QZONE: text= url=https://example.org/r/3 title=Join"
                + " description=Room 3 thumb=image logo2"));
        AppActivity.toShareSina("https://example.org/r/4", "Join", "Room 4", "come play");
        assertTrue(logged("ShareAction", "share to SINA: text=come play url=https://example.org/r/4"));
    }

    @Test
    public void loginHandsProfileToScriptOrToastsError() {
        launch(null, false);
        // Both logins go through the stub profile lookup and end in the same script function,
        // onLoginWX, with the platform's app id. The script runs only after runUiTasks.
        AppActivity.loginWX();
        AppActivity.loginQQ();
        runUiTasks();
        assertTrue(logged("Cocos2dxJavascriptJavaBridge",
                "nativeData.onLoginWX({\"appid\":\"YOUR_WEIXIN_APP_ID\",\"platform\":\"WEIXIN\"});"));
        assertTrue(logged("Cocos2dxJavascriptJavaBridge",
                "nativeData.onLoginWX({\"appid\":\"YOUR_QQ_APP_ID\",\"platform\":\"QQ\"});"));
        assertTrue(ShadowToast.showedToast("QQ登录"));
        // Clearing the WEIXIN app id makes the stub lookup call onError, and its message ends up
        // in the error toast.
        PlatformConfig.setWeixin(null, null);
        AppActivity.loginWX();
        assertTrue(ShadowToast.showedToast("错误no app id for WEIXIN"));
    }

    @Test
    public void adReportingSendsStartAndRegisterWithChannel() {
        // With the permission granted at launch, START_APP is reported with the channel from the
        // manifest meta-data.
        launch(null, true);
        assertTrue(logged("GDTAction", "action START_APP channel official"));
        AppActivity.reportAppRegister();
        assertTrue(logged("GDTAction", "action REGISTER channel official"));
    }

    @Test
    public void adReportingAsksOnceForPhoneStateWithCode1024() {
        // Without the permission, the activity asks for it with request code 1024. A pause and
        // resume must not ask again, and START_APP is not reported.
        launch(null, false);
        assertTrue(logged("qmygg", "m_strImei requestPermissions"));
        Object request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, shadowOf(activity).getLastRequestedPermission().requestCode);
        controller.pause().resume();
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        assertFalse(logged("GDTAction", "action START_APP"));
    }

    @Test
    public void openInstallReadsWakeUpInstallAndNewIntent() throws InterruptedException {
        launch("qmygg://wakeup?channelCode=c1&bindData=room1", false);
        assertEquals("c1", OpenInstallSDK.getChannelCode());
        assertEquals("room1", OpenInstallSDK.getBindData());
        // The sleep outlasts the install query that runs about a second after start, whose log
        // carries the first link seen.
        Thread.sleep(1500);
        assertTrue(logged("OpenInstall", "getInstall : installData = channelCode=c1, bindData=room1"));
        // A link without bindData gives empty bind data, because the stub fills missing query
        // parameters with an empty string.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("qmygg://wakeup?channelCode=c2")));
        assertEquals("c2", OpenInstallSDK.getChannelCode());
        assertEquals("", OpenInstallSDK.getBindData());
    }
}
