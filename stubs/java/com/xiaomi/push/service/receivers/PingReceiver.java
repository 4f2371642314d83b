// Stands in for Xiaomi MiPush's PingReceiver (MiPush SDK, not served on Maven Central): it keeps the MiPush
// connection alive, and there is none here.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PingReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
  }
}
