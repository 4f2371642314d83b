/*
 * Live view of FlashModeController.currentMode; each get reads it again.
 */
package app.camera.zoom

import app.holder.Holder
import com.vivo.vcamera.flash.FlashMode

class FlashModeProvider(private val controller: FlashModeController) :Holder<FlashMode> {
  override fun get(): FlashMode = controller.currentMode
}
