package com.kwai.yoda.util;

import java.util.regex.Pattern;

/** Colours a page passes as strings. */
public final class ColorUtil {
  private static final Pattern COLOR = Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");

  private ColorUtil() {
  }

  /** Whether the string is a colour Color.parseColor takes: #RRGGBB or #AARRGGBB. */
  public static boolean matchColorString(String color) {
    return color != null && COLOR.matcher(color).matches();
  }
}
