// Stands in for the push library's HuaweiPushEventReceiver, which hands Huawei push broadcasts to the HMS SDK (not to be
// had here): no Huawei push service sends them on this machine, so there is nothing to hand on.
package com.velbeno.gifshow.push.huawei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HuaweiPushEventReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
  }
}
