// Stands in for the video editor engine's bitmap filter renderer (native GPU rendering of colour
// look-up tables, not to be had here): it changes the bitmap in place with a colour matrix chosen
// by the colour filter type (ColorFilterParam.id, as EditorSdk2Utils.createColorFilterParam sets
// it); the engine's look-up resources are not read.
package com.kwai.video.editorsdk2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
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
    Bitmap source = target.copy(target.getConfig() == null ? Bitmap.Config.ARGB_8888 : target.getConfig(), false);
    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    paint.setColorFilter(new ColorMatrixColorFilter(matrix));
    new Canvas(target).drawBitmap(source, 0f, 0f, paint);
    source.recycle();
    return true;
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
