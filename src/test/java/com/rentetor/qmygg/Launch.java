package com.rentetor.qmygg;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric: AppActivity from the manifest, with the link given as
 * -Dlink=... as its intent data, up to resumed, then past the 1 s install query.
 * Run it with the README's start command, which puts Android's log on stdout; the plain test run
 * skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppActivity.class);
        String link = System.getProperty("link");
        if (link != null) {
            intent.setData(Uri.parse(link));
        }
        Robolectric.buildActivity(AppActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1500);
    }
}
