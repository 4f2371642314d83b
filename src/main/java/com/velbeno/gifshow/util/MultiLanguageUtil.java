package com.velbeno.gifshow.util;

import java.util.Locale;

/**
 * The app's languages. getDefaultLocale is the device's own locale (the system default).
 */
public final class MultiLanguageUtil {

  private MultiLanguageUtil() {
  }

  public static Locale getDefaultLocale() {
    return Locale.getDefault();
  }

  /** Whether the app shows English (longer words, so some labels take a smaller text). */
  public static boolean isEnglishLanguage() {
    return Locale.ENGLISH.getLanguage().equals(getDefaultLocale().getLanguage());
  }
}
