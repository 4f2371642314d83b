/*
 * Camera command that, each time it runs, builds one request from its template, using the preview
 * device template unless another is given, and submits it once through the capture session.
 */
package app.camera.capture.command

import app.camera.CameraCommand
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import com.vivo.vcamera.core.VCameraDevice

class PreviewRequestCommand(
    private val captureSession: CameraSession2,
    private val previewRequestTemplate: RequestTemplate,
    private val requestTemplateType: VCameraDevice.Template = VCameraDevice.Template.PREVIEW
) : CameraCommand {
    override fun run() {
        // A fresh builder is created on every run, so current template values are picked up each
        // time.
        val build = previewRequestTemplate.createBuilder(requestTemplateType)

        captureSession.capture(build.build())

    }

}
