/*
 * Draws an image span centred vertically on the text line, instead of resting it on the baseline.
 */
package app.feed.listeners

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int,
        paint: Paint
    ) {
        val fontMetricsInt = paint.fontMetricsInt
        // Midpoint of the ascent and descent lines around baseline y; y=100, ascent=-30,
        // descent=10 gives 90.
        val center = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2
        // Moves the drawable up so its middle lands on that centre; a bounds bottom of 40 gives
        // 90-20=70.
        val transY = (center - drawable.bounds.bottom / 2).toFloat()
        canvas.save()
        canvas.translate(x, transY)     // draw方法里面ImageSpan被平移到baseline开始绘制，调整一下
        drawable.draw(canvas)
        canvas.restore()
    }

}
