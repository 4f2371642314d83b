package com.velbeno.gifshow.v3.editor.text.model;

/**
 * Adjustments of the text layout for devices that draw text lines differently. All are off: the
 * drawers then size the text from the font metrics alone.
 */
public final class AdapterConfig {

  /** Add one line space to the content height (the height drops the space after the last line). */
  public static boolean sAddExtraLineSpaceInHeight = false;

  /** With the above, add it whatever the line count; otherwise only for more than one line. */
  public static boolean sAddLineSpaceIgnoreLineCount = false;

  /** Whether the edit box takes sReducePaddingValue off its horizontal padding. */
  public static boolean sReducePadding = false;

  public static int sReducePaddingValue = 0;

  private AdapterConfig() {}
}
