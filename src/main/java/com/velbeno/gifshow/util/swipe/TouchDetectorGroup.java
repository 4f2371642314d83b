/*
 * Combines several detectors so that one of them owns a gesture. Each event is offered first to
 * the detector that last accepted, then to all detectors in list order, and the first to return
 * true becomes current. An ACTION_DOWN on the intercept path clears the current choice; the touch
 * path never clears it.
 */
package com.velbeno.gifshow.util.swipe;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TouchDetectorGroup extends TouchDetector {

    public final List<TouchDetector> mTouches = new ArrayList<>();

    /**
     * -1 means no current detector; the bounds check in both paths covers a list that shrank after
     * removal.
     */
    public int mCurIndex = -1;

    public void add(TouchDetector touch) {
        // Null and repeated detectors are ignored, so each one appears at most once.
        if (touch != null && !mTouches.contains(touch)) {
            mTouches.add(touch);
        }
    }

    public void add(int index, TouchDetector touch) {
        if (touch != null && !mTouches.contains(touch)) {
            mTouches.add(index, touch);
        }
    }

    public void remove(TouchDetector touch) {
        mTouches.remove(touch);
    }

    @NonNull
    public List<TouchDetector> getAll() {
        // Returns the live list, so changes made through it affect dispatch directly.
        return mTouches;
    }

    @Override
    public boolean onInterceptTouchEventImpl(View targetView, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mCurIndex = -1;
        }
        if (mCurIndex >= 0 && mCurIndex < mTouches.size() && mTouches.get(mCurIndex).onInterceptTouchEvent(targetView, ev)) {
            return true;
        }
        // If the current detector declined above, it is asked again in this loop.
        for (int i = 0; i < mTouches.size(); i++) {
            if (mTouches.get(i).onInterceptTouchEvent(targetView, ev)) {
                mCurIndex = i;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEventImpl(View targetView, MotionEvent ev) {
        if (mCurIndex >= 0 && mCurIndex < mTouches.size() && mTouches.get(mCurIndex).onTouchEvent(targetView, ev)) {
            return true;
        }
        for (int i = 0; i < mTouches.size(); i++) {
            if (mTouches.get(i).onTouchEvent(targetView, ev)) {
                mCurIndex = i;
                return true;
            }
        }
        return false;
    }
}
