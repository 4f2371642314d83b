/*
 * Command whose run stops the session's repeating request.
 */
package camera.command

import app.camera.CameraCommand
import app.camera.session.CameraSession2

class AbortCaptureCommand(private val captureSession: CameraSession2) :
    CameraCommand {
    override fun run() {
        captureSession.stopRepeating()
    }
}
