/*
 * Runnable that sets the controller's current flash mode when the executor runs it.
 */
package app.camera.zoom

import com.vivo.vcamera.flash.FlashMode

class FlashModeTask(private val controller: FlashModeController, private val mode: FlashMode) : Runnable{
    override fun run() {
        controller.currentMode = mode
    }
}
