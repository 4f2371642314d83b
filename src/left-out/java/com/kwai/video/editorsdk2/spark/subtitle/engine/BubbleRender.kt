/*
 * Draws the text model's bubble image centered on the canvas, taking the bitmap from the shared
 * BitmapCache. On a cache miss it decodes the file and stores it in the cache but draws nothing
 * during that call, so the bubble appears from the next draw on. A missing file is logged and
 * skipped.
 */
package com.kwai.video.editorsdk2.spark.subtitle.engine

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Log
import java.io.File

class BubbleRender(
    val renderStatus: RenderStatus
) {
    /**
     * Anti-aliasing is off, but bitmap filtering smooths the bitmap when the canvas transform
     * scales it.
     */
    private val paint = Paint().apply {
        isAntiAlias = false
        isFilterBitmap = true
    }

    private fun drawBubbleImage(canvas: Canvas) {
        val centerX = canvas.width / 2f
        val centerY = canvas.height / 2f
        val textModel = renderStatus.getTextModel()
        textModel.bubble?.also { imageLayer ->
            val lruCache = BitmapCache.getInstance()
            imageLayer.imagePath?.let { path ->
                lruCache.getBitmap(path)?.also { bitmap ->
                    val drawSize = textModel.bubble.size
                    // The bubble size only places the top-left corner, and drawBitmap uses the
                    // bitmap's own pixel size; for example, a 400x200 canvas with a 100x50 bubble
                    // gives x=150 and y=75.
                    val x = centerX - drawSize.width / 2f
                    val y = centerY - drawSize.height / 2f
                    canvas.drawBitmap(bitmap, x, y, paint)
                } ?: run {
                    val file = File(imageLayer.imagePath)
                    if (!file.exists()) {
                        Log.d(
                            "com.kwai.video.editorsdk2.spark.subtitle.engine.BubbleTextRender",
                            "file not exists ${imageLayer.imagePath}"
                        )
                        // Because the lambdas are inline, this return leaves drawBubbleImage
                        // itself.
                        return
                    }
                    BitmapFactory.decodeFile(imageLayer.imagePath)?.also { bitmap ->
                        lruCache.put(imageLayer.imagePath, bitmap)
                    }
                }
            }
        }
    }

    fun draw(canvas: Canvas) {
        drawBubbleImage(canvas)
    }

}
