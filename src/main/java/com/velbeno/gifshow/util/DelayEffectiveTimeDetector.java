/*
 * Waits until a provider reports no effective time left, then marks itself completed and calls
 * onComplete on the main thread. A runnable on a main-looper handler re-reads the remaining
 * milliseconds and reschedules itself for that long, so the provider may extend or shorten the
 * wait between checks.
 */
package com.velbeno.gifshow.util;

import android.os.Handler;
import android.os.Looper;

import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

/**
 * 延迟计时器
 */

public abstract class DelayEffectiveTimeDetector {

    public final EffectiveTimeProvider mEffectiveTimeProvider;
    public final Handler mUiHandler;
    public final Runnable mRunnable;

    public boolean mIsCompleted;
    public boolean mIsRunning;

    public final boolean isCompleted() {
        return mIsCompleted;
    }

    public final boolean isRunning() {
        return mIsRunning;
    }

    public DelayEffectiveTimeDetector(@NonNull EffectiveTimeProvider effectiveTimeProvider) {
        mEffectiveTimeProvider = effectiveTimeProvider;
        mUiHandler = new Handler(Looper.getMainLooper());
        mRunnable = new Runnable() {
            @Override
            public void run() {
                int effectiveTimeLeftInMs = mEffectiveTimeProvider.getLeftEffectiveTimeInMs();

                // Zero or negative time left completes on this pass; otherwise the next check runs
                // after exactly that delay, e.g. 300 ms left means one more 300 ms post.
                if (effectiveTimeLeftInMs > 0) {
                    mUiHandler.postDelayed(this, effectiveTimeLeftInMs);
                } else {
                    Log.i("DelayEffectiveTimeDetector", "complete " + effectiveTimeLeftInMs);
                    mIsRunning = false;
                    mIsCompleted = true;
                    onComplete();
                }
            }
        };
    }

    public void start() {
        // Completion is terminal: start is ignored afterwards and stop does not clear it.
        if (mIsCompleted) {
            Log.i("DelayEffectiveTimeDetector", "Ignore: isCompleted");
            return;
        }
        // Removing a pending check before posting keeps a single chain of reposts when start is
        // called again.
        if (mIsRunning) mUiHandler.removeCallbacks(mRunnable);
        mIsRunning = true;
        mUiHandler.post(mRunnable);
    }

    public void stop() {
        mIsRunning = false;
        mUiHandler.removeCallbacks(mRunnable);
    }

    public abstract void onComplete();


    public interface EffectiveTimeProvider {
        int getLeftEffectiveTimeInMs();
    }

}
