/*
 * Moves, scales and rotates a canvas so that subtitle content drawn afterwards sits at a
 * percentage position, with scaling and rotation pivoting on the canvas center.
 */
package com.kwai.video.editorsdk2.spark.subtitle

import android.graphics.Canvas
import com.kwai.video.editorsdk2.spark.proto.nano.TransformProto.Transform2

object CanvasTransformer {
    /**
     * The save pushed here stays on the canvas stack, so the caller must call restore after
     * drawing.
     */
    fun applyTransform(canvas: Canvas, transform: Transform2, scaleFactor: Float) {
        canvas.save()
        val px = canvas.width / 2f
        val py = canvas.height / 2f
        // 位置以百分比表示，50 为画布中心；此处不 restore
        canvas.translate(
            ((transform.positionX - 50) / 100 * canvas.width).toFloat(),
            ((transform.positionY - 50) / 100 * canvas.height).toFloat()
        )
        // Scale and rotate run after translate, so their pivot is the moved center, not the
        // original one.
        canvas.scale(scaleFactor, scaleFactor, px, py)
        canvas.rotate(transform.rotation.toFloat(), px, py)
    }
}
