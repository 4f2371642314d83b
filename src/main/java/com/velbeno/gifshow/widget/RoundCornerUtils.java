package com.velbeno.gifshow.widget;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Paths for clipping a rectangle with its own radius at each corner.
 */
public class RoundCornerUtils {

  /**
   * The rectangle (left, top, right, bottom) with the radii given clockwise from the top-left
   * corner: top-left, top-right, bottom-right, bottom-left.
   */
  public static Path getRoundCornerPath(float left, float top, float right, float bottom,
      float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
    Path path = new Path();
    float[] radii = new float[] {
        topLeftRadius, topLeftRadius,
        topRightRadius, topRightRadius,
        bottomRightRadius, bottomRightRadius,
        bottomLeftRadius, bottomLeftRadius};
    path.addRoundRect(new RectF(left, top, right, bottom), radii, Path.Direction.CW);
    return path;
  }
}
