/*
 * Maps a touch point on the preview into normalized crop-region coordinates for touch autofocus.
 * It uses the same cover-scaling margins as AeMeteringTask. It then resets the controller's
 * exposure value and stores the metering area that the AF scan cancel command also holds.
 * AfScanController.autoFocus queues it just before the AF scan start command.
 */
package app.camera.zoom

import android.graphics.Rect
import app.camera.MeteringRectMapper
import app.camera.crop.CropRegionProvider
import camera.log.CameraLog

class AfMeteringTask(private val controller: AfScanController,
                     private val cropRegion: CropRegionProvider,
                     private val previewArea: Rect,
                     private val touchX: Float,
                     private val touchY: Float):Runnable {
    override fun run() {
        CameraLog.debug(AfScanController.TAG,"autoFocus called isAfScanning")
        controller.apply {
            with (cameraInfo){ cameraInfo.let {
                val normTouchX: Float
                val normTouchY: Float
                val cropRect = cropRegion.get()
                val cropHeight= cropRect.height()
                val cropWidth = cropRect.width()
                var hexTop = 0
                var wexLeft =0
                // The crop is scaled to cover the preview, and half the overflow on one axis
                // becomes a margin. Example: crop 4000x3000 and preview 1080x1440 tie at 4.32M, so
                // the else branch runs. It gives hexTop = (4000/2.778 − 1440)/2 = 0, and no margin
                // is added.
                if (previewArea.height() * cropHeight > previewArea.width() * cropWidth) {
                    val cropInDiffView = cropWidth * 1.0f / previewArea.height()
                    wexLeft = ((cropHeight / cropInDiffView - previewArea.width()) / 2).toInt()
                } else {
                    val cropInDiffView = cropHeight * 1.0f / previewArea.width()
                    hexTop = ((cropWidth / cropInDiffView - previewArea.height()) / 2).toInt()
                }
                normTouchX = (touchX - previewArea.left + wexLeft) / (previewArea.width() + wexLeft * 2)
                normTouchY = (touchY - previewArea.top + hexTop) / (previewArea.height() + hexTop * 2)
                // The exposure value is cleared before the new area is published, so a tap
                // restarts from no compensation.
                controller.exposureValue.setValue(0)
                controller.getState().setValue(MeteringRectMapper.toMeteringRect(cameraInfo, normTouchX, normTouchY)) }
            }
        }
    }
}
