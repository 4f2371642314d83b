package com.velbeno.utility;

import java.util.Locale;

/**
 * Case changes under Locale.US, so that a device language (Turkish's dotless i, for one) never
 * changes a code or key.
 */
public final class LocaleUSUtil {

  private LocaleUSUtil() {
  }

  public static String toUpperCase(String value) {
    return value == null ? null : value.toUpperCase(Locale.US);
  }

  public static String toLowerCase(String value) {
    return value == null ? null : value.toLowerCase(Locale.US);
  }
}
