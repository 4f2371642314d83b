package com.zensarel.hlg;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * ARouter keeps the Application of its first init in a static and skips later inits; Robolectric makes a
 * new Application (and ActivityThread) for each test in the same class loader, so a test that navigates
 * without a context points ARouter at its own Application first.
 */
public final class ARouterContext {
  private ARouterContext() {}

  public static void useCurrentApplication() {
    try {
      ReflectionHelpers.setStaticField(
          Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext",
          RuntimeEnvironment.getApplication());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
