/*
 * First step of PIN setup: when the user finishes entering a PIN, it is passed in the "pin" extra
 * to ConfirmPin and this screen closes, so nothing is stored here. A "fromIntro" extra is passed
 * on. The "hidden" preference adds flags that clear activities above the target and keep it out of
 * recents. Back instead offers to skip, and dismissing that dialog opens BaseActivity.
 */
package com.norromex.easyfoldersecurity.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.norromex.easyfoldersecurity.R;
import com.norromex.easyfoldersecurity.Utilities.PreferenceConnector;

public class SetUpPin extends AppCompatActivity {
    private PinLockView mPinLockView;
    private IndicatorDots mIndicatorDots;
    private String TAG="PIN";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up_pin);

        mPinLockView = findViewById(R.id.pin_lock_view);
        mPinLockView.setPinLockListener(mPinLockListener);
        mIndicatorDots = findViewById(R.id.indicator_dots);
        mPinLockView.attachIndicatorDots(mIndicatorDots);
        mPinLockView.resetPinLockView();

    }

    /**
     * The field initialiser runs during construction, before onCreate, so the listener already
     * exists when onCreate attaches it.
     */
    private PinLockListener mPinLockListener = new PinLockListener() {
        @Override
        public void onComplete(String pin)
        {
             Intent n=new Intent(SetUpPin.this, ConfirmPin.class);
             // The PIN travels only in this intent; ConfirmPin compares the second entry against
             // it.
             n.putExtra("pin",pin);
             if(getIntent().hasExtra("fromIntro"))
             {
                 n.putExtra("fromIntro","yes");
             }

            if (PreferenceConnector.getInstance(getApplicationContext()).readBoolean("hidden"))
            {
                n.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            }
             startActivity(n);
             // Closing here means this screen is not returned to from ConfirmPin.
             finish();
        }

        @Override
        public void onEmpty() {
            Log.d(TAG, "Pin empty");
        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
        }
    };

    @Override
    public void onBackPressed()
    {
        // The dialog is cancelable, so Ok, back or an outside tap all dismiss it, and each
        // dismissal opens BaseActivity with no PIN set.
        new AlertDialog.Builder(this)
                .setTitle("No Worries:")
                .setMessage("You can always set the password in Settings.")
                .setPositiveButton("Ok", null)
                  .setCancelable(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                   @Override
                   public void onDismiss(DialogInterface dialog) {

                       Intent n = new Intent(SetUpPin.this, BaseActivity.class);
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
