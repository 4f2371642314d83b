/*
 * Builds an AWB lock task and a preview request task on the bound session and base template. In
 * the code shown, neither is handed to the executor.
 */
package app.camera.zoom

import app.camera.executor.CameraCommandExecutor
import app.camera.request.AwbLockPreviewTask
import app.camera.request.PreviewRequestTask
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import camera.log.CameraLog

class AwbController(private  val executor: CameraCommandExecutor) {
    companion object {
        private const val TAG = "AwbController"
    }

    private lateinit var awbLockCommand: AwbLockPreviewTask
    private lateinit var awbModeCommand : PreviewRequestTask

    fun bindCaptureSession(
        captureSession: CameraSession2,
        baseRequestTemplate: RequestTemplate
    ) {
        CameraLog.debug(TAG,"init called")
        // Both fields are lateinit, so reading either before bindCaptureSession throws.
        awbLockCommand = AwbLockPreviewTask(captureSession, baseRequestTemplate)
        awbModeCommand = PreviewRequestTask(captureSession, baseRequestTemplate)
    }
}
