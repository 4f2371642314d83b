/*
 * Event carrying whether the speed slider was just shown or hidden.
 */
package com.velbeno.gifshow.camera.record.speed;

public class SpeedViewShowEvent {
  public final boolean mShow;

  public SpeedViewShowEvent(boolean show) {
    mShow = show;
  }
}
