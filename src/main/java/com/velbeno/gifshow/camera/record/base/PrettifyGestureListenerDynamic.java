/*
 * Routes gestures on a bound view to a list of prettify gesture listeners through an Android
 * GestureDetector. Taps and horizontal flings go through the listeners in adding order until one
 * consumes them, and scrolls reach every listener. After the detector, every raw touch event is
 * handed to every listener as well. Listeners may be added or removed at any time, even from
 * inside a callback.
 */
package com.velbeno.gifshow.camera.record.base;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.gifshow.plugin.impl.prettify.PrettifyGestureListenerDynamicPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera page's preview gestures for the prettify panels: a tap, a scroll and a horizontal
 * fling on the bound view go to the listeners in the order they were added (a tap or a swipe
 * stops at the first that consumes it), then every touch event goes to all of them.
 */
public class PrettifyGestureListenerDynamic implements PrettifyGestureListenerDynamicPlugin {

    private final List<ViewGestureListener> mListeners = new ArrayList<>();

    @Override
    public void addGestureListener(ViewGestureListener listener) {
        // Null and a listener already present are ignored, so each listener is called at most once
        // per event.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeGestureListener(ViewGestureListener listener) {
        mListeners.remove(listener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindGestureListenerView(View view) {
        if (view == null) {
            return;
        }
        // Each bind makes a new detector and replaces the view's touch listener; all bound views
        // share the one listener list.
        GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event makes the touch listener report it handled, so
                // the view goes on to receive the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Iterates a copy, so a listener that adds or removes listeners while handling the
                // event does not break the loop.
                for (ViewGestureListener listener : new ArrayList<>(mListeners)) {
                    if (listener.onSignalTapUp()) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (ViewGestureListener listener : new ArrayList<>(mListeners)) {
                    listener.onScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only mostly horizontal flings count. For example, velocityX -1200 with velocityY
                // 300 calls onSwipe(true), a leftward swipe; equal speeds are not a swipe.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                for (ViewGestureListener listener : new ArrayList<>(mListeners)) {
                    if (listener.onSwipe(velocityX < 0)) {
                        return true;
                    }
                }
                return false;
            }
        });
        view.setOnTouchListener((v, event) -> {
            boolean handled = detector.onTouchEvent(event);
            for (ViewGestureListener listener : new ArrayList<>(mListeners)) {
                listener.onDispatchTouchEventAfterGesture(event);
            }
            return handled;
        });
    }
}
