/*
 * An SDKClass that connects OpenInstall to AppActivity. init runs only in the main process: it
 * initialises OpenInstall, checks the launch intent for wake-up data, and one second later asks
 * for install data. The wake-up and install callbacks both write the channel code and bind data
 * into shared static strings, with the last callback to fire overwriting the others, and the two
 * getters expose those strings. onNewIntent repeats the wake-up check with each new intent.
 */
package com.rentetor.qmygg;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.rentetor.qmygg.service.SDKClass;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OpenInstallSDK extends SDKClass {
    private static AppActivity appthis;

    /**
     * Both strings stay empty until a wake-up or install callback fills them in.
     */
    private static String m_strBindData = "";
    private static String m_strChannelCode = "";


    public static String getBindData() {
        return m_strBindData;
    }

    public static String getChannelCode() {
        return m_strChannelCode;
    }

    @Override
    public void init(Context context) {
        // The context must be an AppActivity, or this cast throws ClassCastException.
        appthis = (AppActivity) context;
        if (isMainProcess()) {
            OpenInstall.init(appthis);
            OpenInstall.getWakeUp(appthis.getIntent(), wakeUpAdapter);

            // A one-shot Timer: its task runs once after 1000 ms on the timer's own thread, and
            // cancel then ends that thread.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    getInstallData();
                    timer.cancel();
                }
            }, 1000);

        } else {
            Log.d("OpenInstall", "not isMainProcess");
        }
    }

    private void getInstallData() {
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String channelCode = appData.getChannel();//获取渠道编号
                String bindDataJson = appData.getData();//获取数据信息
                m_strBindData = bindDataJson;
                m_strChannelCode = channelCode;

                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
            }
        }, 500);
    }

    /**
     * Finds this process's pid among the running processes and checks that its name equals the
     * package name, which is the name of the main process. It returns false if the pid is not
     * listed.
     */
    public boolean isMainProcess() {
        // 获取当前进程id
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) appthis.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {

            if (processInfo.pid == pid) {
                return appthis.getApplicationInfo().packageName.equals(processInfo.processName);
            }

        }
        return false;
    }

    /**
     * Overwrites the same static fields as the install callback, so whichever of the two fires
     * last decides the values.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            String channelCode = appData.getChannel();//获取渠道编号
            String bindData = appData.getData();//获取数据信息
            m_strBindData = bindData;
            m_strChannelCode = channelCode;
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
        }
    };

    @Override
    public void onNewIntent(Intent intent) {

        // Checks each newly delivered intent for wake-up data through the same adapter.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    public void onDestroy() {
        wakeUpAdapter = null;
    }
}
