/*
 * Keeps the current flash mode and exposes it through FlashModeProvider. setFlashMode changes the
 * mode only by queuing FlashModeTask on the executor, so readers see the new mode once that task
 * has run. User-driven changes also queue the flash command built by bindCaptureSession.
 */
package app.camera.zoom

import app.camera.executor.CameraCommandExecutor
import app.camera.flash.FlashModeCommand
import app.holder.Holder
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import com.vivo.vcamera.flash.FlashMode

class FlashModeController(private val executor: CameraCommandExecutor) {
  /**
   * Starts as OFF. Only FlashModeTask assigns it in the code shown.
   */
  internal var currentMode = FlashMode.OFF
  private var flashCommand: FlashModeCommand? = null
  private val modeProvider : Holder<FlashMode>

  init {
    modeProvider= FlashModeProvider(this)
  }

  fun getModeProvider(): Holder<FlashMode> = modeProvider

  fun bindCaptureSession(captureSession: CameraSession2, requestTemplate: RequestTemplate) {
      flashCommand = FlashModeCommand(captureSession, requestTemplate)
  }

  fun setFlashMode(flashMode : FlashMode,fromUser: Boolean){
    // The mode is written through a queued task, not set directly here.
    executor.execute(FlashModeTask(this,flashMode))
    //如果用户点击过闪光灯，提交一次整体相机参数更改请求
    if(fromUser){
      executor.execute(flashCommand)
    }
  }


}
