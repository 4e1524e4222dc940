/*
 * Robolectric tests for the PIN and fingerprint screens. The helper enter taps the pad buttons
 * whose labels match each digit, next reads the queued started Intent, and sensor reaches the
 * fingerprint manager's shadow to fake hardware, enrolled prints and scan results. The tests
 * follow a PIN from set-up through confirmation to unlock, a refused mismatch, the block after
 * three wrong PINs with its countdown, and fingerprint unlock with and without a sensor. Stored
 * PINs are checked through a SecurePreferences over the my_perfs file.
 */
package com.norromex.easyfoldersecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.andrognito.pinlockview.PinLockView;
import com.norromex.easyfoldersecurity.Activities.BaseActivity;
import com.norromex.easyfoldersecurity.Activities.Blocked;
import com.norromex.easyfoldersecurity.Activities.ConfirmPin;
import com.norromex.easyfoldersecurity.Activities.SetUpPin;
import com.norromex.easyfoldersecurity.FingerPrint.FingerPrintActivity;
import com.norromex.easyfoldersecurity.FingerPrint.FingerPrintHandler;
import com.norromex.easyfoldersecurity.Utilities.PreferenceConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PinTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh wrapper over the settings file, which the screens under test also write, so the
     * flags they set can be read back here.
     */
    private final PreferenceConnector preferences = PreferenceConnector.getInstance(app);

    /** Taps the digits on the activity's PIN pad. */
    static void enter(Activity activity, String pin) {
        PinLockView pad = activity.findViewById(R.id.pin_lock_view);
        for (char digit : pin.toCharArray()) {
            // For each digit, every child of the pad is scanned and those whose text equals it are
            // clicked; this assumes every child of the pad is a Button.
            for (int i = 0; i < pad.getChildCount(); i++) {
                Button key = (Button) pad.getChildAt(i);
                if (key.getText().toString().equals(String.valueOf(digit))) key.performClick();
            }
        }
    }

    static Intent next(Activity activity) {
        // Returns null when no activity was started since the last read, because each read removes
        // the Intent it returns.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ShadowFingerprintManager sensor() {
        // Shadow.extract returns the Robolectric shadow behind the system FingerprintManager, on
        // which a test sets hardware, enrolled fingerprints and scan results.
        return Shadow.extract(app.getSystemService(FingerprintManager.class));
    }

    @Test
    public void aPinSetAndConfirmedUnlocksTheApp() {
        // Permission, hardware, one enrolled fingerprint and a secure lock screen are all set, so
        // set-up can turn fingerprint unlock on, which the fingerprint flag checks below.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        sensor().setIsHardwareDetected(true);
        sensor().setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        Activity setUp = Robolectric.buildActivity(SetUpPin.class, new Intent(app, SetUpPin.class).putExtra("fromIntro", "yes")).setup().get();
        enter(setUp, "1234");
        // After four digits, SetUpPin starts the confirm screen and carries the PIN in the pin
        // extra.
        Intent confirm = next(setUp);
        assertEquals("1234", confirm.getStringExtra("pin"));

        Activity confirmPin = Robolectric.buildActivity(ConfirmPin.class, confirm).setup().get();
        enter(confirmPin, "1234");
        // A matching second entry starts the home screen, keeps fromIntro, shows a toast and sets
        // the password flag.
        Intent home = next(confirmPin);
        assertEquals(BaseActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("yes", home.getStringExtra("fromIntro"));
        assertEquals("Password Set successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(preferences.readBoolean("password"));
        assertTrue(preferences.readBoolean("fingerprint"));
        // The raw my_perfs file must not contain the PIN or the key name in clear text, which
        // shows that keys and values are both stored encrypted.
        String stored = app.getSharedPreferences("my_perfs", 0).getAll().toString();
        assertFalse(stored, stored.contains("1234") || stored.contains("password1"));
        // No value was stored under password2, so getString returns null instead of decrypting
        // anything.
        assertNull(new SecurePreferences(app, "my_perfs", "password", true).getString("password2"));

        Activity unlock = Robolectric.buildActivity(FingerPrintActivity.class).setup().get();
        // The unlock screen compares the entry with the stored PIN; a match starts home and
        // finishes the screen.
        enter(unlock, "1234");
        assertEquals(BaseActivity.class.getName(), next(unlock).getComponent().getClassName());
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void aSecondPinThatDiffersIsRefused() {
        // The confirm screen is built straight from an Intent carrying the first PIN, without
        // going through set-up.
        Activity confirmPin = Robolectric.buildActivity(ConfirmPin.class, new Intent(app, ConfirmPin.class).putExtra("pin", "1234")).setup().get();
        enter(confirmPin, "4321");
        assertEquals("Password Mismatch", text(confirmPin, R.id.error_text));
        // A refused entry sets the error text and starts an animation on the indicator dots;
        // nothing is started and the password flag stays false.
        assertNotNull(confirmPin.findViewById(R.id.indicator_dots).getAnimation());
        assertNull(next(confirmPin));
        assertFalse(preferences.readBoolean("password"));
    }

    @Test
    public void threeWrongPinsBlockTheAppUntilTheCountdownEnds() {
        // Stores the PIN under password1, so the unlock screen has one to compare with.
        new SecurePreferences(app, "my_perfs", "password", true).put("password1", "1234");
        ActivityController<FingerPrintActivity> controller = Robolectric.buildActivity(FingerPrintActivity.class).setup();
        Activity unlock = controller.get();
        enter(unlock, "0000");
        // Each wrong PIN lowers the count from three; the text uses the singular at 1 and ends
        // with a space and a newline.
        assertEquals("2 attempts left \n", text(unlock, R.id.attempts));
        enter(unlock, "1111");
        assertEquals("1 attempt left \n", text(unlock, R.id.attempts));
        assertNull(next(unlock));
        // The third wrong PIN starts Blocked and sets is_blocked.
        enter(unlock, "2222");
        assertEquals(Blocked.class.getName(), next(unlock).getComponent().getClassName());
        assertTrue(preferences.readBoolean("is_blocked"));
        controller.pause().stop().destroy();

        Activity blocked = Robolectric.buildActivity(Blocked.class).setup().get();
        // After 10 of the 30 simulated seconds, the saved time left must lie above 15 000 and at
        // most 20 000 ms; 30 000 minus 10 000 gives 20 000, and the lower bound allows for tick
        // timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        int left = preferences.readInt("timeRemained");
        assertTrue(String.valueOf(left), left > 15_000 && left <= 20_000);
        assertNull(next(blocked));
        // 21 more seconds take the total past 30, so the countdown ends: Blocked starts the unlock
        // screen, clears is_blocked and stores 30 000 again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(FingerPrintActivity.class.getName(), next(blocked).getComponent().getClassName());
        assertFalse(preferences.readBoolean("is_blocked"));
        assertEquals(30_000, preferences.readInt("timeRemained"));
    }

    @Test
    public void theFingerprintUnlocksWhenTheSensorAcceptsIt() {
        // A detected reader with one enrolled fingerprint lets the unlock screen react to the
        // faked scans that follow.
        sensor().setIsHardwareDetected(true);
        sensor().setDefaultFingerprints(1);
        Activity unlock = Robolectric.buildActivity(FingerPrintActivity.class).setup().get();
        // A rejected scan shows an error and starts nothing; an accepted scan starts home and
        // finishes the screen.
        sensor().authenticationFails();
        assertEquals("Fingerprint not recognized", text(unlock, R.id.error_text));
        assertNull(next(unlock));
        sensor().authenticationSucceeds();
        assertEquals(BaseActivity.class.getName(), next(unlock).getComponent().getClassName());
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void withoutASensorOrAFingerprintOnlyThePinRemains() {
        Activity unlock = Robolectric.buildActivity(FingerPrintActivity.class).setup().get();
        // With no hardware faked, the screen reports that fingerprints are unsupported; with
        // hardware but no enrolled print, it shows a message starting with No fingerprint
        // configured.
        assertEquals("Your device doesn't support fingerprint authentication", text(unlock, R.id.error_text));
        sensor().setIsHardwareDetected(true);
        unlock = Robolectric.buildActivity(FingerPrintActivity.class).setup().get();
        assertTrue(text(unlock, R.id.error_text).startsWith("No fingerprint configured"));
    }

    @Test
    public void theFingerprintHandlerShowsEachAnswerAndOpensHomeOnSuccess() {
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // A plain Activity hosts the handler, so only the handler's own behaviour is exercised;
        // its message view and image view are created here.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView errorText = new TextView(activity);
        FingerPrintHandler handler = new FingerPrintHandler(activity, activity, errorText, new ImageView(activity));
        // startAuth is given the manager and null; the shadow's authenticationFails and
        // authenticationSucceeds then call back into the handler.
        handler.startAuth(app.getSystemService(FingerprintManager.class), null);
        sensor().authenticationFails();
        assertEquals("Authentication failed", errorText.getText().toString());
        sensor().authenticationSucceeds();
        assertEquals("Authentication Success", errorText.getText().toString());
        // Home is opened only after a delay, so one simulated second passes before the test reads
        // the started Intent from the application's queue and checks that the activity is
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BaseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
