/*
 * Drives a repeating alpha pulse for a listener on its own background thread. startBlink lazily
 * creates the thread and handler, then posts a tick that steps the alpha through
 * updateProgressHeadAlpha every 20 ms while blinking is on. stopBlink, or a tick that finds
 * blinking off, resets alpha to 255. init must come first, because ticks and stopBlink call the
 * listener without a null check. destroy stops the thread, and a later startBlink builds a new
 * one.
 */
package com.velbeno.gifshow.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class BlinkHelper {
    public static final int S_ANIM_MSG_ID = 99;
    public Handler mAnimHandler;
    public HandlerThread mAnimThread;

    public OnBlinkAlphaChangedListener mBlinkHandler;

    public AtomicInteger mBlinkAlphaValue = new AtomicInteger(255);

    public int mIncrement = -10;

    public AtomicBoolean mBlinking = new AtomicBoolean();

    public interface OnBlinkAlphaChangedListener {
        void onBlinkAlphaChanged(int alpha);
    }

    public void destroy() {
        Handler handler = this.mAnimHandler;
        if (handler != null) {
            handler.removeMessages(99);
            this.mAnimHandler = null;
        }
        HandlerThread handlerThread = this.mAnimThread;
        if (handlerThread != null) {
            try {
                handlerThread.quit();
                this.mAnimThread.interrupt();
            } catch (Exception unused) {
            }
            this.mAnimThread = null;
        }
    }

    public void init(@NonNull OnBlinkAlphaChangedListener onBlinkAlphaChangedListener) {
        this.mBlinkHandler = onBlinkAlphaChangedListener;
    }

    public void startBlink() {
        if (this.mAnimThread == null) {
            this.mAnimThread = new HandlerThread("anim", 10);
            this.mAnimThread.start();
            this.mAnimHandler = new Handler(this.mAnimThread.getLooper()) {
                @Override
                public void handleMessage(Message message) {
                    super.handleMessage(message);
                    if (message.what == 99) {
                        // Reading the field rather than a captured handler means a tick that
                        // arrives after destroy nulls it ends the loop.
                        Handler handler = BlinkHelper.this.mAnimHandler;
                        if (handler != null) {
                            if (BlinkHelper.this.mBlinking.get()) {
                                BlinkHelper.this.updateProgressHeadAlpha();
                                handler.sendEmptyMessageDelayed(99, 20L);
                                return;
                            }
                            BlinkHelper.this.mBlinkAlphaValue.set(255);
                            BlinkHelper.this.mBlinkHandler.onBlinkAlphaChanged(255);
                        }
                    }
                }
            };
        }
        // Only a change from not blinking posts a tick, after clearing any queued ones, so
        // repeated calls don't start parallel loops.
        if (!this.mBlinking.get() && this.mAnimHandler != null) {
            this.mBlinking.set(true);
            this.mAnimHandler.removeCallbacksAndMessages(null);
            this.mAnimHandler.sendEmptyMessageDelayed(99, 50L);
        }
    }

    public void stopBlink() {
        if (!this.mBlinking.get()) {
            return;
        }
        this.mBlinking.set(false);
        Handler handler = this.mAnimHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        this.mBlinkAlphaValue.set(255);
        // This reset runs on the calling thread, while tick updates run on the animation thread.
        this.mBlinkHandler.onBlinkAlphaChanged(255);
    }

    // Steps the alpha by mIncrement, reversing direction at 0 and 255.
    public void updateProgressHeadAlpha() {
        int alpha = this.mBlinkAlphaValue.get();
        if (alpha >= 255) {
            this.mIncrement = -10;
        } else if (alpha <= 0) {
            this.mIncrement = 10;
        }
        // Starting from 255, the values go 245, 235 ... 5, then clamp to 0, then climb 10, 20 ...
        // 250 and clamp to 255.
        int max = Math.max(0, Math.min(255, alpha + this.mIncrement));
        this.mBlinkAlphaValue.set(max);
        this.mBlinkHandler.onBlinkAlphaChanged(max);
    }
}
