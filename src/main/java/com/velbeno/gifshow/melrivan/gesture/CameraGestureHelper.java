/*
 * Attaches gesture handling to a view by replacing its single OnTouchListener with one that feeds
 * every event to a GestureDetector. One binding consumes flings that have both a start and an end
 * event. The other turns horizontal swipes into TouchViewSwipeEvent posts on the default EventBus,
 * true for next and false for previous. Binding both to one view leaves only the later one active.
 */
package com.velbeno.gifshow.melrivan.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

public final class CameraGestureHelper {
    public static final String TAG = "CameraGesture";

    public static void bindFlingNotResponseGesture(@NonNull View touchView) {
        final GestureDetector simpleGestureDetector = new GestureDetector(touchView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Returning true marks the fling as handled, so the touch listener reports it as
                // consumed; a fling missing either event is not.
                return e1 != null && e2 != null;
            }
        });

        touchView.setOnTouchListener((v, event) -> simpleGestureDetector.onTouchEvent(event));
    }

    public static void bindSwipeFilterGesture(@NonNull View touchView) {
        final GestureDetector simpleGestureDetector = new GestureDetector(touchView.getContext(),
                new SwipeGestureListener() {

                    @Override
                    public boolean onSwipeNext() {
                        EventBus.getDefault().post(new TouchViewSwipeEvent(true));
                        return true;
                    }

                    @Override
                    public boolean onSwipePrevious() {
                        EventBus.getDefault().post(new TouchViewSwipeEvent(false));
                        return true;
                    }

                    @Override
                    public boolean onNormalFling() {
                        // A fling that is not a qualifying swipe returns false, so the touch
                        // listener reports it as unconsumed.
                        return false;
                    }
                });

        touchView.setOnTouchListener((v, event) -> {
            Log.d(TAG, "event " + event);
            return simpleGestureDetector.onTouchEvent(event);
        });
    }
}
