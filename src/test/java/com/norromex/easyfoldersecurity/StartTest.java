/*
 * Checks which screen the launcher opens for each set of saved flags by writing one preference at
 * a time through PreferenceConnector and launching again after each write.
 */
package com.norromex.easyfoldersecurity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.norromex.easyfoldersecurity.Activities.BaseActivity;
import com.norromex.easyfoldersecurity.Activities.Blocked;
import com.norromex.easyfoldersecurity.Activities.LauncherActivity;
import com.norromex.easyfoldersecurity.Activities.TheAppIntroKotlin;
import com.norromex.easyfoldersecurity.FingerPrint.FingerPrintActivity;
import com.norromex.easyfoldersecurity.Utilities.PreferenceConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Builds a fresh LauncherActivity on each call and returns the class name of the activity it
     * started; if it started none, getNextStartedActivity gives null and this call throws.
     */
    private String start() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theStartRoutesByTheSavedFlags() {
        PreferenceConnector preferences = PreferenceConnector.getInstance(RuntimeEnvironment.getApplication());
        // With nothing written yet, the intro is expected. Flags are never reset between steps, so
        // each later expectation holds with the earlier writes still in place. For example,
        // Blocked is expected with first false and password true as well.
        assertEquals(TheAppIntroKotlin.class.getName(), start());
        preferences.writeBoolean("first", false);
        assertEquals(BaseActivity.class.getName(), start());
        preferences.writeBoolean("password", true);
        assertEquals(FingerPrintActivity.class.getName(), start());
        preferences.writeBoolean("is_blocked", true);
        assertEquals(Blocked.class.getName(), start());
    }
}
