package com.velbeno.gifshow.v3.editor.text;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import common.utility.app.context.AppContextHolder;

/**
 * Helpers shared by the text drawers: cap insets given in dp, and the user's name as drawn on a
 * name plate.
 */
public final class TextDrawerUtil {

  /** A name plate holds at most this many characters of the main text's size before it ends in "…". */
  private static final int MAX_NAME_WIDTH_IN_TEXT_SIZES = 10;

  private TextDrawerUtil() {}

  /**
   * Turns cap insets given in dp into pixels of the device's real density, in place, and returns the
   * same rect.
   */
  public static Rect getRealContentCapInsets(Rect insets) {
    DisplayMetrics metrics =
        AppContextHolder.get().getAppContext().getResources().getDisplayMetrics();
    float density = metrics.density;
    insets.set((int) (insets.left * density + 0.5f), (int) (insets.top * density + 0.5f),
        (int) (insets.right * density + 0.5f), (int) (insets.bottom * density + 0.5f));
    return insets;
  }

  /**
   * The name drawn with {@code namePaint}, cut to end in "…" when it is wider than
   * {@link #MAX_NAME_WIDTH_IN_TEXT_SIZES} times the main text's size; an empty name gives "".
   */
  public static String getUserName(Paint namePaint, Paint textPaint, String name) {
    if (TextUtils.isEmpty(name)) {
      return "";
    }
    float maxWidth = textPaint.getTextSize() * MAX_NAME_WIDTH_IN_TEXT_SIZES;
    return TextUtils.ellipsize(name, new TextPaint(namePaint), maxWidth, TextUtils.TruncateAt.END)
        .toString();
  }
}
