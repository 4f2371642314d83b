/*
 * Receives the yes-or-no result of low-light detection.
 */
package com.velbeno.gifshow.melrivan;

public interface OnLowlightDetectionResultCallback {
  void onLowLightDetectorResult(boolean isLowLightEnv);
}
