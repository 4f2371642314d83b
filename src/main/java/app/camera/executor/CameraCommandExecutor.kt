/*
 * Executor that runs camera commands on a Handler's thread, logging and dropping null commands.
 */
package app.camera.executor

import android.os.Handler
import camera.log.CameraLog
import java.util.concurrent.Executor

class CameraCommandExecutor(private val handler: Handler) : Executor {
    override fun execute(command: Runnable?) {
        if (command != null) {
            // Removing pending posts of the same Runnable first means one instance is queued at
            // most once; posting it again moves it to the back of the queue instead of running it
            // twice.
            handler.removeCallbacks(command)
            handler.post(command)
        } else {
            CameraLog.error(TAG, "Camera command must not be null.")
        }
    }

    companion object {
        private const val TAG = "CameraCommandExecutor"
    }

}
