/*
 * Returns one lazily created Handler bound to the main looper, for posting work to the main
 * thread.
 */
package com.kwai.yoda.tool;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerUtil {

  public static Handler get() {
    return SingleHolder.INSTANCE;
  }

  private static class SingleHolder {
    public static final Handler INSTANCE = new Handler(Looper.getMainLooper());
  }

}
