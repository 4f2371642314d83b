/*
 * Command that locks auto white balance and restarts preview: it sets CONTROL_AWB_LOCK to true as
 * a global parameter on the shared RequestTemplate, then builds a preview request from that
 * template and submits it once through the session.
 */
package app.camera.request

import android.hardware.camera2.CaptureRequest
import app.camera.CameraCommand
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import com.vivo.vcamera.core.VCameraDevice

class AwbLockPreviewTask(
    private val captureSession: CameraSession2,
    private val requestTemplate: RequestTemplate
) : CameraCommand {
    override fun run() {
        // 再设置AWB LOCK MODE，重新PREVIEW。
        requestTemplate.setGlobalParameter3(
            CaptureRequest.CONTROL_AWB_LOCK, true
        )
        // Created after the lock is set, so the template already holds it when this builder is
        // made.
        val previewRequestBuilder = requestTemplate.createBuilder(
            VCameraDevice.Template.PREVIEW
        )
        captureSession.capture(previewRequestBuilder.build())
    }

    companion object {
    }
}
