// Stands in for Xiaomi MiPush's Logger (MiPush SDK, not served on Maven Central): the SDK writes no log here.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class Logger {
  public static void enablePushFileLog(Context context) {
  }
}
