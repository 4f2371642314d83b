package com.velbeno.gifshow.camera.record.frame;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Carries a frame-switch stage, one of the FrameState values, and a frame mode.
 */
public class FrameSwitchEvent {

  /**
   * Source-retention annotation marking ints that hold FrameState constants.
   */
  @Retention(RetentionPolicy.SOURCE)
  public static @interface FrameState {

    int UNKNOWN = 0;
    int CHANGE_FRAME_MODE = 1;
    int ON_VIEW_ADJUST = 2;
    int END_FRAME_SWITCH = 3;
  }

  public int mState;
  public int mMode;

  public FrameSwitchEvent(int state, int mode) {
    mState = state;
    mMode = mode;
  }
}
