/*
 * Starts one autofocus scan with a single capture built from the preview template, and leaves the
 * repeating request as it was, so the START trigger is not sent again with every frame.
 */
package app.camera.base

import android.hardware.camera2.CaptureRequest
import app.camera.CameraCommand
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import camera.log.CameraLog
import com.vivo.vcamera.core.VCameraDevice

/**
 * Sends one preview capture carrying the AF START trigger, without waiting for the result.
 */
class AfTriggerCommand(
    private val captureSession: CameraSession2,
    private val requestTemplate: RequestTemplate
) : CameraCommand {
    override fun run() {
        CameraLog.debug(TAG, "execute AfTriggerCommand")
        val builder = requestTemplate.createBuilder(VCameraDevice.Template.PREVIEW)
        // The trigger is set on this builder only, not through the template's global parameters.
        // Later requests built from the template therefore do not carry it.
        builder.setValue(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
        captureSession.capture(builder.build())
    }

    companion object {
        private const val TAG = "AfTriggerCommand"
    }
}
