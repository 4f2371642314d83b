/*
 * Converts between color strings and packed ARGB ints. Errors are printed and fall back to white
 * instead of being thrown. Alpha values are percentages from 0 to 100, scaled to 0–255.
 */
package com.kwai.video.editorsdk2.spark.subtitle

import android.graphics.Color

object SubtitleColors {
    fun toArgb(color: String?, alpha: Int?): Int {
        color?.takeIf { it.isNotEmpty() }?.let {
            try {
                Color.parseColor(it).let { lc ->
                    val a = ((alpha?.div(100f) ?: 1f) * 255).toInt()
                    val r = Color.red(lc)
                    val g = Color.green(lc)
                    val b = Color.blue(lc)
                    return Color.argb(a, r, g, b)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reached for a null, empty or unparsable color string.
        return Color.WHITE
    }

    /**
     * 解析后为 AARRGGBB
     */
    fun parseColor(colorStr: String): Int {
        return try {
            Color.parseColor(colorStr)
        } catch (e: Exception) {
            e.printStackTrace()
            Color.WHITE
        }
    }

    /**
     * 转为 #AARRGGBB
     */
    fun toHexColor(color: Int?, alpha: Int): String {
        // A null color or 0 gives an empty string, so fully transparent black cannot be encoded.
        return if (color != null && color != 0) {
            val hexAlpha = Integer.toHexString(((alpha / 100.0) * 255).toInt()).padStart(2, '0')
            // Alpha hex comes out lowercase and RGB uppercase; for example, 0xFF336699 with alpha
            // 50 gives "#7f336699".
            val hexRGB = String.format("%06X", (0xFFFFFF and color))
            "#${hexAlpha}${hexRGB}"
        } else {
            ""
        }
    }

    /**
     * The channels come out in r, g, b, a order, not ARGB.
     */
    fun splitChannels(color: Int): IntArray {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        val a = Color.alpha(color)
        return intArrayOf(r, g, b, a)
    }
}
