/*
 * Sets a shader on the shared text paint in RenderStatus from the text model's fill. applyFill
 * applies the gradient first and the image second. When both are set and the image is cached, the
 * bitmap shader replaces the gradient.
 */
package com.kwai.video.editorsdk2.spark.subtitle.engine

import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.LinearGradient
import android.graphics.Shader
import com.kwai.video.editorsdk2.spark.subtitle.SubtitleColors

class FillRender(val renderStatus: RenderStatus) {

    /**
     * 执行渐变
     */
    private fun applyGradient(centerX: Float, centerY: Float) {
        val fillStyle = renderStatus.getTextModel().fill
        var colorInts = mutableListOf<Int>()
        fillStyle?.also {
            it.gradient?.also {
                it.colors?.forEach {
                    // A single null or empty color string returns from applyGradient itself, so no
                    // gradient is set and the paint's existing shader stays.
                    if (it.isNullOrEmpty()) {
                        return
                    }
                    colorInts.add(SubtitleColors.parseColor(it))
                }

                // Only type 1 produces a gradient. Any other type, or an empty color list, leaves
                // the shader untouched.
                fillStyle.gradient?.takeIf { it ->
                    it.type == 1 && colorInts.isNotEmpty()
                }?.also { fill ->
                    val descent = renderStatus.getTextPaint().descent()
                    // The gradient runs vertically from the ascent line above centerY to the
                    // descent below it. Null positions space the colors evenly, so with two colors
                    // the first sits at the top and the second at the bottom, and CLAMP repeats
                    // the edge colors outside that band.
                    renderStatus.getTextPaint().shader = LinearGradient(
                        centerX, centerY - renderStatus.getTextAscent(),
                        centerX, centerY + descent,
                        colorInts.toIntArray(),
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
            }
        }
    }

    /**
     * 执行填充
     */
    fun applyFill(centerX: Float, centerY: Float) {
        // 渐变
        applyGradient(centerX, centerY)
        // 图片填充
        applyBitmapShader()
    }

    /**
     * 图片填充
     */
    private fun applyBitmapShader() {
        val fillStyle = renderStatus.getTextModel().fill
        fillStyle?.takeIf {
            !it.imagePath.isNullOrEmpty()
        }?.also {
            val lruCache = BitmapCache.getInstance()
            it.imagePath?.let { path ->
                lruCache.getBitmap(path)
                    ?.also {
                        renderStatus.getTextPaint().shader =
                            BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                    }
                    ?: run {
                        // On a miss the bitmap is decoded and cached, but no shader is set until a
                        // later call finds it in the cache; if decoding returns null, nothing is
                        // stored.
                        BitmapFactory.decodeFile(fillStyle.imagePath)
                            ?.also {
                                lruCache.put(path,it)
                            }
                    }
            }
        }
    }
}
