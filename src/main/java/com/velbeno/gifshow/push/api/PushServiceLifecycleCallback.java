/*
 * Receives a push service's lifecycle steps, passing along the Intent for bind, unbind, start and
 * rebind.
 */
package com.velbeno.gifshow.push.api;

import android.content.Intent;

public interface PushServiceLifecycleCallback {

  void onCreate();

  void onBind(Intent intent);

  void onUnbind(Intent intent);

  void onServiceStart(Intent intent);

  void onRebind(Intent intent);

  void onDestroy();
}
