package app.camera.base

import app.camera.CameraCommand
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import camera.log.CameraLog
import com.vivo.vcamera.core.VCameraDevice

/**
 * Resubmits the repeating preview request, so the exposure compensation and AE regions the
 * template reads from its holders at build time take effect.
 */
class AeExposureCommand(
    private val captureSession: CameraSession2,
    private val requestTemplate: RequestTemplate
) : CameraCommand {
    override fun run() {
        CameraLog.debug(TAG, "execute AeExposureCommand")
        captureSession.setRepeating(requestTemplate.createBuilder(VCameraDevice.Template.PREVIEW).build())
    }

    companion object {
        private const val TAG = "AeExposureCommand"
    }
}
