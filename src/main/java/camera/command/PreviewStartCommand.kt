package camera.command

import app.camera.CameraCommand
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import camera.log.CameraLog
import com.vivo.vcamera.core.VCameraDevice

class PreviewStartCommand(
        private val captureSession: CameraSession2,
        private val requestTemplate: RequestTemplate,
        private  val requestTemplateType: VCameraDevice.Template
) : CameraCommand {
    /**
     * Builds a new request on every run from the template type fixed at construction and submits
     * it as the session's repeating request.
     */
    override fun run() {
        CameraLog.debug("PreviewStartCommand","start Preview")
        captureSession.setRepeating(requestTemplate.createBuilder(requestTemplateType).build())
    }

}
