/*
 * Second step of PIN setup: the user re-enters the PIN that arrived in the "pin" extra, and a
 * match stores it and records whether fingerprint unlock can be offered. On a match the listener
 * checks the permission, the fingerprint hardware, enrolled fingerprints and a secure lock screen,
 * and writes the "fingerprint" flag. It then saves the PIN in SecurePreferences, sets the
 * "password" flag and opens BaseActivity. A mismatch clears the entry and shakes the dots. Back
 * shows a dialog whose dismissal also opens BaseActivity, without saving anything.
 */
package com.norromex.easyfoldersecurity.Activities;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.norromex.easyfoldersecurity.R;
import com.norromex.easyfoldersecurity.SecurePreferences;
import com.norromex.easyfoldersecurity.Utilities.PreferenceConnector;
import com.github.ajalt.reprint.core.Reprint;

import es.dmoral.toasty.Toasty;

public class ConfirmPin extends AppCompatActivity
{
    private PinLockView mPinLockView;
    private IndicatorDots mIndicatorDots;
    private String TAG="PIN";
    private TextView error_text;
    /**
     * Request code passed to requestPermissions when USE_FINGERPRINT is missing at confirm time.
     */
    private final int FINGERPRINT_PERMISSION = 97;
    FingerprintManager fingerprintManager;
    KeyguardManager keyguardManager;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pin);

        mPinLockView = findViewById(R.id.pin_lock_view);
        mPinLockView.setPinLockListener(setUpPinListener());
        mIndicatorDots = findViewById(R.id.indicator_dots);
        mPinLockView.attachIndicatorDots(mIndicatorDots);
        // Starts the screen with an empty entry and no filled dots.
        mPinLockView.resetPinLockView();
        error_text=findViewById(R.id.error_text);

        // keyguardManager is fetched here only on API 23 and up; onComplete fetches it again
        // before it checks the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

        }
    }

    private PinLockListener setUpPinListener()
    {
        return new PinLockListener()
        {

            @Override
            public void onComplete(String pin)
            {
                // If the "pin" extra is absent, equalsIgnoreCase receives null and returns false,
                // so every entry is treated as a mismatch.
                if(pin.equalsIgnoreCase(getIntent().getStringExtra("pin")))
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                       // Without the permission, the flag is cleared, the permission is requested
                       // and the method returns early. On this attempt the PIN is not saved and no
                       // navigation happens.
                       if( ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED)
                       {
                           PreferenceConnector.getInstance(getApplicationContext()).writeBoolean("fingerprint",false);
                           requestPermissions(new String[]{Manifest.permission.USE_FINGERPRINT},
                                   FINGERPRINT_PERMISSION);
                           return;
                       }
                        else if(!Reprint.isHardwarePresent())
                       {
                           PreferenceConnector.getInstance(getApplicationContext()).writeBoolean("fingerprint",false);

                       }
                       else if(!Reprint.hasFingerprintRegistered())
                       {
                           PreferenceConnector.getInstance(getApplicationContext()).writeBoolean("fingerprint",false);

                       }
                       else
                       {

                           // This branch is reached only when hardware is present and a
                           // fingerprint is registered. The flag becomes true unless the keyguard
                           // reports an insecure lock screen. A null keyguardManager skips that
                           // test and also gives true.
                           if (keyguardManager != null && Reprint.hasFingerprintRegistered() && !keyguardManager.isKeyguardSecure())
                           {
                               PreferenceConnector.getInstance(getApplicationContext()).writeBoolean("fingerprint",false);

                           }
                           else
                           {
                               PreferenceConnector.getInstance(getApplicationContext()).writeBoolean("fingerprint",true);

                           }
                       }
                    }
                    else
                    {
                        // Below API 23, fingerprint is always turned off.
                        PreferenceConnector.getInstance(getApplicationContext()).writeBoolean("fingerprint",false);
                    }
                    error_text.setText("Password Confirmed");
                    // Saves the confirmed PIN under "password1" in a SecurePreferences store
                    // opened with these arguments. The boolean "password" preference is set true
                    // right after.
                    SecurePreferences securePreferences=new SecurePreferences(ConfirmPin.this,"my_perfs","password",true);
                    securePreferences.put("password1",pin);
                    PreferenceConnector.getInstance(getApplicationContext()).writeBoolean("password",true);
                    Toasty.success(ConfirmPin.this, "Password Set successfully", Toast.LENGTH_SHORT).show();

                    Intent n = new Intent(ConfirmPin.this, BaseActivity.class);
                    // Forwards the intro marker, so BaseActivity receives the same "fromIntro"
                    // extra that reached this screen.
                    if (getIntent().hasExtra("fromIntro")) {
                        n.putExtra("fromIntro", "yes");
                    }
                    if (PreferenceConnector.getInstance(getApplicationContext()).readBoolean("hidden"))
                    {
                        // When the "hidden" preference is true, starting BaseActivity closes any
                        // activities above an existing instance of it and keeps the task out of
                        // the recents list.
                        n.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    }

                    startActivity(n);
                    // Finishing here means back from BaseActivity does not return to PIN
                    // confirmation.
                    finish();

                }
                else
                {
                    error_text.setText("Password Mismatch");
                    // The entry is cleared at once and the dots shake; the delayed runnable clears
                    // the animation after 1000 ms. The expected PIN from the intent is kept, so
                    // the user can simply try again.
                    mPinLockView.resetPinLockView();
                    Animation shake = AnimationUtils.loadAnimation(ConfirmPin.this, R.anim.shaker);
                    mIndicatorDots.startAnimation(shake);
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mIndicatorDots.clearAnimation();

                        }
                    }, 1000);

                }

            }

            @Override
            public void onEmpty() {
                Log.d(TAG, "Pin empty");
            }

            @Override
            public void onPinChange(int pinLength, String intermediatePin) {
            }
        };
    }

    @Override
    public void onBackPressed()
    {
        // Leaving by back saves nothing. The dialog is cancelable, so Ok, back or an outside tap
        // each dismiss it, and the dismiss listener opens BaseActivity with the same extra and
        // flags as a successful confirm.
        new AlertDialog.Builder(this)
                .setTitle("No Worries:")
                .setMessage("You can always set the password in Settings.")
                .setPositiveButton("Ok", null)
                .setCancelable(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        Intent n = new Intent(ConfirmPin.this, BaseActivity.class);
                        if(getIntent().hasExtra("fromIntro"))
                        {
                            n.putExtra("fromIntro","yes");
                        }
                        if (PreferenceConnector.getInstance(getApplicationContext()).readBoolean("hidden"))
                        {
                            n.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        }

                        startActivity(n);
                        finish();
                    }
                }).show();



    }
}
