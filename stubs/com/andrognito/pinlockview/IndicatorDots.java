// Stand-in for the PinLockView library's IndicatorDots (not served by a registry): a row of four
// dots, one filled for each digit entered.
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class IndicatorDots extends TextView {

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        updateDot(0);
    }

    void updateDot(int length) {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < PinLockView.PIN_LENGTH; i++) {
            dots.append(i < length ? '\u25CF' : '\u25CB');
        }
        setText(dots);
    }
}
