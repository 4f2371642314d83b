/*
 * Holds one abort command for the last session given to bindCaptureSession and hands it to the
 * command executor when abortCapture is called. Running that command stops the session's repeating
 * request. Before any bind, abortCapture only logs and returns.
 */
package app.camera.zoom

import camera.command.AbortCaptureCommand
import app.camera.executor.CameraCommandExecutor
import app.camera.session.CameraSession2
import camera.log.CameraLog

class AbortCaptureController(val executor: CameraCommandExecutor) {
  companion object{
      val TAG = "AbortCaptureController"
  }
  /**
   * Stays null until bindCaptureSession runs. Each rebind replaces it, so later aborts act on the
   * newest session.
   */
  private var captureCommand:AbortCaptureCommand? = null
  fun bindCaptureSession(captureSession: CameraSession2) {
        captureCommand = AbortCaptureCommand(captureSession)
    }

    fun abortCapture() {
        if(captureCommand == null){
            CameraLog.debug(TAG,"session was not configured")
            return
        }
      CameraLog.debug(TAG,"execute abortCaptureCommand")
        executor.execute(captureCommand)
  }
}
