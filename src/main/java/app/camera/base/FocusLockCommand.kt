package app.camera.base

import android.hardware.camera2.CaptureRequest
import app.camera.CameraCommand
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import camera.log.CameraLog
import com.vivo.vcamera.core.VCameraDevice

/**
 * Holds the focus where it is: AF mode AUTO (no continuous refocusing) for every later request,
 * and the repeating preview request resubmitted with it.
 */
class FocusLockCommand(
    private val captureSession: CameraSession2,
    private val requestTemplate: RequestTemplate
) : CameraCommand {
    override fun run() {
        CameraLog.debug(TAG, "execute FocusLockCommand")
        requestTemplate.removeGlobalParameter2(CaptureRequest.CONTROL_AF_MODE)
        requestTemplate.setGlobalParameter3(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)
        captureSession.setRepeating(requestTemplate.createBuilder(VCameraDevice.Template.PREVIEW).build())
    }

    companion object {
        private const val TAG = "FocusLockCommand"
    }
}
