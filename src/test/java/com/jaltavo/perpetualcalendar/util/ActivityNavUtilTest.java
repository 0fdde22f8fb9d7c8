/*
 * Checks ActivityNavUtil's launch helpers under Robolectric. Started intents are read back from
 * the shadow application, and a Fragment subclass captures what the fragment variant starts. The
 * expected flag rules are: from an Application context exactly FLAG_ACTIVITY_NEW_TASK, from an
 * Activity no flags, and true as the fourth argument finishes the calling Activity.
 */
package com.jaltavo.perpetualcalendar.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jaltavo.perpetualcalendar.ui.activity.calendar.OliveDreamUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityNavUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsTheTargetWithExtrasAndNewTaskOutsideAnActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("date", "2024-3-5");
        ActivityNavUtil.startActivity(app, OliveDreamUI.class, true, bundle);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(OliveDreamUI.class.getName(), intent.getComponent().getClassName());
        assertEquals("2024-3-5", intent.getStringExtra("date"));
        // Compares the whole flag int, so any extra flag fails the assertion.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavUtil.startActivity(activity, OliveDreamUI.class, true, null);
        // Android requires NEW_TASK only when starting from a non-activity context, so an Activity
        // context gets 0.
        assertEquals(0, shadowOf(app).getNextStartedActivity().getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startsThroughTheFragment() {
        final Intent[] started = new Intent[1];
        Fragment fragment = new Fragment() {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        };
        ActivityNavUtil.startActivityFromFragment(app, fragment, OliveDreamUI.class, false, null);
        assertEquals(OliveDreamUI.class.getName(), started[0].getComponent().getClassName());
        // Null shows the launch did not also go through the application context.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
