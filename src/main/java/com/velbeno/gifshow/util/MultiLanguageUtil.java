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

  /** The app's language code ("zh", "en" ...). */
  public static String getCurKwaiLanguage() {
    return getDefaultLocale().getLanguage();
  }

  /** The app's region code ("CN" ...); "" where the locale names none. */
  public static String getCurKwaiCountry() {
    return getDefaultLocale().getCountry();
  }
}
