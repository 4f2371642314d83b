package com.velbeno.gifshow.util;

import java.util.Locale;

/**
 * Device facts the startup config falls back on before the server says otherwise.
 */
public final class KwaiSystemUtil {
  private KwaiSystemUtil() {
  }

  /** Whether the user counts as one in China: the device's region is CN. */
  public static boolean isInChina() {
    return "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
  }
}
