/*
 * Carries one swipe direction from the gesture code: true for next, false for previous.
 */
package com.velbeno.gifshow.melrivan.gesture;

public class TouchViewSwipeEvent {
    public final boolean mIsNextSwipe;

    public TouchViewSwipeEvent(boolean isNextSwipe){
        this.mIsNextSwipe = isNextSwipe;
    }


    public boolean isNextSwipe() {
        return mIsNextSwipe;
    }
}
