/*
 * Adds flash and auto-exposure keys to a base request template, chosen from the current flash
 * mode, camera facing and whether torch is preferred. Both holders are read each time applyAll
 * runs, so a changed mode or facing applies to the next request built, not to earlier ones.
 */
package app.camera.flash

import android.hardware.camera2.CaptureRequest
import app.camera.session.RequestTemplate
import app.camera.session.VRequest
import app.holder.Holder
import camera.log.CameraLog
import com.vivo.vcamera.facing.CameraFacing
import com.vivo.vcamera.flash.FlashMode

class FlashModeRequestTemplate(
    requestTemplate: RequestTemplate,
    private val flashMode: Holder<FlashMode?>,
    private val cameraFacing: Holder<CameraFacing?>,
    private val torchPreferred: Boolean
) : RequestTemplate(requestTemplate) {
    /**
     * Returns the same builder it was given, after base settings and the flash keys below.
     */
    public override fun applyAll(builder: VRequest.RequestBuilder2): VRequest.RequestBuilder2 {
        super.applyAll(builder)
        CameraLog.info(TAG, "FlashModeRequestTemplate onConfigTemplate FlashMode " + flashMode.get())
        // A null or unlisted mode falls to the empty else branch, leaving only the base template's
        // values.
        when (flashMode.get()) {
            FlashMode.AUTO -> {
                // For the front camera only plain auto-exposure is set, so the AE routine is not
                // asked to fire the flash; other facings get AE with auto flash.
                if (cameraFacing.get() === CameraFacing.FRONT) {
                    builder.setValue(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                } else {
                    builder.setValue(
                        CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                    )
                }
                // FLASH_MODE_SINGLE is written for every facing in AUTO mode.
                builder.setValue(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_SINGLE)
            }

            // With torchPreferred, ON means a steady torch and the AE mode is left as the base set
            // it; otherwise it means flash on every capture, through AE_MODE_ON_ALWAYS_FLASH
            // except on the front camera.
            FlashMode.ON -> if (torchPreferred) {
                builder.setValue(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
            } else {
                if (cameraFacing.get() === CameraFacing.FRONT) {
                    builder.setValue(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                } else {
                    builder.setValue(
                        CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH
                    )
                }
                builder.setValue(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_SINGLE)
            }

            // Without torchPreferred, AE is reset to plain ON as well, so a previously set auto or
            // always flash AE mode no longer fires.
            FlashMode.OFF -> if (torchPreferred) {
                // Turn off torch.
                builder.setValue(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
            } else {
                // Turn off flash.
                builder.setValue(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                builder.setValue(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
            }

            // TORCH writes only FLASH_MODE, whatever torchPreferred and facing are.
            FlashMode.TORCH -> builder.setValue(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
            else -> {}
        }
        return builder
    }

    override fun toString(): String {
        return "FlashModeRequestTemplate"
    }

    companion object {
        private const val TAG = "FlashModeRequestTemplate"
    }
}
