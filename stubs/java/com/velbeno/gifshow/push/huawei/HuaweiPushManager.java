// Stands in for the push library's HuaweiPushManager, which connects the home activity to the HMS push
// client (HMS SDK, not to be had here): with no Huawei services there is no client to connect.
package com.velbeno.gifshow.push.huawei;

import android.app.Activity;

public class HuaweiPushManager {
  public static void register(Activity activity) {
  }

  public static void unregister() {
  }
}
