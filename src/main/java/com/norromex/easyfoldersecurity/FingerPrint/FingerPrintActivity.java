/*
 * Gates entry to the app's main screen behind either a fingerprint, checked through the Reprint
 * library, or a PIN typed into a PinLockView. Either success starts BaseActivity with an "intro"
 * extra, adding clear-top and exclude-from-recents flags when the "hidden" preference is set, and
 * then finishes this screen. Each wrong PIN lowers a per-instance counter that starts at three; at
 * zero it stores a 30-second block time and the blocked flag in preferences and switches to the
 * Blocked screen. The static isActive flag is set in onCreate and cleared in onDestroy, which also
 * cancels any pending fingerprint scan.
 */
package com.norromex.easyfoldersecurity.FingerPrint;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.norromex.easyfoldersecurity.Activities.BaseActivity;
import com.norromex.easyfoldersecurity.Activities.Blocked;
import com.norromex.easyfoldersecurity.R;
import com.norromex.easyfoldersecurity.SecurePreferences;
import com.norromex.easyfoldersecurity.Utilities.PreferenceConnector;
import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationListener;
import com.github.ajalt.reprint.core.Reprint;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class FingerPrintActivity extends AppCompatActivity {

    /**
     * Static, so it can be read without an instance; true from onCreate until onDestroy.
     */
    public static Boolean isActive = false;
    private TextView error_text;
    private TextView attempts_text;
    private KeyStore keyStore;

    private Cipher cipher;
    private static final String KEY_NAME = "32A65O8RT5B7335AAB7MN6ER";
    private Activity thisActivity;
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    private KeyGenerator keyGenerator;
    private FingerprintManager.CryptoObject cryptoObject;
    private ImageView fingerprint_image;
    private PinLockView mPinLockView;
    private String TAG="PIN";
    private IndicatorDots mIndicatorDots;
    /**
     * Wrong PINs allowed in this activity instance before blocking. It is never saved, so each new
     * instance starts again at 3.
     */
    private int attempts_left=3;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        isActive = true;
        setContentView(R.layout.fingerprint_layout);
        error_text = findViewById(R.id.error_text);
        attempts_text = findViewById(R.id.attempts);

        fingerprint_image = findViewById(R.id.fingerprint);

        // The "fingerprint" preference only hides the icon; the Reprint scan below still starts
        // when the hardware is present and a print is enrolled.
        if(!PreferenceConnector.getInstance(this).readBoolean("fingerprint")){
            fingerprint_image.setVisibility(View.GONE);
        }

        mPinLockView = findViewById(R.id.pin_lock_view);
        // mPinLockListener is a field initializer, so it already exists by the time onCreate runs.
        mPinLockView.setPinLockListener(mPinLockListener);

        mIndicatorDots = findViewById(R.id.indicator_dots);
        // The dots mirror how many digits have been entered, and they carry the shake animation
        // after a wrong PIN.
        mPinLockView.attachIndicatorDots(mIndicatorDots);


        // Below API 23 none of this runs, so the PIN pad is the only way in and error_text is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Reprint.isHardwarePresent()) {
                if(Reprint.hasFingerprintRegistered()){
                    // Reprint reports results through this listener. onFailure handles both
                    // recoverable misses and fatal errors and shows the library's message in
                    // either case.
                    Reprint.authenticate(new AuthenticationListener() {
                        @Override public void onSuccess(int moduleTag) {
                            Intent intent = new Intent(FingerPrintActivity.this, BaseActivity.class);
                            intent.putExtra("intro", "intro");
                            // With "hidden" on, clear-top closes any activities above an existing
                            // BaseActivity, and the launched entry is kept out of recents.
                            if (PreferenceConnector.getInstance(FingerPrintActivity.this).readBoolean("hidden"))
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                            startActivity(intent);
                            // Finishing removes the lock screen from the back stack; the two UI
                            // updates after it still run against the finishing activity.
                            finish();
                            fingerprint_image.setImageDrawable(getDrawable(R.mipmap.fingerprint_passed));
                            error_text.setText("Authentication Successful");
                        }

                        @Override public void onFailure(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode) {
                            fingerprint_image.setImageDrawable(getApplicationContext().getDrawable(R.mipmap.fingerprint_error));
                            error_text.setText(errorMessage);
                        }
                    });
                }
                else {
                    error_text.setText("No fingerprint configured. Please register at least one fingerprint in your device's Settings");
                }
            }
            else {
                error_text.setText("Your device doesn't support fingerprint authentication");
            }
        }
    }

    private PinLockListener mPinLockListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {

            // A new SecurePreferences instance is built on every completed PIN. The saved PIN is
            // read under "password1", and a missing (null) value counts as a wrong entry.
            SecurePreferences securePreferences = new SecurePreferences(FingerPrintActivity.this,"my_perfs","password",true);
            if(securePreferences.getString("password1")!=null && securePreferences.getString("password1").equals(pin)){
                error_text.setText("Authentication Successful");
                Intent intent = new Intent(FingerPrintActivity.this, BaseActivity.class);
                intent.putExtra("intro","intro");
                if (PreferenceConnector.getInstance(getApplicationContext()).readBoolean("hidden"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                startActivity(intent);

                finish();
                fingerprint_image.setImageDrawable(getResources().getDrawable(R.mipmap.fingerprint_passed));
            }
            else {
                fingerprint_image.setImageDrawable(getResources().getDrawable(R.mipmap.fingerprint_error));
                Animation animShake = AnimationUtils.loadAnimation(FingerPrintActivity.this, R.anim.shaker);
                mIndicatorDots.startAnimation(animShake);
                // Stops the shake animation one second after it starts; Handler() posts to the
                // looper of the current thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mIndicatorDots.clearAnimation();
                    }
                }, 1000);
                error_text.setText("Wrong Password \n Try Again");
                // Starting from 3, the first miss shows "2 attempts left", the second shows "1
                // attempt left", and the third reaches 0 and takes the blocking branch.
                attempts_left--;
                if(attempts_left!=0){
                    if(attempts_left>1)
                        attempts_text.setText(String.format("%d attempts left \n", attempts_left));
                    else
                        attempts_text.setText(String.format("%d attempt left \n", attempts_left));}
                else {
                    // The block length is stored in milliseconds (30 * 1000 = 30000) under
                    // "timeRemained", and "is_blocked" is set true before Blocked starts.
                    PreferenceConnector.getInstance(FingerPrintActivity.this).writeInt("timeRemained", 30 * 1000);
                    PreferenceConnector.getInstance(FingerPrintActivity.this).writeBoolean("is_blocked", true);
                    Intent intent = new Intent(FingerPrintActivity.this, Blocked.class);
                    startActivity(intent);

                    finish();
                }
                // Clears the entered digits for the next try; this also runs on the blocking path,
                // after finish().
                mPinLockView.resetPinLockView();
            }
            Log.d(TAG, "Pin complete");
        }

        @Override
        public void onEmpty() {

            // Only logs; clearing every digit has no other effect.
            Log.d(TAG, "Pin empty");
        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
            Log.d(TAG, "Pin changed, new length " + pinLength);
        }
    };

    @Override
    protected void onDestroy() {
        // Clearing the flag and cancelling the Reprint scan started in onCreate keeps its listener
        // from updating views of a destroyed activity.
        isActive = false;
        Reprint.cancelAuthentication();
        super.onDestroy();
    }

    private void generateKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");

            keyStore.load(null);

            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,KeyProperties.PURPOSE_ENCRYPT|KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
            keyGenerator.generateKey();
        } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | IOException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    //Initializes the cipher with the stored key; false if the key was invalidated
    private boolean initCipher() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME,null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity then closes this activity and those below it in the task with the same
        // affinity, so Back leaves the app rather than returning to an earlier screen.
        finishAffinity();
    }

    private class FingerprintException extends Exception {
        public FingerprintException(Exception e) {
            super(e);
        }
    }
}
