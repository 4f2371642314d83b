/*
 * Event carrying the current network name, which the constructor does not check for null.
 */
package com.velbeno.gifshow.events;

public final class NetworkConnectEvent {

  public final String mCurrentNetworkName;

  public NetworkConnectEvent(String currentNetworkName) {
    mCurrentNetworkName = currentNetworkName;
  }
}
