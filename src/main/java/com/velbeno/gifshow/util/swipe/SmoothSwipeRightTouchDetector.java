/*
 * Binds a view to a right-swipe exit gesture by creating a SmoothSwipeRightOutAction for it and
 * registering that action as the detector's swipe-right action. Listener registration forwards to
 * the action, which ignores gestures until at least one listener is added.
 */
package com.velbeno.gifshow.util.swipe;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 绑定一个View实现右滑退场。
 */
public class SmoothSwipeRightTouchDetector extends GenericGestureDetector {
  @NonNull public final SmoothSwipeRightOutAction mSmoothSwipeRightOutAction;

  public SmoothSwipeRightTouchDetector(View targetView) {
    super();
    mSmoothSwipeRightOutAction = new SmoothSwipeRightOutAction(targetView);
    setSwipeRightAction(mSmoothSwipeRightOutAction);
  }

  public void addSwipeStateListener(SmoothSwipeStateListener listener) {
    mSmoothSwipeRightOutAction.addSwipeStateListener(listener);
  }

  public void removeSwipeStateListener(SmoothSwipeStateListener listener) {
    mSmoothSwipeRightOutAction.removeSwipeStateListener(listener);
  }

  @NonNull public SmoothSwipeRightOutAction getSwipeAction() {
    return mSmoothSwipeRightOutAction;
  }
}
