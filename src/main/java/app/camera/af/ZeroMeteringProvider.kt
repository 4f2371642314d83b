/*
 * Metering provider that returns the same zero-sized region for AF and AE, ignoring the crop
 * region passed in.
 */
package app.camera.af

import android.graphics.Rect
import android.hardware.camera2.params.MeteringRectangle

object ZeroMeteringProvider : AfMeteringProvider {
    /**
     * One rectangle with zero position, size and weight, created once and returned by both
     * methods.
     */
    private val EMPTY_REGIONS = arrayOf(MeteringRectangle(0, 0, 0, 0, 0))
    override fun getAfMeteringRegions(cropRegion: Rect): Array<MeteringRectangle> {
        return EMPTY_REGIONS
    }

    override fun getAeMeteringRegions(cropRegion: Rect): Array<MeteringRectangle> {
        return EMPTY_REGIONS
    }
}
