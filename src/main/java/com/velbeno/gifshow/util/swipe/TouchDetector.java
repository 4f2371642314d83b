/*
 * Base class for touch handlers that can be switched off for several independent reasons. Each
 * reason is a bit index in mDisableFlags, and the detector counts as disabled while any bit is
 * set, a result cached in mIsReallyDisabled after every add or remove. While disabled, the final
 * onInterceptTouchEvent and onTouchEvent return false without calling the subclass hooks.
 */
package com.velbeno.gifshow.util.swipe;

import android.view.MotionEvent;
import android.view.View;

import java.util.BitSet;

public abstract class TouchDetector {

    public final BitSet mDisableFlags = new BitSet();

    public boolean mIsReallyDisabled = false;

    /**
     * Toggles only bit 0, so enabling here does not re-enable a detector that other flags still
     * hold off.
     */
    public void setDisabled(boolean disabled) {
        if (disabled) {
            addDisableFlag(0);
        } else {
            removeDisableFlag(0);
        }
    }

    /**
     * Whether this TouchDetector is really disabled.
     * @return true disabled
     */
    public boolean isReallyDisabled() {
        return mIsReallyDisabled;
    }

    public void addDisableFlag(int flag) {
        mDisableFlags.set(flag);
        mIsReallyDisabled = mDisableFlags.cardinality() > 0;
    }

    public void removeDisableFlag(int flag) {
        mDisableFlags.clear(flag);
        mIsReallyDisabled = mDisableFlags.cardinality() > 0;
    }

    public final boolean onInterceptTouchEvent(View targetView, MotionEvent ev) {
        return !mIsReallyDisabled && onInterceptTouchEventImpl(targetView, ev);
    }

    public abstract boolean onInterceptTouchEventImpl(View targetView, MotionEvent ev);

    public final boolean onTouchEvent(View targetView, MotionEvent ev) {
        return !mIsReallyDisabled && onTouchEventImpl(targetView, ev);
    }

    public abstract boolean onTouchEventImpl(View targetView, MotionEvent ev);
}
