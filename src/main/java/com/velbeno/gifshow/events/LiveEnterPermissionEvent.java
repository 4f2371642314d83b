/*
 * Event carrying the result code of a live-entry permission request.
 */
package com.velbeno.gifshow.events;

public class LiveEnterPermissionEvent {
  public int mResultCode;

  public LiveEnterPermissionEvent(int resultCode) {
    mResultCode = resultCode;
  }
}
