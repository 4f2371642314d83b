/*
 * EditText that redraws its text in the foreground pass, over the normal text, with a black
 * outline and then a vertical two-color gradient fill. beforeDrawForeground runs once per pass to
 * cache the line height and copy the text size to the outline paint, and drawForegroundLine uses
 * both for every line.
 */
package com.velbeno.gifshow.v3.editor.text.widget

import com.velbeno.gifshow.v3.editor.text.widget.LayerType as TextLayerType
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.editor.text.drawer.BaseTextDrawer

/**
 * 自定义 EditText 进行多样式渲染
 *
 * @param startColor 渐变起始颜色
 * @param endColor 渐变结束颜色
 */
class LinearGradientEditText @JvmOverloads constructor(context: Context,
                             textDrawer: BaseTextDrawer,
                             private val startColor: Int,
                             private val endColor: Int,
                             drawPainterBackground: Boolean = false)
    : LayerDrawerEditText(context, textDrawer, drawPainterBackground, TextLayerType.TYPE_ONLY_FOREGROUND) {

    /**
     * Copied from the view's paint on first access, so later changes to that paint other than text
     * size are not picked up.
     */
    val strokePaint by lazy {
        Paint(paint).also { paint ->
            paint.apply {
                style = Paint.Style.STROKE
                strokeJoin = Paint.Join.ROUND
                color = Color.BLACK
                strokeWidth = CommonUtil.dip2px(3f).toFloat()
            }
        }
    }

    var thisLineHeight = 0f
    override fun beforeDrawForeground(canvas: Canvas) {
        super.beforeDrawForeground(canvas)
        val fontMetrics: Paint.FontMetrics = paint.fontMetrics
        thisLineHeight = fontMetrics.descent - fontMetrics.ascent
        strokePaint.textSize = paint.textSize
    }

    override fun drawForegroundLine(canvas: Canvas, line: String, index: Int, offset: Float, baseLineY: Float) {
        super.drawForegroundLine(canvas, line, index, offset, baseLineY)
        // 描边
        canvas.drawText(line, offset, baseLineY, strokePaint)
        // For the hint, baseline plus ascent gives the same line top that drawLayer started from;
        // with text, the layout's line top plus padding is used.
        val lineTop = if (text.isNullOrEmpty()) baseLineY + paint.fontMetrics.ascent else totalPaddingTop.toFloat() + layout.getLineTop(index)
        // The gradient runs from the start color at the line top to the end color one line height
        // below and repeats beyond that.
        paint.shader = LinearGradient(0f, lineTop, 0f, lineTop + thisLineHeight, startColor, endColor, Shader.TileMode.REPEAT)
        canvas.drawText(line, offset, baseLineY, paint)
        paint.shader = null
    }
}
