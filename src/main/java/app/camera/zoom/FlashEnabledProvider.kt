/*
 * Computes, on every read, whether flash counts as enabled. It is true when flashAvailable is set,
 * or when the lens is not front-facing and the mode is ON or AUTO.
 */
package app.camera.zoom

import android.hardware.camera2.CameraCharacteristics
import app.holder.Holder
import com.vivo.vcamera.flash.FlashMode

class FlashEnabledProvider(private val controller: FlashEnabledController): Holder<Boolean> {
    override fun get(): Boolean {
        val facingFront = controller.cameraInfo.getCharacteristic(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
        // The && binds tighter than ||. The when yields false for ON/AUTO, so its negation is true
        // for those modes. Example: a back lens in OFF gives false unless flashAvailable is true.
        return  controller.flashAvailable.get() || !facingFront && !when (controller.flashModeProvider.get()) {
            FlashMode.ON,
            FlashMode.AUTO -> false
            FlashMode.OFF,
            FlashMode.TORCH -> true
        }

    }
}
