package com.velbeno.gifshow.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number helpers. */
public final class MathUtil {
  private MathUtil() {
  }

  /** value rounded half-up to the given number of decimal places, e.g. (2, 0.355f) gives 0.36f. */
  public static float floatValue(int scale, float value) {
    return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
  }

  /** value rounded half-up to the given number of decimal places, as a double: (2, 0.355f) gives 0.36. */
  public static double doubleValue(int scale, float value) {
    return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
  }

  /** value kept within [min, max]. */
  public static float constrain(float value, float min, float max) {
    return value < min ? min : (value > max ? max : value);
  }
}
