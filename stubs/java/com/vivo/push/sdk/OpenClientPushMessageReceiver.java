// Stands in for the vivo push SDK's receiver base (com.vivo.push.sdk, not served on Maven Central): the vivo
// push service, absent here, broadcasts to it; a tapped notification (extra "skip_content", with "title")
// goes to onNotificationMessageClicked, a registration id (extra "reg_id") to onReceiveRegId.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import g.e0.a.r.c;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
  public abstract void onNotificationMessageClicked(Context context, c message);

  public abstract void onReceiveRegId(Context context, String regId);

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.hasExtra("reg_id")) {
      onReceiveRegId(context, intent.getStringExtra("reg_id"));
    } else if (intent.hasExtra("skip_content")) {
      onNotificationMessageClicked(context, new c(intent.getStringExtra("title"), intent.getStringExtra("skip_content")));
    }
  }
}
