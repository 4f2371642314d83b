/*
 * Declares the hooks of a home-page swipe gesture, each receiving the current swipe progress, plus
 * calculateMoveProgress, which returns a float computed from the given progress.
 */
package com.velbeno.gifshow.homepage.listener;

public interface SlideHomeSwipeProfileInterceptor {
    /**
     * 移动进度。
     *
     * @param progress swipe progress.
     */
    float calculateMoveProgress(float progress);

    void onStartSwipe(float progress);

    void onSwipeProgressChanged(float progress);

    void onSwipeFinish(float progress);

    void onSwipeSpringProgressChanged(float progress);

    void pendingSwiped(float progress);

}
