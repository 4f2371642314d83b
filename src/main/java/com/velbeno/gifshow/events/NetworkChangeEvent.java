/*
 * Event pairing the previous and the current network type names.
 */
package com.velbeno.gifshow.events;

import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

public final class NetworkChangeEvent {
  @NonNull
  public final String mCurrentNetTypeName;

  @NonNull
  public final String mLastNetTypeName;

  public NetworkChangeEvent(String lastNetwork, String currentNetwork) {
    // Null names become empty strings so that the @NonNull fields hold; note the constructor takes
    // the last network first.
    mCurrentNetTypeName = TextUtils.emptyIfNull(currentNetwork);
    mLastNetTypeName = TextUtils.emptyIfNull(lastNetwork);
  }
}
