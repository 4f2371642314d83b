/*
 * Gradient description: color ints, start and end coordinates, and Shader tile mode.
 */
package com.velbeno.gifshow.v3.editor.text.widget

import android.graphics.Shader

data class GradientParam(
    val colorIntGroup: IntArray,
    val startX: Float,
    val endX: Float,
    val startY: Float,
    val endY: Float,
    val tileMode: Shader.TileMode
)
