/*
 * Handles a tap on the video switch. It runs the switch's callback, plays the switch animation
 * toward the new state, and then flips the playing state.
 */
package app.ui.grid

import android.view.View
import app.resources.ids.ViewIds as CommonIds
import com.zensarel.hlg.ui.components.VideoSwitch
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage

/**
 *
 * 视频开关点击监听
 *
 **/
class VideoSwitchClickListener(val videoSwitch: VideoSwitch) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Taps made while the switch animation is still playing are ignored.
        if (videoSwitch.findViewById<FeedActionLottieImage>(CommonIds.switchLottie).isPlaying) {
            return
        }
        videoSwitch.callback?.invoke()
        videoSwitch.findViewById<FeedActionLottieImage>(CommonIds.switchLottie)
            .playStartAnimationReversed(
                true,
                !videoSwitch.isPlaying,
                2131232186,
                2131232185
            )
        // Runs last, so the animation above was given the new state computed from the old one.
        videoSwitch.setPlayingState(!videoSwitch.isPlaying)

    }

}
