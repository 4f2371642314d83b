/*
 * Puts AUTO as the global AF mode on the shared template and submits one preview capture built
 * from it, so the camera receives the new mode without waiting for a repeating request.
 */
package app.camera.af

import android.hardware.camera2.CaptureRequest
import com.vivo.vcamera.core.VCameraDevice
import app.camera.CameraCommand
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate

class AfModeCommand(
    private val captureSession: CameraSession2,
    private val requestTemplate: RequestTemplate
) : CameraCommand {
    override fun run() {
        requestTemplate.setGlobalParameter3(
            CaptureRequest.CONTROL_AF_MODE,
            CaptureRequest.CONTROL_AF_MODE_AUTO
        )
        // Built after setGlobalParameter3 so this capture is created with AUTO already set on the
        // template.
        val builder = requestTemplate.createBuilder(VCameraDevice.Template.PREVIEW)
        captureSession.capture(builder.build())
    }

}
