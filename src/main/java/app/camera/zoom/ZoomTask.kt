/*
 * Runnable that stores a zoom ratio in the controller's zoomRatio and zoomSetting holder.
 */
package app.camera.zoom

class ZoomTask(private val controller: CameraZoomController, private val zoomRatio: Float):Runnable {
  override fun run() {
    controller.zoomRatio = zoomRatio
    controller.zoomSetting.setValue(zoomRatio)
  }
}
