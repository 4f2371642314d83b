package com.velbeno.gifshow.v3.editor.text.widget

import com.velbeno.gifshow.v3.editor.text.widget.LayerType as TextLayerType
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

import com.velbeno.gifshow.v3.editor.text.drawer.BaseTextDrawer

/**
 * A layered edit text (LayerEditText's added layers under the text) whose text is drawn over them
 * outlined with strokeParams and filled with a top-to-bottom gradient from startColor to endColor
 * over each line's font height.
 */
class LinearGradientLayerEditText(
    context: Context,
    textDrawer: BaseTextDrawer,
    drawPainterBackground: Boolean,
    private val startColor: Int,
    private val endColor: Int,
    private val strokeParams: StrokeParams
) : LayerEditText(context, textDrawer, drawPainterBackground, true, TextLayerType.TYPE_BOTH) {

    /** The outline's paint, a copy of the text paint kept at its size. */
    val strokePaint: Paint by lazy {
        Paint(paint).apply {
            style = strokeParams.strokeStyle
            strokeJoin = Paint.Join.ROUND
            color = strokeParams.strokeColor
            strokeWidth = strokeParams.strokeWidth
        }
    }

    private var lineHeight = 0f

    override fun beforeDrawForeground(canvas: Canvas) {
        val fontMetrics = paint.fontMetrics
        lineHeight = fontMetrics.descent - fontMetrics.ascent
        strokePaint.textSize = paint.textSize
    }

    override fun drawForegroundLine(canvas: Canvas, line: String, index: Int, offset: Float, baseLineY: Float) {
        canvas.drawText(line, offset, baseLineY, strokePaint)
        val top = if (text.isNullOrEmpty()) baseLineY + paint.fontMetrics.ascent else totalPaddingTop.toFloat() + layout.getLineTop(index)
        paint.shader = LinearGradient(0f, top, 0f, top + lineHeight, startColor, endColor, Shader.TileMode.CLAMP)
        canvas.drawText(line, offset, baseLineY, paint)
        paint.shader = null
    }
}
