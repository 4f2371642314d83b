package com.velbeno.gifshow.v3.editor.text.widget

import android.graphics.Paint

/**
 * 描边参数：颜色、宽度和画笔样式（不写样式时只描边）。
 */
data class StrokeParams @JvmOverloads constructor(
    val strokeColor: Int,
    val strokeWidth: Float,
    val strokeStyle: Paint.Style = Paint.Style.STROKE
)
