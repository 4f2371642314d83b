/*
 * Sorts a fling into next, previous or normal by comparing its start and end points and its
 * horizontal speed. Subclasses supply the next and previous handlers and may override the normal
 * one.
 */
package com.velbeno.gifshow.melrivan.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.velbeno.utility.ViewUtil;

import common.utility.app.context.AppContextHolder;

public abstract class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int SWIPE_THRESHOLD_VELOCITY = 200;
    /**
     * Computed once per instance from 60dp using the app context's density.
     */
    public int mSwapMinDistance=  ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 60);


    public SwipeGestureListener() {
    }



    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        if (e1 == null || e2 == null) return false;
        // Mostly vertical flings count as normal: with dx 100 and dy 60, 100 < 120, so
        // onNormalFling runs. A leftward fling longer than mSwapMinDistance and faster than 200
        // px/s counts as next.
        if (Math.abs(e1.getX() - e2.getX()) < Math.abs(e1.getY() - e2.getY()) * 2) {
            return onNormalFling();
        } else if (e1.getX() - e2.getX() > mSwapMinDistance && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) { //X轴方向移动，左移，next
            return onSwipeNext();
        } else if (e2.getX() - e1.getX() > mSwapMinDistance && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) { //X轴方向移动，右移，previous上一个滤镜
            return onSwipePrevious();
        } else {
            return onNormalFling();
        }
    }

    public abstract boolean onSwipeNext();

    public abstract boolean onSwipePrevious();

    public boolean onNormalFling() {
        return false;
    }

}
