/*
 * Supplies do-nothing implementations of every swipe hook, so a subclass overrides only the hooks
 * it needs.
 */
package com.velbeno.gifshow.homepage.listener;

public class SwipeProfileInterceptorWrapper implements SlideHomeSwipeProfileInterceptor {
    @Override
    public float calculateMoveProgress(float progress) {
        // Returns 0 for any input, so a subclass that needs a real progress mapping must override
        // this.
        return 0;
    }

    @Override
    public void onStartSwipe(float progress) {

    }

    @Override
    public void onSwipeProgressChanged(float progress) {

    }

    @Override
    public void onSwipeFinish(float progress) {

    }

    @Override
    public void onSwipeSpringProgressChanged(float progress) {

    }

    @Override
    public void pendingSwiped(float progress) {

    }
}
