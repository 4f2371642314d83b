package com.velbeno.gifshow.v3.editor.sticker;

import android.graphics.Typeface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What the code-drawn watermark stickers write: parts of the current date and time, read from the
 * clock at each call, and the typefaces they write them in.
 */
public final class StickerUtils {
  private StickerUtils() {
  }

  private static String now(String pattern, Locale locale) {
    return new SimpleDateFormat(pattern, locale).format(new Date());
  }

  /** The month, two digits ("08"). */
  public static String getMonth() {
    return now("MM", Locale.US);
  }

  /** The day of the month, two digits ("05"). */
  public static String getDay() {
    return now("dd", Locale.US);
  }

  /** The month's short English name in capitals ("AUG"). */
  public static String getMonthName() {
    return now("MMM", Locale.US).toUpperCase(Locale.US);
  }

  /** The day of the week in the device's language ("星期三", "Wednesday"). */
  public static String getWeek() {
    return now("EEEE", Locale.getDefault());
  }

  /** The time on the 24-hour clock ("21:45"). */
  public static String getTime() {
    return now("HH:mm", Locale.US);
  }

  /** The time on the 12-hour clock, two digits each ("09:45"); getAmpm says which half. */
  public static String getTime1() {
    return now("hh:mm", Locale.US);
  }

  /** "AM" or "PM", the half of the day getTime1 is in. */
  public static String getAmpm() {
    return now("a", Locale.US).toUpperCase(Locale.US);
  }

  /** The thin face of the system's sans-serif family. */
  public static Typeface getLightFont() {
    return Typeface.create("sans-serif-light", Typeface.NORMAL);
  }

  /** The narrow face of the system's sans-serif family, for the dashed clock. */
  public static Typeface getDashFont() {
    return Typeface.create("sans-serif-condensed", Typeface.NORMAL);
  }

  /** The system's default face. */
  public static Typeface getSystemFont() {
    return Typeface.DEFAULT;
  }
}
