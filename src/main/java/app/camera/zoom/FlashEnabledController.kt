/*
 * Groups the camera info, a flash-mode source and a flash-available flag. FlashEnabledProvider
 * reads all three on each get.
 */
package app.camera.zoom

import app.holder.Holder
import app.holder.MutableHolder
import com.vivo.vcamera.core.VCameraInfo
import com.vivo.vcamera.flash.FlashMode

class FlashEnabledController(internal val cameraInfo: VCameraInfo, internal val flashModeProvider: Holder<FlashMode>) {
  /**
   * Starts false. While false, the enabled result depends only on lens facing and flash mode.
   */
  internal val flashAvailable = MutableHolder(false)

  val flashEnabledProvider: Holder<Boolean> = FlashEnabledProvider(this)
}
