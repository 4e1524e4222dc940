/*
 * Platform FingerprintManager callback that shows scan results in a supplied TextView and
 * ImageView and, on success, opens BaseActivity. startAuth creates a fresh CancellationSignal on
 * each call and starts listening only if USE_FINGERPRINT is granted; stopAuth cancels the most
 * recent signal. On success the icon and text change at once, and after one second BaseActivity
 * starts with the "intro" extra (plus clear-top and exclude-from-recents when "hidden" is set) and
 * the given activity finishes.
 */
package com.norromex.easyfoldersecurity.FingerPrint;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.norromex.easyfoldersecurity.Activities.BaseActivity;
import com.norromex.easyfoldersecurity.R;
import com.norromex.easyfoldersecurity.Utilities.PreferenceConnector;

@TargetApi(Build.VERSION_CODES.M)
public class FingerPrintHandler extends FingerprintManager.AuthenticationCallback {
    private Context context;
    private TextView error_text;
    private ImageView fingerprint_image;
    private CancellationSignal cancellationSignal;
    Activity activity;

    public FingerPrintHandler(Activity activity, Context mContext, TextView errorText, ImageView imageView) {
        context = mContext;
        error_text = errorText;
        fingerprint_image = imageView;
        this.activity = activity;
    }
    public void startAuth(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
        cancellationSignal = new CancellationSignal();
        // Without the permission it returns quietly, but the signal already exists, so stopAuth
        // still has something to cancel.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Flags are 0 and the handler is null, so callbacks are delivered on the main looper.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }
    public void stopAuth() {
        // Null until startAuth has been called at least once.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        error_text.setText("Authentication error\n" + errString);
        fingerprint_image.setImageDrawable(context.getDrawable(R.mipmap.fingerprint_error));
    }
    @Override
    public void onAuthenticationFailed() {
        fingerprint_image.setImageDrawable(context.getDrawable(R.mipmap.fingerprint_error));
        error_text.setText("Authentication failed");
    }
    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        fingerprint_image.setImageDrawable(context.getDrawable(R.mipmap.fingerprint_error));
        error_text.setText("Authentication help\n" + helpString);
    }
    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
   // The delay keeps the success icon and text on screen for one second before navigating;
   // Handler() uses the calling thread's looper.
   new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, BaseActivity.class);
                intent.putExtra("intro","intro");
                if (PreferenceConnector.getInstance(context).readBoolean("hidden"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                context.startActivity(intent);

                // Finishes the activity passed to the constructor, which is a separate reference
                // from context.
                activity.finish();

            }
        }, 1000);

        fingerprint_image.setImageDrawable(context.getDrawable(R.mipmap.fingerprint_passed));
        error_text.setText("Authentication Success");


    }
}
