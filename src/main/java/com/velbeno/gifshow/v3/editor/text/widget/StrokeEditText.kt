package com.velbeno.gifshow.v3.editor.text.widget

import com.velbeno.gifshow.v3.editor.text.widget.LayerType as TextLayerType
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.text.TextPaint

import com.velbeno.gifshow.v3.editor.text.drawer.BaseTextDrawer

/**
 * An edit text drawn with outlines under its text: each added stroke, in the order added, is drawn
 * with strokePaint (a copy of the text paint, so its painter keeps it in step with font changes);
 * with a gradient set, the text itself is then drawn again with that gradient over it.
 */
class StrokeEditText(context: Context, textDrawer: BaseTextDrawer) :
    LayerDrawerEditText(context, textDrawer, false, TextLayerType.TYPE_BOTH) {

    private val strokeParamsList = mutableListOf<StrokeParams>()
    private var gradientParam: GradientParam? = null

    val strokePaint: TextPaint by lazy { TextPaint(paint) }

    fun addStrokeParams(params: StrokeParams) {
        strokeParamsList.add(params)
    }

    fun setGradientParam(param: GradientParam?) {
        gradientParam = param
    }

    override fun beforeDrawBackground(canvas: Canvas) {
        strokePaint.textSize = paint.textSize
    }

    override fun drawBackgroundLine(canvas: Canvas, line: String, index: Int, offset: Float, baseLineY: Float) {
        strokeParamsList.forEach { params ->
            strokePaint.style = params.strokeStyle
            strokePaint.strokeWidth = params.strokeWidth
            strokePaint.strokeJoin = Paint.Join.ROUND
            strokePaint.color = params.strokeColor
            canvas.drawText(line, offset, baseLineY, strokePaint)
        }
    }

    override fun drawForegroundLine(canvas: Canvas, line: String, index: Int, offset: Float, baseLineY: Float) {
        val gradient = gradientParam ?: return
        val shader = paint.shader
        paint.shader = LinearGradient(
            gradient.startX, gradient.startY, gradient.endX, gradient.endY,
            gradient.colorIntGroup, null, gradient.tileMode
        )
        canvas.drawText(line, offset, baseLineY, paint)
        paint.shader = shader
    }
}
