/*
 * Renders a Drawable to a Bitmap, reusing or scaling a BitmapDrawable's own bitmap when the config
 * matches.
 */
package graphics.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * 返回此可绘制对象按给定宽高和配置绘制的位图，宽高默认使用其内在尺寸。
 */
inline fun Drawable.toBitmap(
  width: Int = intrinsicWidth, height: Int = intrinsicHeight,
  config: Bitmap.Config? = null
): Bitmap {
  if (this is BitmapDrawable && (config == null || this.bitmap.config == config)) {
    // At the same size the drawable's own bitmap is returned, not a copy, so changes to it affect
    // the drawable.
    if (width == this.intrinsicWidth && height == this.intrinsicHeight) {
      return this.bitmap
    }
    return Bitmap.createScaledBitmap(this.bitmap, width, height, true)
  }

  // The edges are copied into ints because bounds can be the drawable's own Rect, which setBounds
  // changes. They are restored after drawing.
  val oldBounds = bounds
  val oldLeft = oldBounds.left
  val oldTop = oldBounds.top
  val oldRight = oldBounds.right
  val oldBottom = oldBounds.bottom

  val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
  // Stretches drawing to fill the bitmap, so a 48×48 drawable drawn with toBitmap(96, 96) fills
  // all 96×96 pixels.
  setBounds(0, 0, width, height)
  draw(Canvas(bitmap))
  setBounds(oldLeft, oldTop, oldRight, oldBottom)
  return bitmap
}
