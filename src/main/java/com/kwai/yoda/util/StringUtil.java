package com.kwai.yoda.util;

import java.util.Locale;

public final class StringUtil {
  public static final String EMPTY_STRING = "";

  private StringUtil() {
  }

  /** Formats with a fixed locale, so numbers in scripts and JSON do not follow the device's. */
  public static String format(String format, Object... args) {
    return String.format(Locale.US, format, args);
  }

  public static StringBuilder newStringBuilder() {
    return new StringBuilder();
  }

  /** Appends "?,?,...,?" with count placeholders (for SQL IN lists). */
  public static void appendPlaceholders(StringBuilder builder, int count) {
    for (int i = 0; i < count; i++) {
      builder.append('?');
      if (i < count - 1) {
        builder.append(',');
      }
    }
  }
}
