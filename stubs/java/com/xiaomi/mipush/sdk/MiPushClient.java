// Stands in for Xiaomi MiPush's MiPushClient (MiPush SDK, not served on Maven Central): there is no
// MiPush server here, so registering never answers and there are no MiPush notifications to clear.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
  public static void registerPush(Context context, String appId, String appKey) {
  }

  public static void clearNotification(Context context) {
  }
}
