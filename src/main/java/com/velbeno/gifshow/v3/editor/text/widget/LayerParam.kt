package com.velbeno.gifshow.v3.editor.text.widget

/**
 * @param strokeParams 描边相关
 * @param textColor 文字颜色
 * @param gradientParam 渐变相关，渐变影响
 * @param shadowParams 阴影参数，阴影影响
 *
 */
data class LayerParam(val textColor: Int, val strokeParams: StrokeParams?, val shadowParams: ShadowParams?, val gradientParam: GradientParam?, val dx: Float = 0f, val dy: Float = 0f)
