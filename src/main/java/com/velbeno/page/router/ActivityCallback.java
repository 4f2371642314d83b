/*
 * Defines the receiver of an activity result, and a handler that starts an intent and registers
 * such a receiver for its request code.
 */
package com.velbeno.page.router;

import android.content.Intent;

public interface ActivityCallback {

  void onActivityCallback(int requestCode, int resultCode, Intent data);

  interface CallbackHandler {

    /**
     * 打开想要跳转的页面，并设置监听 ActivityResult 的回调
     */
    void startActivityForCallback(Intent intent, int requestCode, ActivityCallback activityCallback);
  }
}
