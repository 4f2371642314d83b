package com.velbeno.utility;

import android.os.Build;

import com.kwai.middleware.skywalker.ext.RomExtKt;

/**
 * Which vendor ROM the phone runs, read from the ROM's version properties and Build (the checks stand in
 * RomExt; this is the name the app's callers use).
 */
public final class RomUtils {

  private RomUtils() {
  }

  public static boolean isEmui() {
    return RomExtKt.isEmui();
  }

  public static boolean isMiui() {
    return RomExtKt.isMiui();
  }

  public static boolean isOppo() {
    return RomExtKt.isOppo();
  }

  public static boolean isVivo() {
    return RomExtKt.isVivo();
  }

  public static boolean isFlyme() {
    return RomExtKt.isFlyme();
  }

  public static boolean isSmartisan() {
    return RomExtKt.isSmartisan();
  }

  public static boolean isSamsung() {
    return RomExtKt.isSansung();
  }

  public static boolean isOnePlus() {
    return RomExtKt.isOnePlus();
  }

  /** A system property, or null when it is not set. */
  public static String getProp(String name) {
    return RomExtKt.getRomProp(name);
  }

  /** The ROM's name (one of the Rom names, or the unknown one). */
  public static String getName() {
    return RomExtKt.getRomName();
  }

  /** The ROM's version: its version property where it has one, else the build's display id. */
  public static String getVersion() {
    String key = null;
    if (isMiui()) {
      key = RomExtKt.KEY_VERSION_MIUI;
    } else if (isEmui()) {
      key = RomExtKt.KEY_VERSION_EMUI;
    } else if (isOppo()) {
      key = RomExtKt.KEY_VERSION_OPPO;
    } else if (isSmartisan()) {
      key = RomExtKt.KEY_VERSION_SMARTISAN;
    } else if (isVivo()) {
      key = RomExtKt.KEY_VERSION_VIVO;
    }
    String version = key == null ? null : getProp(key);
    if (version == null || version.isEmpty()) {
      version = Build.DISPLAY;
    }
    return version;
  }
}
