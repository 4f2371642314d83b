package app.camera.af

import android.graphics.Rect
import android.hardware.camera2.params.MeteringRectangle

/**
 * An interface which provides AF / AE metering regions for AF scan and related operations.
 */
interface AfMeteringProvider {
    /**
     * AfScanRequestTemplate calls both methods for every builder it fills, passing the current
     * crop region.
     */
    fun getAfMeteringRegions(cropRegion: Rect): Array<MeteringRectangle>

    fun getAeMeteringRegions(cropRegion: Rect): Array<MeteringRectangle>
}
