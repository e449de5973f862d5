/*
 * Robolectric tests that run the same check against both activity bases, each through a small
 * subclass whose onWakeUp records the AppData it receives.
 */
package com.fm.openinstall.b;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.model.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OpenInstallActivityTest {
    /**
     * Static because Robolectric, not the test, constructs the subclasses. It is cleared before
     * each launch so that a stale value cannot pass an assertion.
     */
    static AppData wokenWith;

    public static class Plain extends OpenInstallActivity {
        @Override
        protected void onWakeUp(AppData appData) {
            wokenWith = appData;
        }
    }

    public static class Fragment extends OpenInstallFragmentActivity {
        @Override
        protected void onWakeUp(AppData appData) {
            wokenWith = appData;
        }
    }

    private static void checkWakeUpAndTag(Class<? extends Activity> type) {
        wokenWith = null;
        // The stub OpenInstall turns the link's query into AppData, so channelCode=c5 and
        // bindData=room5 reappear in the expected toString.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .setData(Uri.parse("qmygg://wakeup?channelCode=c5&bindData=room5"))
                .putExtra("openinstall_intent", true);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        assertEquals("channelCode=c5, bindData=room5", wokenWith.toString());

        Activity activity = controller.get();
        // Checks that a request started from the activity leaves with the openinstall_intent extra
        // set to true.
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW), 7);
        assertTrue(shadowOf(activity).getNextStartedActivityForResult().intent
                .getBooleanExtra("openinstall_intent", false));
        // After stop the extra must be gone from the activity's own intent, yet restart still
        // delivers the wake-up again.
        controller.pause().stop();
        assertFalse(activity.getIntent().hasExtra("openinstall_intent"));
        wokenWith = null;
        controller.restart();
        assertEquals("channelCode=c5, bindData=room5", wokenWith.toString());
    }

    @Test
    public void openInstallActivityHandsWakeUpAndTagsResults() {
        checkWakeUpAndTag(Plain.class);
    }

    @Test
    public void openInstallFragmentActivityHandsWakeUpAndTagsResults() {
        checkWakeUpAndTag(Fragment.class);
    }
}
