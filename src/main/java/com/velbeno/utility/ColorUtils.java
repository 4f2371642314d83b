package com.velbeno.utility;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colour helpers. */
public final class ColorUtils {

  private ColorUtils() {
  }

  public static int getColor(Context context, int colorResId) {
    return ContextCompat.getColor(context, colorResId);
  }

  /** Blends two ARGB colours channel by channel by the animation's fraction. */
  public static class ArgbEvaluator extends android.animation.ArgbEvaluator {
  }
}
