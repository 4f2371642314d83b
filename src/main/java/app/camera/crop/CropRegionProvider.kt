package app.camera.crop

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import app.holder.Holder
import com.vivo.vcamera.core.VCameraInfo

/**
 * The sensor crop region for a zoom ratio: the active array shrunk by the ratio around its centre.
 * Ratios below 1 and above the camera's maximum digital zoom are held at those bounds.
 */
class CropRegionProvider(private val cameraInfo: VCameraInfo, ratio: Float) : Holder<Rect> {
    private var region: Rect = regionFor(ratio)

    /**
     * Called with the new zoom ratio; the region is worked out at once so get() stays cheap.
     */
    fun setValue(ratio: Float) {
        region = regionFor(ratio)
    }

    override fun get(): Rect = region

    private fun regionFor(ratio: Float): Rect {
        val active = cameraInfo.getCharacteristic(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
        val maxZoom = cameraInfo.cameraCharacteristics
            .get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: 1.0f
        val zoom = ratio.coerceAtLeast(1.0f).coerceAtMost(maxZoom.coerceAtLeast(1.0f))
        val width = (active.width() / zoom).toInt()
        val height = (active.height() / zoom).toInt()
        val left = active.left + (active.width() - width) / 2
        val top = active.top + (active.height() - height) / 2
        return Rect(left, top, left + width, top + height)
    }
}
