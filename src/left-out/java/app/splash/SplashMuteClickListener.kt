/*
 * Toggles the splash video's sound on each click, using SplashActivity's allowSkip flag as the
 * current state. When the flag is set, the click clears it, raises the player volume to full and
 * swaps the mute button image. Otherwise it sets the flag, silences the player and shows the other
 * image.
 */
package app.splash

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.player.DetailVideoPlayer
import com.zensarel.hlg.ui.splash.SplashActivity

internal class SplashMuteClickListener(
    private val activity: SplashActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (SplashActivity.isAllowSkip(activity)) {
            SplashActivity.setAllowSkip(activity, false)
            val player = activity.findViewById<DetailVideoPlayer>(ViewIds.splashPlayer)
            // The safe call skips the volume change when ksVodPlayer is null, but the flag and
            // icon still change.
            player.ksVodPlayer?.setVolume(1f, 1f)
            activity.findViewById<AppCompatImageButton>(ViewIds.mute).setImageResource(2131232188)
        } else {
            SplashActivity.setAllowSkip(activity, true)
            val player = activity.findViewById<DetailVideoPlayer>(ViewIds.splashPlayer)
            player.ksVodPlayer?.setVolume(0f, 0f)
            activity.findViewById<AppCompatImageButton>(ViewIds.mute).setImageResource(2131232187)
        }
    }
}
