/*
 * Swipe phase callbacks; every method has an empty default, so subclasses override only the phases
 * they need.
 */
package com.velbeno.gifshow.util.swipe;

public abstract class SmoothSwipeStateListener {
  public void onSwipingStart() { }
  public void onSwipingEnd() { }
  public void onResettingStart() { }
  public void onResettingEnd() { }
  public void onStartMove() { }
}
