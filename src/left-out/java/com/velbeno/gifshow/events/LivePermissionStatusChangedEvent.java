/*
 * Event reporting a changed live-stream permission status and whether that change came from a
 * login.
 */
package com.velbeno.gifshow.events;

import com.velbeno.gifshow.plugin.impl.live.LiveStreamStatus;

public class LivePermissionStatusChangedEvent {
  public LiveStreamStatus mStatus;
  public boolean mIsFromLogin;

  /**
   * Delegates to the two-argument constructor with the from-login flag set to false.
   */
  public LivePermissionStatusChangedEvent(LiveStreamStatus status) {
    this(status, false);
  }

  public LiveStreamStatus getStatus() {
    return mStatus;
  }

  public boolean isFromLogin() {
    return mIsFromLogin;
  }

  public LivePermissionStatusChangedEvent(LiveStreamStatus status, boolean isFromLogin) {
    mStatus = status;
    mIsFromLogin = isFromLogin;
  }
}
