/*
 * Holds five float adjustment values, each defaulting to zero when omitted.
 */
package com.velbeno.gifshow.edit.previewer.utils

data class FineTuningJsonData(
    val brightness: Float = 0f,
    val contrast: Float = 0f,
    val saturation: Float = 0f,
    val colorTemperature: Float = 0f,
    val sharpen: Float = 0f,
)
