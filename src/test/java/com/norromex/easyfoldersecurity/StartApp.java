/*
 * Follows the chain of screens from the launcher. Each activity is built and taken through its
 * setup under Robolectric, and its visible view tree is printed. The intent it started then names
 * the next screen, until a screen starts nothing.
 */
package com.norromex.easyfoldersecurity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norromex.easyfoldersecurity.Activities.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of the start (see README): runs the launcher under Robolectric and prints each
 * screen that it reaches, with the texts that show on it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        Intent next = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class);
        while (next != null) {
            // The class is read from the intent's component name, so only explicit intents can be
            // followed; asSubclass throws ClassCastException if the named class is not an
            // Activity.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            // Takes one intent that this activity started, or null when it started none, which
            // ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    private void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees print
        // nothing.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in index order, so texts print in the order they
            // sit in the tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
