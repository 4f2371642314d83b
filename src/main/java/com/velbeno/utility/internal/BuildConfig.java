package com.velbeno.utility.internal;

/**
 * The utility library's build constants (the Android build would generate this class). MERCURY
 * marks the other app's build, which keeps its root dir under "mercury"; this app's build is not it.
 */
public final class BuildConfig {
  /** A release build, as SystemUtil.isDebug answers. */
  public static final boolean DEBUG = false;
  public static final boolean MERCURY = false;
  /** Builds that report crashes with native logs; this one does not. */
  public static final boolean BUGLY_ENABLED = false;
  public static String APPLICATION_ID = "com.zensarel.hlg";
}
