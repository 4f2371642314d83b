/*
 * Turns Android connectivity broadcasts into EventBus events. Each broadcast reads the active
 * network type name, posts a change event when it differs from the last one seen, and posts a
 * connect event when the last one was "unknown" and the type changed.
 */
package com.kwai.framework.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velbeno.gifshow.events.NetworkChangeEvent;
import com.velbeno.gifshow.events.NetworkConnectEvent;
import com.velbeno.utility.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class NetConnectionChangeReceiver extends BroadcastReceiver {

  /**
   * Static, so every instance of this receiver shares the last type seen; the empty start means
   * the first broadcast posts a change event unless the new name is also empty.
   */
  public static String previousNetworkType = "";
  public static String currentNetworkType = "";

  @Override
  public void onReceive(Context context, Intent intent) {
    currentNetworkType = NetworkUtils.getActiveNetworkTypeName(context);
    if (!previousNetworkType.equals(currentNetworkType)) {
      EventBus.getDefault().post(new NetworkChangeEvent(previousNetworkType, currentNetworkType));
    }
    // For example "unknown" to "wifi" posts both a change event and a connect event, while "wifi"
    // to "mobile" posts only the change event.
    if ("unknown".equals(previousNetworkType)
        && !previousNetworkType.equals(currentNetworkType)) {
      EventBus.getDefault().post(new NetworkConnectEvent(currentNetworkType));
    }
    // Stored last because both checks above must compare against the old value.
    previousNetworkType = currentNetworkType;
  }
}
