/*
 * Draws one text model: an optional solid background rectangle centered on the canvas, then, for
 * each laid-out line, every stroke pass followed by a fill pass. TextLineLayout supplies each
 * line's text and coordinates, and RenderStatus supplies the sizes, typeface and colors. One Paint
 * is reused, and each layer resets it before setting its own fields.
 */
package com.kwai.video.editorsdk2.spark.subtitle.engine

import android.graphics.Canvas
import android.graphics.Paint
import android.util.SizeF
import com.kwai.video.editorsdk2.spark.proto.nano.SubtitleProto.StrokeStyle
import com.kwai.video.editorsdk2.spark.subtitle.SubtitleColors

/**
 * 文字渲染器：背景 + 描边 + 文字
 */
class TextRender(
    private val renderStatus: RenderStatus
) {
    private val paint = Paint()

    fun draw(canvas: Canvas) {
        // 背景绘制
        drawBackground(canvas)
        // 文字与描边
        drawTextLayer(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        val bgColor = renderStatus.getTextModel().fillBackgroundColor
        // A null or empty background color means no rectangle is drawn.
        if (bgColor.isNullOrEmpty()) return
        val bgSize = renderStatus.getBackgroundSize()
        paint.apply {
            reset()
            isAntiAlias = true
            color = SubtitleColors.parseColor(bgColor)
        }
        // These are integer divisions, so a 401-pixel-wide canvas gives centerX 200.
        val centerX = canvas.width / 2
        val centerY = canvas.height / 2
        val left = centerX - bgSize.width / 2
        val top = centerY - bgSize.height / 2
        val right = centerX + bgSize.width / 2
        val bottom = centerY + bgSize.height / 2
        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
    }

    private fun drawTextLayer(canvas: Canvas) {
        val sub = renderStatus.getTextModel()
        // Only the first text layer is used, and a null or empty layer list draws nothing at all.
        val textLayer = sub.textLayers?.takeIf { it.isNotEmpty() }?.get(0) ?: return
        paint.apply {
            reset()
            textSize = renderStatus.getTextSize()
            isAntiAlias = true
            typeface = renderStatus.getTextPaint().typeface
        }
        // 描边
        val strokeStyles = mutableListOf<StrokeStyle>()
        // Each stroke takes its color and width from its stroke style.
        sub.strokeStyles?.forEach {
            // Each copy keeps only color and width and leaves the other fields at their defaults.
            val strokeStyle = StrokeStyle()
            strokeStyle.color = it.color
            strokeStyle.width = it.width
            strokeStyles.add(strokeStyle)
        }
        // The second lambda argument is used as the horizontal base and the third as the baseline
        // y, each shifted by the scaled layer offset.
        TextLineLayout(renderStatus).forEachLine(canvas) { text, y, offsetX ->
            val scaleFactor = scaleSize(textLayer.offsetX.toFloat(), textLayer.offsetY.toFloat())
            val x = y + scaleFactor.width
            val offsetXWithBubble = offsetX + scaleFactor.height
            // Strokes are drawn first so the fill pass covers the inner half of each stroke.
            drawStrokedText(canvas, text,  x, offsetXWithBubble, strokeStyles)
            // The color is set again on every line because drawStrokedText changes paint.color for
            // each stroke.
            paint.color = SubtitleColors.parseColor(textLayer.color)
            drawPlainText(canvas, text,  x, offsetXWithBubble)
        }
    }

    private fun scaleSize(widthf: Float, heightf: Float): SizeF {
        // 根据 textPaint 计算实际字号
        val textSize = renderStatus.getTextPaint().textSize
        // Offsets are authored against a 160 size; for example, textSize 80 gives a factor of 0.5,
        // which turns an offset of (20, 10) into (10, 5).
        val scaleFactor = textSize / 160
        return SizeF(widthf * scaleFactor, heightf * scaleFactor)
    }

    private fun drawPlainText(canvas: Canvas, text: String, x: Float, y: Float) {
        paint.style = Paint.Style.FILL
        canvas.drawText(text, x, y, paint)
    }

    private fun drawStrokedText(
        canvas: Canvas,
        text: String,
        x: Float,
        y: Float,
        strokeStyles: List<StrokeStyle>
    ) {
        strokeStyles.forEach {
            // Styles are drawn in list order, so later strokes paint over earlier ones.
            paint.strokeWidth = it.width.toFloat()
            paint.style = Paint.Style.STROKE
            // An alpha of 100 makes each stroke fully opaque (255).
            paint.color = SubtitleColors.toArgb(it.color, 100)
            canvas.drawText(text, x, y, paint)
        }
    }
}
