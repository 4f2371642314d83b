/*
 * Holds a background duration passed in at construction, exposed through both a getter and a
 * public field.
 */
package com.velbeno.gifshow.init.event;

public class OnForegroundEvent {
  public long mBackgroundDuration;

  public OnForegroundEvent(long backgroundDuration) {
    mBackgroundDuration = backgroundDuration;
  }

  public long getBackgroundDuration() {
    return mBackgroundDuration;
  }
}
