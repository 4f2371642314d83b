/*
 * Turns device tilt readings into orientation changes on the video detail screen. It acts only
 * while the system auto-rotate setting is on, the fragment is resumed and the fragment allows
 * auto-rotation.
 */
package app.detail.comment

import android.content.Context
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.OrientationEventListener
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment
import app.log.AppLogger

class AutoRotateListener(private val fragment: VideoDetailFragment, context: Context) : OrientationEventListener(context)  {
    override fun onOrientationChanged(orientation: Int) {
        val context = fragment.context ?: return
        // The system auto-rotate switch is read again on every reading; 1 means on, and any other
        // value counts as off.
        val mode = if (Settings.System.getInt(
                context.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION) == 1
        ) {
            1
        } else {
            0
        }
        if (mode == 1) {
            if (fragment.isResumed) {
                if (!fragment.isAutoRotateEnabled()){
                    return
                }
                AppLogger.tag("").d("portraitMode listener: onOrientationChanged $orientation")
                // Readings are degrees from 0 to 359, or -1 when the tilt is unknown, which
                // matches no range. For example, 90 gives reverse landscape, 270 gives landscape,
                // and 355 or 180 give portrait; 45 falls between the ranges and changes nothing.
                if (orientation in 81..99) {
                    fragment.setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
                } else if (orientation in 261..279) {
                    fragment.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                } else if (orientation > 0 && (orientation > 350 || orientation < 10)) {
                    fragment.setPortraitMode(true)
                } else if (orientation in 171..189) {
                    fragment.setPortraitMode(true)
                }
            }
        }
    }
}
