/*
 * Camera command that logs, builds a request from its template with the preview device template,
 * and submits it once through the capture session.
 */
package app.camera.flash

import app.camera.CameraCommand
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import camera.log.CameraLog
import com.vivo.vcamera.core.VCameraDevice

class FlashModeCommand(
    private val captureSession: CameraSession2,
    private val requestTemplate: RequestTemplate
) : CameraCommand {
    override fun run() {
        CameraLog.debug(TAG, "execute FlashModeCommand")
        // The flash settings come from whatever the template adds in applyAll, read when this
        // builder is filled.
        val builder = requestTemplate.createBuilder(VCameraDevice.Template.PREVIEW)
        val request = builder.build()
        captureSession.capture(request)
    }

    companion object {
        private const val TAG = "FlashModeCommand"
    }
}
