/*
 * EditText whose background pass paints each line once per registered LayerParam, each copy
 * shifted by the param's dx and dy, beneath the widget's own text by default. addLayerParams
 * appends to a list that drawBackgroundLine walks in insertion order, so later params paint over
 * earlier ones. Each copy is drawn in a stroke pass and a fill pass that share the view's paint,
 * and the order of the passes depends on the shadow settings. Both passes step through the line
 * one char or surrogate pair at a time so emoji can get their own color.
 */
package com.velbeno.gifshow.v3.editor.text.widget

import com.velbeno.gifshow.v3.editor.text.widget.LayerType as TextLayerType
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint

import com.velbeno.gifshow.v3.editor.text.drawer.BaseTextDrawer

/**
 * 自定义 EditText 进行多样式渲染
 */
open class LayerEditText @JvmOverloads constructor(
        context: Context, textDrawer: BaseTextDrawer,
        drawPainterBackground: Boolean = false,
        hintTextNeedLayer: Boolean = true, layerType: TextLayerType = TextLayerType.TYPE_ONLY_BACKGROUND
) : LayerDrawerEditText(context, textDrawer, drawPainterBackground, layerType, hintTextNeedLayer) {

    private val layerParamsList: MutableList<LayerParam> by lazy {
        mutableListOf<LayerParam>()
    }

    /**
     * Without stroke params the width is 0, the style is FILL and the color is transparent, so
     * this pass only advances positions. Style and stroke width are put back at the end; the color
     * and round join set here stay on the paint.
     */
    private fun drawStrokeText(layerParam: LayerParam, canvas: Canvas, str: String, offset: Float, baseLineY: Float) {
        val oldStyle = paint.style
        val oldStrokeWidth = paint.strokeWidth
        paint.strokeWidth = layerParam.strokeParams?.strokeWidth ?: 0f
        paint.style = layerParam.strokeParams?.strokeStyle ?: Paint.Style.FILL
        paint.strokeJoin = Paint.Join.ROUND
        var currentOffset = offset
        var i = 0
        while (i < str.length) {
            // A supplementary code point spans two chars, and the extra i++ plus the loop step
            // moves past both: in "a😀", index 1 takes substring(1, 3) and the loop ends at 3.
            // Emoji get a transparent stroke.
            val isEmoji = Character.isSupplementaryCodePoint(str.codePointAt(i))
            paint.color = if (isEmoji || layerParam.strokeParams == null) Color.TRANSPARENT else {
                layerParam.strokeParams!!.strokeColor
            }
            var currentStr = ""
            // emoji 2 个字符长度，非 emoji 是 1 个字符长度
            if (isEmoji) {
                currentStr = str.substring(i, i + 2)
                i++
            } else {
                currentStr = str.substring(i, i + 1)
            }
            // 绘制该文字
            canvas.drawText(currentStr, currentOffset, baseLineY, paint)
            // 当前文字占用宽度
            currentOffset += paint.measureText(currentStr).toInt()
            i++
        }
        paint.style = oldStyle
        paint.strokeWidth = oldStrokeWidth
    }

    private fun drawText(layerParam: LayerParam, canvas: Canvas, str: String, offset: Float, baseLineY: Float) {
        paint.style = Paint.Style.FILL
        // The gradient is rebuilt for every line and set back to null at the end of the method.
        paint.shader = if (layerParam.gradientParam == null) null else LinearGradient(layerParam.gradientParam!!.startX, layerParam.gradientParam!!.startY, layerParam.gradientParam!!.endX, layerParam.gradientParam!!.endY, layerParam.gradientParam!!.colorIntGroup, null, layerParam.gradientParam!!.tileMode)
        var currentOffset = offset
        var i = 0
        while (i < str.length) {
            val isEmoji = Character.isSupplementaryCodePoint(str.codePointAt(i))
            var currentStr = ""
            if (isEmoji) {
                currentStr = str.substring(i, i + 2)
            } else {
                currentStr = str.substring(i, i + 1)
            }
            // Emoji are transparent in shifted layers and black in an unshifted one; every other
            // char uses the layer's text color.
            paint.color = when {
                isEmoji && (layerParam.dx != 0f || layerParam.dy != 0f) -> {
                    Color.TRANSPARENT
                }
                isEmoji && layerParam.dx == 0f && layerParam.dy == 0f -> {
                    Color.BLACK
                }
                else -> layerParam.textColor
            }
            // Missing shadow params give a zero-radius shadow, and emoji never get a shadow.
            if (isEmoji) {
                paint.clearShadowLayer()
            } else {
                val shadowRadius = layerParam.shadowParams?.shadowRadius ?: 0f
                val shadowDX = layerParam.shadowParams?.shadowDx ?: 0f
                val shadowDY = layerParam.shadowParams?.shadowDy ?: 0f
                val shadowColor = layerParam.shadowParams?.shadowColor ?: 0
                paint.setShadowLayer(shadowRadius, shadowDX, shadowDY, shadowColor)
            }
            // emoji 占 2 个字符长度，非 emoji 是 1 个字符长度
            if (isEmoji) {
                i++
            }
            canvas.drawText(currentStr, currentOffset, baseLineY, paint)
            currentOffset += paint.measureText(currentStr).toInt()
            i++
            paint.clearShadowLayer()
        }
        paint.shader = null
    }

    fun addLayerParams(params: LayerParam) {
        this.layerParamsList.add(params)
    }

    override fun drawBackgroundLine(canvas: Canvas, line: String, index: Int, offset: Float, baseLineY: Float) {
        super.drawBackgroundLine(canvas, line, index, offset, baseLineY)
        // Each layer is drawn inside save/translate/restore, so its dx/dy shift never carries over
        // to the next layer.
        this.layerParamsList.forEach { layerParam ->
            canvas.save()
            canvas.translate(layerParam.dx, layerParam.dy)
            // With a shadow, the fill goes first so the stroke is drawn over it; without one, the
            // stroke goes first and the fill covers it.
            if (layerParam.shadowParams == null) {
                drawStrokeText(layerParam, canvas, line, offset, baseLineY)
                drawText(layerParam, canvas, line, offset, baseLineY)
            } else {
                drawText(layerParam, canvas, line, offset, baseLineY)
                drawStrokeText(layerParam, canvas, line, offset, baseLineY)
            }
            canvas.restore()
        }
    }
}
