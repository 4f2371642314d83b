/*
 * Drops a click unless more than mClickInterval ms (500 by default) have passed since the last
 * accepted click. Dropped clicks do not reset the timer.
 */
package com.velbeno.gifshow.widget;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

public class MutableDuplicatedClickFilterProxy {
    public long mLastClickTime;
    public long mClickInterval = 500;

    public MutableDuplicatedClickFilterProxy() {
    }

    public MutableDuplicatedClickFilterProxy(long clickInterval) {
        mClickInterval = clickInterval;
    }

    public void filterClick(View v, @NonNull View.OnClickListener listener) {
        // With a 500ms interval, clicks at 1000 and 1400 differ by 400, so the second is dropped;
        // a click at 1600 differs by 600 and passes.
        if (SystemClock.elapsedRealtime() - mLastClickTime > mClickInterval) {
            mLastClickTime = SystemClock.elapsedRealtime();
            listener.onClick(v);
        }
    }
}
