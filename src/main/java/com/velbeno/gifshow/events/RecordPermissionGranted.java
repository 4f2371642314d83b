/*
 * Event that recording permission was granted, carrying a camera tab id.
 */
package com.velbeno.gifshow.events;

public class RecordPermissionGranted {
  public final int mCameraTabId;
  public RecordPermissionGranted(int cameraTabId) {
    mCameraTabId = cameraTabId;
  }
}
