/*
 * Base EditText that paints extra per-line layers around its normal text draw and leaves the look
 * of each layer to subclasses. onDraw may first paint the drawer's background. Depending on the
 * layer type, it then runs a background pass before the widget's own text and a foreground pass
 * after it. Each pass is wrapped in before/after hooks and walks the layout line by line, passing
 * each line's string, index, left offset and baseline to drawBackgroundLine or drawForegroundLine.
 * For empty text the hint's layout and string are used instead.
 */
package com.velbeno.gifshow.v3.editor.text.widget

import com.velbeno.gifshow.v3.editor.text.widget.LayerType as TextLayerType
import android.content.Context
import android.graphics.Canvas

import com.velbeno.gifshow.v3.editor.text.drawer.BaseTextDrawer

// 该类为基础方法的抽象类，不要定义
abstract class LayerDrawerEditText(
    context: Context,
    textDrawer: BaseTextDrawer,
    private val drawPainterBackground: Boolean = false,
    private val layerType: TextLayerType = TextLayerType.TYPE_NONE,
    private val hintTextNeedLayer: Boolean = true
) : CommonDrawerEditText(context, textDrawer, false) {

    open fun beforeOnDraw(canvas: Canvas) {}
    open fun afterOnDraw(canvas: Canvas) {}

    open fun beforeDrawBackground(canvas: Canvas) {}
    open fun afterDrawBackground(canvas: Canvas) {}

    open fun beforeDrawForeground(canvas: Canvas) {}
    open fun afterDrawForeground(canvas: Canvas) {}

    open fun drawBackgroundLine(canvas: Canvas, line: String, index: Int, offset: Float, baseLineY: Float) {}

    open fun drawForegroundLine(canvas: Canvas, line: String, index: Int, offset: Float, baseLineY: Float) {}

    private fun drawLayer(canvas: Canvas, background: Boolean) {
        // Text and hint are tested in the same order here and for showText, so the layout's line
        // start and end offsets index into the matching string.
        val layout = when {
            text.toString().isNotEmpty() -> this.layout
            hint.toString().isNotEmpty() -> reflectGetHintLayout()
            else -> null
        }
        val showText = when {
            text.toString().isNotEmpty() -> text.toString()
            hint.toString().isNotEmpty() -> hint.toString()
            else -> null
        }
        // 如果为空就不绘制了
        if (layout != null && showText != null && showText.isNotEmpty()) {
            val lineCount = layout.lineCount
            val paddingTop = totalPaddingTop.toFloat()
            val fontMetricsInt = paint.fontMetrics
            for (i in 0 until lineCount) {
                // 获取每行绘制文本
                val str = showText.substring(layout.getLineStart(i), layout.getLineEnd(i))
                val offset = layout.getLineLeft(i) + paddingLeft
                // Ascent is negative, so subtracting it moves down from the line top: a line top
                // of 40, padding top of 10 and ascent of -30 give a baseline of 80.
                val baseLine = layout.getLineTop(i) + paddingTop - fontMetricsInt.ascent
                if (background) {
                    drawBackgroundLine(canvas, str, i, offset, baseLine)
                } else {
                    drawForegroundLine(canvas, str, i, offset, baseLine)
                }
            }
        }
    }

    final override fun onDraw(canvas: Canvas) {
        if (drawPainterBackground) {
            textDrawer.drawBackground(canvas)
        }
        // With hintTextNeedLayer false, an empty field draws only the plain hint and skips both
        // layer passes and every hook.
        if (!hintTextNeedLayer && text.toString().isEmpty()) {
            super.onDraw(canvas)
            return
        }
        // 描边在背景绘制
        if (layerType == TextLayerType.TYPE_ONLY_BACKGROUND || layerType == TextLayerType.TYPE_BOTH) {
            // Layers drawn here come before super.onDraw, so the widget's own text covers them; an
            // IndexOutOfBoundsException silently ends the pass for that frame, skipping the after
            // hook.
            try {
                beforeDrawBackground(canvas)
                drawLayer(canvas, true)
                afterDrawBackground(canvas)
            } catch (e: IndexOutOfBoundsException) {
            }
        }

        beforeOnDraw(canvas)
        super.onDraw(canvas)
        afterOnDraw(canvas)
        // 描边在 canvas 前景绘制
        if (layerType == TextLayerType.TYPE_ONLY_FOREGROUND || layerType == TextLayerType.TYPE_BOTH) {
            try {
                beforeDrawForeground(canvas)
                drawLayer(canvas, false)
                afterDrawForeground(canvas)
            } catch (e: IndexOutOfBoundsException) {
            }
        }
    }
}
