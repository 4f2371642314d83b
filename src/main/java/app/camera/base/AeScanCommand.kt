package app.camera.base

import app.camera.CameraCommand
import app.camera.af.AfMeteringProvider
import app.camera.af.ZeroMeteringProvider
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import app.holder.Setter
import camera.log.CameraLog
import com.vivo.vcamera.core.VCameraDevice

/**
 * Ends tap metering: the metering state goes back to ZeroMeteringProvider and the repeating
 * preview request is resubmitted without a metering region.
 */
class AeScanCommand(
    private val captureSession: CameraSession2,
    private val meteringState: Setter<AfMeteringProvider>,
    private val requestTemplate: RequestTemplate
) : CameraCommand {
    override fun run() {
        CameraLog.debug(TAG, "execute AeScanCommand")
        meteringState.setValue(ZeroMeteringProvider)
        captureSession.setRepeating(requestTemplate.createBuilder(VCameraDevice.Template.PREVIEW).build())
    }

    companion object {
        private const val TAG = "AeScanCommand"
    }
}
