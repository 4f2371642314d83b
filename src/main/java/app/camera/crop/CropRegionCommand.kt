package app.camera.crop

import app.camera.CameraCommand
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import camera.log.CameraLog
import com.vivo.vcamera.core.VCameraDevice

/**
 * Resubmits the repeating preview request built from the template, so a changed crop region (the
 * template reads it when building) reaches the camera.
 */
class CropRegionCommand(
    private val captureSession: CameraSession2,
    private val requestTemplate: RequestTemplate
) : CameraCommand {
    override fun run() {
        CameraLog.debug(TAG, "execute CropRegionCommand")
        val builder = requestTemplate.createBuilder(VCameraDevice.Template.PREVIEW)
        captureSession.setRepeating(builder.build())
    }

    companion object {
        private const val TAG = "CropRegionCommand"
    }
}
