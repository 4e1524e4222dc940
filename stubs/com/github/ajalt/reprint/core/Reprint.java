// Stand-in for the Reprint library (not served by a registry): fingerprint checks handed on to
// the platform's FingerprintManager, the device's sensor.
package com.github.ajalt.reprint.core;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public class Reprint {
    private static FingerprintManager manager;
    private static CancellationSignal signal;

    public static void initialize(Context context) {
        manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public static boolean isHardwarePresent() {
        return manager != null && manager.isHardwareDetected();
    }

    public static boolean hasFingerprintRegistered() {
        return manager != null && manager.hasEnrolledFingerprints();
    }

    public static void authenticate(final AuthenticationListener listener) {
        signal = new CancellationSignal();
        manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                listener.onSuccess(0);
            }

            @Override
            public void onAuthenticationFailed() {
                listener.onFailure(AuthenticationFailureReason.AUTHENTICATION_FAILED, false, "Fingerprint not recognized", 0, 0);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                listener.onFailure(AuthenticationFailureReason.SENSOR_FAILED, false, helpString, 0, helpCode);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Every error is reported as UNKNOWN here, whereas the library sorts platform
                // error codes into distinct reasons such as LOCKED_OUT or TIMEOUT.
                listener.onFailure(AuthenticationFailureReason.UNKNOWN, true, errString, 0, errorCode);
            }
        }, null);
    }

    public static void cancelAuthentication() {
        if (signal != null) {
            signal.cancel();
            signal = null;
        }
    }
}
