/*
 * Camera command that, each time it runs, builds one request from the record template and submits
 * it once through the capture session; the device template defaults to PREVIEW as well.
 */
package app.camera.capture.command

import app.camera.CameraCommand
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import com.vivo.vcamera.core.VCameraDevice

class RecordRequestCommand(
    private val captureSession: CameraSession2,
    private val recordRequestTemplate: RequestTemplate,
    private val requestTemplateType: VCameraDevice.Template = VCameraDevice.Template.PREVIEW
) : CameraCommand {

    override fun run() {
        val builder = recordRequestTemplate.createBuilder(requestTemplateType)
        // Submitted as a single capture, not a repeating request.
        captureSession.capture(builder.build())
    }
}
