/*
 * Handles player error codes. It logs each code with the retryer's network check, and marks the
 * progress container as network-blocked when there is no network and the code is -5012. It then
 * asks the retryer to retry for every code, null included.
 */
package app.detail.comment

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.player.PlayerProgressContainer
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment
import app.log.AppLogger

class ErrorStateObserver(private val fragment: VideoDetailFragment) : Observer<Int> {
    override fun onChanged(it: Int?) {
        AppLogger.forTag("FeedVideoBasePlayer").debug("errorState $it ${VideoDetailFragment.getVideoRetryer(fragment)?.hasNet()}")
        if (VideoDetailFragment.getVideoRetryer(fragment)?.hasNet() == false && it == -5012) {
            fragment.requireView().findViewById<PlayerProgressContainer>(ViewIds.progressContainer).setNetWorkBlocking(true)
        }
        VideoDetailFragment.getVideoRetryer(fragment)?.startRetryOnPlayError()
    }
}
