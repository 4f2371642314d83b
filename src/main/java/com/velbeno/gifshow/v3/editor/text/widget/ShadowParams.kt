package com.velbeno.gifshow.v3.editor.text.widget

/**
 * 阴影参数，传给 Paint.setShadowLayer(radius, dx, dy, color)。
 */
data class ShadowParams(
    val shadowColor: Int,
    val shadowRadius: Float,
    val shadowDx: Float,
    val shadowDy: Float
)
