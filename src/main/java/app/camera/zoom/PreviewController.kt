/*
 * Builds a preview start command for the bound session, template and the template type fixed at
 * construction. Each bind replaces the earlier command. In the code shown, nothing hands it to the
 * executor.
 */
package app.camera.zoom

import camera.command.PreviewStartCommand
import app.camera.executor.CameraCommandExecutor
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import com.vivo.vcamera.core.VCameraDevice

class PreviewController(private val  executor: CameraCommandExecutor, val templateType: VCameraDevice.Template){
    //预览请求
    private var previewStartCommand : PreviewStartCommand? = null

    /**
     * 配置会话
     */
    fun bindCaptureSession(
        captureSession: CameraSession2,
        previewRequestTemplate: RequestTemplate
    ) {
        previewStartCommand = PreviewStartCommand(
            captureSession,
            previewRequestTemplate,
            templateType
        )
    }

}
