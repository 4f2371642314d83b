/*
 * Counterpart of the AWB lock task: it removes CONTROL_AWB_LOCK from the RequestTemplate's global
 * parameters, then builds a preview request from the template and submits it once through the
 * session.
 */
package app.camera.request

import android.hardware.camera2.CaptureRequest
import app.camera.CameraCommand
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import com.vivo.vcamera.core.VCameraDevice

class PreviewRequestTask(
    private val captureSession: CameraSession2,
    private val requestTemplate: RequestTemplate
) : CameraCommand {
    override fun run() {
        // 移除AWB LOCK，重新PREVIEW。
        requestTemplate.removeGlobalParameter2(
            CaptureRequest.CONTROL_AWB_LOCK
        )
        // Created after the removal, so the template no longer holds the lock when this builder is
        // made.
        val previewRequestBuilder = requestTemplate.createBuilder(
            VCameraDevice.Template.PREVIEW
        )
        captureSession.capture(previewRequestBuilder.build())
    }

    companion object {
    }
}
