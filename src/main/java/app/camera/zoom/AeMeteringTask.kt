/*
 * Turns a touch point on the preview into normalized coordinates inside the zoomed crop region,
 * then stores the resulting metering area in the AE controller. It also resets the exposure value
 * to 0. The controller runs it through the command executor, just before it runs its exposure
 * command.
 */
package app.camera.zoom

import android.graphics.Rect
import app.camera.MeteringRectMapper
import app.camera.crop.CropRegionProvider

class AeMeteringTask(private  val controller:AeScanController,private val cropRegion:CropRegionProvider, private val previewArea: Rect, private val touchX: Float, private val touchY: Float) :
        Runnable {
    override fun run() {
        val normTouchX: Float
        val normTouchY: Float

        val cropRect = cropRegion.get()
        val cropHeight = cropRect.height()
        val cropWidth = cropRect.width()

        var hexTop = 0
        var wexLeft =0

        // The crop width is measured against the preview height, and the crop height against the
        // preview width. The crop is scaled to cover the preview, and the overflow on one axis
        // becomes a margin (wexLeft or hexTop). Example: crop 4000x3000 and preview 1080x2400
        // gives 7.2M > 4.32M. The scale is 4000/2400 ≈ 1.667, so wexLeft = (3000/1.667 − 1080)/2 =
        // 360.
        if (previewArea.height() * cropHeight > previewArea.width() * cropWidth) {
            val cropInDiffView = cropWidth * 1.0f / previewArea.height()
            wexLeft = ((cropHeight / cropInDiffView - previewArea.width()) / 2).toInt()
        } else {
            val cropInDiffView = cropHeight * 1.0f / previewArea.width()
            hexTop = ((cropWidth / cropInDiffView - previewArea.height()) / 2).toInt()
        }
        // The margin widens the axis on both sides. With wexLeft 360 and left 0, a touch at x=540
        // maps to 900/1800 = 0.5, and x=0 maps to 0.2.
        normTouchX = (touchX - previewArea.left + wexLeft) / (previewArea.width() + wexLeft * 2)
        normTouchY = (touchY - previewArea.top + hexTop) / (previewArea.height() + hexTop * 2)

        controller.getState().setValue(MeteringRectMapper.toMeteringRect(controller.cameraInfo, normTouchX, normTouchY))
        controller.getExposureValue().setValue(0)

    }
}
