// Stands in for the video editor engine's bitmap filter renderer (native GPU rendering of colour
// look-up tables, not to be had here): it changes the bitmap's pixels in place with a colour matrix
// chosen by the colour filter type (ColorFilterParam.id, as EditorSdk2Utils.createColorFilterParam sets
// it); the engine's look-up resources are not read.
package com.kwai.video.editorsdk2;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

public class BitmapFilterRenderer {

  /**
   * Filters target in place (it must be mutable) and answers whether it was changed: an unknown
   * type (-1) or an immutable bitmap leaves it as it is.
   */
  public boolean filterBitmap(Bitmap target, Object unusedBeauty, EditorSdk2.ColorFilterParam param,
      Object unusedMakeup) {
    if (target == null || param == null || !target.isMutable()) {
      return false;
    }
    ColorMatrix matrix = matrixFor(param.id);
    if (matrix == null) {
      return false;
    }
    // Each pixel goes through the matrix (as a ColorMatrixColorFilter would draw it).
    float[] m = matrix.getArray();
    int width = target.getWidth();
    int height = target.getHeight();
    int[] pixels = new int[width * height];
    target.getPixels(pixels, 0, width, 0, 0, width, height);
    for (int i = 0; i < pixels.length; i++) {
      int c = pixels[i];
      float a = (c >>> 24) & 0xff;
      float r = (c >> 16) & 0xff;
      float g = (c >> 8) & 0xff;
      float b = c & 0xff;
      int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
      int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
      int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
      int na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
      pixels[i] = (na << 24) | (nr << 16) | (ng << 8) | nb;
    }
    target.setPixels(pixels, 0, width, 0, 0, width, height);
    return true;
  }

  /**
   * Filters target in place with the project's colour filter and then its enhance colour filter;
   * answers whether either changed it.
   */
  public boolean filterBitmap(Bitmap target, EditorSdk2.VideoEditorProject project) {
    if (project == null) {
      return false;
    }
    boolean changed = filterBitmap(target, null, project.colorFilter, null);
    return filterBitmap(target, null, project.enhanceColorFilter, null) || changed;
  }

  private static int clamp(float value) {
    return Math.max(0, Math.min(255, Math.round(value)));
  }

  /** A look per colour filter type: 2 cool, 7 warm, 8 faded, 9 vivid; others none. */
  private static ColorMatrix matrixFor(int type) {
    ColorMatrix matrix = new ColorMatrix();
    switch (type) {
      case 2:
        matrix.setScale(0.9f, 1f, 1.15f, 1f);
        return matrix;
      case 7:
        matrix.setScale(1.15f, 1.05f, 0.85f, 1f);
        return matrix;
      case 8:
        matrix.setSaturation(0.5f);
        return matrix;
      case 9:
        matrix.setSaturation(1.4f);
        return matrix;
      default:
        return null;
    }
  }
}
