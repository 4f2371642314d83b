/*
 * Keeps the zoom ratio and crop-region settings for a camera and sends zoom work through the
 * camera command executor. applyZoom queues a ZoomTask and, if asked and a session has been bound,
 * the crop-region capture command after it; bindCaptureSession must run first for any capture to
 * be sent.
 */
package app.camera.zoom

import app.camera.crop.CropRegionCommand
import app.camera.crop.CropRegionProvider
import app.camera.executor.CameraCommandExecutor
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import app.holder.Holder
import com.vivo.vcamera.core.VCameraInfo

class CameraZoomController(
    cameraInfo: VCameraInfo,
    private val cameraCommandExecutor: CameraCommandExecutor
) {
    /**
     * Starts at ratio 1.0; only this class can replace it.
     */
    var zoomSetting: CropRegionProvider = CropRegionProvider(cameraInfo, 1.0f)
        private set

    private var captureCommand: CropRegionCommand? = null
    var zoomRatio: Float = 1.0f
    /**
     * Built once with a reference to this controller.
     */
    val zoomState: Holder<Float> = ZoomProvider(this)
    /**
     * Both go to the same Handler in order, so the ZoomTask runs before the capture. Each call
     * makes a new ZoomTask, but the capture command is one instance, so repeated calls leave at
     * most one capture pending, the latest in the queue.
     */
    fun applyZoom(ratio: Float, executeCapture: Boolean) {
        cameraCommandExecutor.execute(ZoomTask(this, ratio))
        if (executeCapture) {
            if (captureCommand != null) {
                cameraCommandExecutor.execute(captureCommand)
            }
        }
    }

    /**
     * Replaces any earlier capture command; later applyZoom calls capture through the new session.
     */
    fun bindCaptureSession(captureSession: CameraSession2, baseRequestTemplate: RequestTemplate) {
        //camera-capture任务
        captureCommand = CropRegionCommand(captureSession, baseRequestTemplate)
    }
}
