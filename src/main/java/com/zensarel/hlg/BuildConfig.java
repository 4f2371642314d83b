package com.zensarel.hlg;

/**
 * The build's constants (the Android build would generate this class); the code knows the flavors
 * "origin" and "lite".
 */
public final class BuildConfig {
  public static final String FLAVOR = "origin";
}
