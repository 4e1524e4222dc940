/*
 * Robolectric tests for the two intro screens. Each test clicks through the pages into the
 * password dialog and, after a no, into a follow-up dialog. The helper answer checks the latest
 * dialog's title and presses one of its buttons. The helper click advances the looper so a page
 * scroll settles, then draws the window. startedAfterFirstRun checks that the first-run flag was
 * cleared before it reads the started Intent. Each path checked ends either in the PIN set-up
 * screen, marked as coming from the intro, or in the home screen.
 */
package com.norromex.easyfoldersecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norromex.easyfoldersecurity.Activities.BaseActivity;
import com.norromex.easyfoldersecurity.Activities.SetUpPin;
import com.norromex.easyfoldersecurity.Activities.TheAppIntro;
import com.norromex.easyfoldersecurity.Activities.TheAppIntroKotlin;
import com.norromex.easyfoldersecurity.Utilities.PreferenceConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    /** Presses a button of the dialog on top, after checking its title. */
    private static void answer(String title, int button) {
        // getLatestDialog returns the most recently shown dialog, so after one answer the next
        // call sees the dialog that answer opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the click posted, so the next dialog or started
        // Intent is in place before the test checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then lets a page scroll run to its end and draws its last frame. */
    private static void click(View view) {
        view.performClick();
        // One second of simulated time is enough for a page scroll to finish before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.getRootView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
    }

    private static Intent startedAfterFirstRun(Activity intro) {
        // The read uses a default of true, so the check passes only when the intro has explicitly
        // written false.
        assertFalse(PreferenceConnector.getInstance(intro).readBoolean("first", true));
        return shadowOf(intro).getNextStartedActivity();
    }

    @Test
    public void continueWalksThePagesAndStartOffersTheSetUpOfAPin() {
        Activity intro = Robolectric.buildActivity(TheAppIntroKotlin.class).setup().get();
        Button done = intro.findViewById(R.id.done_button);
        assertEquals("Continue", done.getText().toString());
        // Two Continue clicks move from page one to page three, where the button reads Start and
        // Skip is hidden.
        click(done);
        click(done);
        assertEquals("Start", done.getText().toString());
        assertEquals(View.GONE, intro.findViewById(R.id.skip_button).getVisibility());
        click(done);
        // Yes in the password dialog clears the first-run flag and starts SetUpPin with fromIntro
        // set to yes.
        answer("Password:", DialogInterface.BUTTON_POSITIVE);
        Intent setUp = startedAfterFirstRun(intro);
        assertEquals(SetUpPin.class.getName(), setUp.getComponent().getClassName());
        assertEquals("yes", setUp.getStringExtra("fromIntro"));
        // The dialog must be dismissed, not left over the next screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void skipLeadsThroughNoWorriesToHome() {
        Activity intro = Robolectric.buildActivity(TheAppIntroKotlin.class).setup().get();
        click(intro.findViewById(R.id.skip_button));
        // No opens a second dialog, and confirming that one leads to the home screen.
        answer("Password:", DialogInterface.BUTTON_NEGATIVE);
        answer("No Worries:", DialogInterface.BUTTON_POSITIVE);
        assertEquals(BaseActivity.class.getName(), startedAfterFirstRun(intro).getComponent().getClassName());
    }

    @Test
    public void theSlidesIntroOffersTheSameFromDone() {
        Activity intro = Robolectric.buildActivity(TheAppIntro.class).setup().get();
        // The slides intro has no Continue button, so its controls are found by label: two Next
        // clicks reach the last slide, whose Done opens the same dialogs.
        for (String label : new String[]{"Next", "Next", "Done"}) {
            click(find(intro, label));
        }
        answer("Password:", DialogInterface.BUTTON_NEGATIVE);
        answer("No Worries:", DialogInterface.BUTTON_POSITIVE);
        assertEquals(BaseActivity.class.getName(), startedAfterFirstRun(intro).getComponent().getClassName());
    }

    @Test
    public void yesInTheSlidesIntroOpensOnlyTheSetUpOfAPin() {
        Activity intro = Robolectric.buildActivity(TheAppIntro.class).setup().get();
        // Skip on the first slide leads straight to the password dialog.
        click(find(intro, "Skip"));
        answer("Password:", DialogInterface.BUTTON_POSITIVE);
        assertEquals(SetUpPin.class.getName(), startedAfterFirstRun(intro).getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static View find(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case, and the
        // first match is taken, so a label must not appear inside an earlier view's text.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
