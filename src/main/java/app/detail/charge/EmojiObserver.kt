/*
 * Plays each incoming emoji resource on the detail screen's lottie view unless emojis are blocked
 * in the activity view model.
 */
package app.detail.charge

import androidx.lifecycle.Observer
import app.common.ContextUtils
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.detail.DetailFragment

class EmojiObserver<T>(
    private val fragment: DetailFragment
) : Observer<String> {
    override fun onChanged(data: String) {

        if (!fragment.activityViewModel.isEmojiBlocked) {
            ContextUtils.prepare(fragment.requireContext())
            fragment.requireView().findViewById<FeedActionLottieImage>(R.id.emojiAnimation)
                .setResources(data, null, 0, 0)
            // Any playback still running is finished before the new start animation is played.
            if (fragment.requireView().findViewById<FeedActionLottieImage>(R.id.emojiAnimation).isPlaying) {
                fragment.requireView().findViewById<FeedActionLottieImage>(R.id.emojiAnimation).finishPlaying()
            }
            fragment.requireView().findViewById<FeedActionLottieImage>(R.id.emojiAnimation).playStartAnimation(true)
        }
    }
}
