package app.camera

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.MeteringRectangle
import android.util.Size
import app.camera.af.AfMeteringProvider
import com.vivo.vcamera.core.VCameraInfo

/**
 * Maps a tap (normalised to the preview, 0..1 on each axis, as the metering tasks compute it) to
 * metering regions in sensor coordinates inside the current crop region, taking the sensor
 * orientation and the front camera's mirroring into account.
 */
object MeteringRectMapper {
    /** AF region side as a share of the crop region's shorter side. */
    private const val AF_REGION_RATIO = 0.15f
    /** AE meters over a wider area than AF. */
    private const val AE_REGION_RATIO = 0.25f

    fun toMeteringRect(cameraInfo: VCameraInfo, normTouchX: Float, normTouchY: Float): AfMeteringProvider {
        val orientation = cameraInfo.cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        val x = if (cameraInfo.isFrontFacing) 1f - normTouchX else normTouchX
        // The preview is upright; the sensor is turned by its orientation, so turn the point back.
        val sensorX: Float
        val sensorY: Float
        when (orientation) {
            90 -> { sensorX = normTouchY; sensorY = 1f - x }
            180 -> { sensorX = 1f - x; sensorY = 1f - normTouchY }
            270 -> { sensorX = 1f - normTouchY; sensorY = x }
            else -> { sensorX = x; sensorY = normTouchY }
        }
        return PointMeteringProvider(sensorX.coerceIn(0f, 1f), sensorY.coerceIn(0f, 1f))
    }

    /** Pairs of width, height into sizes. */
    fun toSizes(sizes: IntArray): Array<Size> {
        return Array(sizes.size / 2) { Size(sizes[it * 2], sizes[it * 2 + 1]) }
    }

    private class PointMeteringProvider(private val x: Float, private val y: Float) : AfMeteringProvider {
        override fun getAfMeteringRegions(cropRegion: Rect): Array<MeteringRectangle> =
            arrayOf(regionAround(cropRegion, AF_REGION_RATIO))

        override fun getAeMeteringRegions(cropRegion: Rect): Array<MeteringRectangle> =
            arrayOf(regionAround(cropRegion, AE_REGION_RATIO))

        private fun regionAround(cropRegion: Rect, ratio: Float): MeteringRectangle {
            val side = (Math.min(cropRegion.width(), cropRegion.height()) * ratio).toInt()
            val centerX = cropRegion.left + (cropRegion.width() * x).toInt()
            val centerY = cropRegion.top + (cropRegion.height() * y).toInt()
            val left = (centerX - side / 2).coerceIn(cropRegion.left, Math.max(cropRegion.left, cropRegion.right - side))
            val top = (centerY - side / 2).coerceIn(cropRegion.top, Math.max(cropRegion.top, cropRegion.bottom - side))
            return MeteringRectangle(left, top, side, side, MeteringRectangle.METERING_WEIGHT_MAX)
        }

        override fun toString() = "PointMeteringProvider($x, $y)"
    }
}
