package com.velbeno.gifshow;

import android.app.Application;
import android.os.Build;

import app.common.ServerConfig;

import com.velbeno.utility.internal.BuildConfig;
import com.velbeno.utility.singleton.Singleton;
import com.zensarel.hlg.MainAppLike;

/**
 * The app's environment: the build's and the device's facts, which the init modules fill in as the
 * app starts (FoundationInfoInitModule sets the device's and the version), and the AppEnvironment
 * service.
 */
public final class AppEnv {
  private AppEnv() {
  }

  public static String PACKAGE = BuildConfig.APPLICATION_ID;
  /** The channel the build was made for, from the app's channel file. */
  public static String CHANNEL = ServerConfig.INSTANCE.readChannelFile(getAppContext());
  public static String VERSION = "";
  public static int VERSION_CODE;
  public static String DEVICE_ID = "";
  public static String EGID = "";
  public static String RELEASE = Build.VERSION.RELEASE;
  public static String MANUFACTURER = Build.MANUFACTURER;
  /** This build takes no hot patches: no patch id or version. */
  public static String TINKER_ID = "";
  public static String PATCH_VERSION = "";

  public static AppEnvironment get() {
    return Singleton.get(AppEnvironment.class);
  }

  public static Application getAppContext() {
    return MainAppLike.Companion.getAppContext();
  }
}
