/*
 * Reacts to device orientation readings for a HorizontalContentView showing wide video. It acts
 * only when system auto-rotate is on and the first media item is wider than tall. Near-landscape
 * readings mark the view as rotated, and near-portrait readings ask it to return to portrait.
 */
package app.detail.gesture

import android.content.Context
import android.provider.Settings
import android.view.OrientationEventListener
import com.zensarel.hlg.ui.components.detail.HorizontalContentView
import timber.log.Timber

class HorizontalOrientationListener(
    private val contentView: HorizontalContentView,
    context: Context
) : OrientationEventListener(context) {
    override fun onOrientationChanged(orientation: Int) {
        val context = contentView.context ?: return
        // Only continue when the system auto-rotate setting reads 1.
        if (Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION) != 1) {
            return
        }
        if (contentView.feed!!.mediaInfoList[0].videoInfo!!.width <= contentView.feed!!.mediaInfoList[0].videoInfo!!.height) return

        Timber.tag("")
            .d("horizontal listener: onOrientationChanged $orientation")
        // Readings within 10 degrees of 90 or 270 only set hasRotate, each guarded by its own
        // pendingProgress value, and stop there.
        if (orientation in 81..99 && contentView.pendingProgress == 8) {
            contentView.hasRotate = true
            return
        }
        if (orientation in 261..279 && contentView.pendingProgress == 0) {
            contentView.hasRotate = true
            return
        }
        // Readings near 0 (but not exactly 0) pass 1, and readings near 180 pass 9.
        if (orientation > 0 && (orientation > 350 || orientation < 10)) {
            contentView.notifyBackToPortrait(1)
        } else if (orientation in 171..189) {
            contentView.notifyBackToPortrait(9)
        }
    }
}
