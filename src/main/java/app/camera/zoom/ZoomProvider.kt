/*
 * Returns the controller's zoomRatio fresh on each get.
 */
package app.camera.zoom

import app.holder.Holder

class ZoomProvider(private val controller: CameraZoomController):Holder<Float> {
  override fun get(): Float {
    return controller.zoomRatio
  }
}
