package com.velbeno.utility;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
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

  /** A decimal format of the pattern with US symbols, so the decimal point is always ".". */
  public static DecimalFormat newDecimalFormat(String pattern) {
    return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
  }

  /** A date format of the pattern under Locale.US, so digits and month names never change with the device language. */
  public static SimpleDateFormat newSimpleDateFormat(String pattern) {
    return new SimpleDateFormat(pattern, Locale.US);
  }

  public static String toLowerCase(String value) {
    return value == null ? null : value.toLowerCase(Locale.US);
  }
}
