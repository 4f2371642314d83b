/*
 * Drops the global AF mode parameter from the shared template, then sends one preview capture
 * built afterwards, so that capture is built after the removal.
 */
package app.camera.af

import android.hardware.camera2.CaptureRequest
import com.vivo.vcamera.core.VCameraDevice
import app.camera.CameraCommand
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate

class AfIdleCommand(
    private val captureSession: CameraSession2,
    private val requestTemplate: RequestTemplate
) : CameraCommand {
    override fun run() {
        requestTemplate.removeGlobalParameter2(CaptureRequest.CONTROL_AF_MODE)
        val builder = requestTemplate.createBuilder(VCameraDevice.Template.PREVIEW)
        captureSession.capture(builder.build())
    }
}
