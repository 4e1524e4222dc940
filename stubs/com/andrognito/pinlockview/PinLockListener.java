// Stand-in for the PinLockView library's listener (not served by a registry): the callbacks
// that PinLockView makes as digits are entered.
package com.andrognito.pinlockview;

public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
