// Stand-in for the PinLockView library (not served by a registry): a pad of the digits 0-9 and a
// delete key that builds a four-digit PIN and reports it to its PinLockListener.
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridLayout;

public class PinLockView extends GridLayout {
    /**
     * The length is fixed at four and the attributes are ignored here, whereas the library's
     * PinLockView takes its pin length from a layout attribute, defaulting to four.
     */
    static final int PIN_LENGTH = 4;
    private String mPin = "";
    private PinLockListener mListener;
    private IndicatorDots mIndicatorDots;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (String key : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "DEL"}) {
            Button button = new Button(context);
            button.setText(key);
            button.setEnabled(!key.isEmpty());
            button.setOnClickListener(v -> onKey(key));
            addView(button);
        }
    }

    private void onKey(String key) {
        if (key.equals("DEL")) {
            if (mPin.isEmpty()) return;
            mPin = mPin.substring(0, mPin.length() - 1);
        } else if (mPin.length() < PIN_LENGTH) {
            mPin += key;
        }
        update();
        if (mListener == null) return;
        if (mPin.isEmpty()) {
            mListener.onEmpty();
        } else {
            mListener.onPinChange(mPin.length(), mPin);
            if (mPin.length() == PIN_LENGTH) mListener.onComplete(mPin);
        }
    }

    private void update() {
        if (mIndicatorDots != null) mIndicatorDots.updateDot(mPin.length());
    }

    public void setPinLockListener(PinLockListener listener) {
        mListener = listener;
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        mIndicatorDots = indicatorDots;
        update();
    }

    public void resetPinLockView() {
        mPin = "";
        update();
    }
}
