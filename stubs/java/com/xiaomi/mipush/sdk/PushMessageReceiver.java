// Stands in for Xiaomi MiPush's PushMessageReceiver (MiPush SDK, not served on Maven Central): the
// receiver MiPush hands its results and messages to. No MiPush service runs here, so none arrive.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import g.f0.c.a.g_2;
import g.f0.c.a.h_2;

public abstract class PushMessageReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
  }

  public void onCommandResult(Context context, g_2 message) {
  }

  public void onNotificationMessageClicked(Context context, h_2 message) {
  }

  public void onNotificationMessageArrived(Context context, h_2 message) {
  }

  public void onReceiveRegisterResult(Context context, g_2 message) {
  }

  public void onReceivePassThroughMessage(Context context, h_2 message) {
  }
}
