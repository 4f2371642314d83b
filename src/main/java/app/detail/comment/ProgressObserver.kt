/*
 * Pushes each progress value to both progress containers on the page so they always show the same
 * value; null values are dropped.
 */
package app.detail.comment

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.player.PlayerProgressContainer
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment

class ProgressObserver(private val fragment: VideoDetailFragment) : Observer<Int> {
    override fun onChanged(progress: Int?) {
        progress?.also {
            fragment.requireView().findViewById<PlayerProgressContainer>(ViewIds.progressContainer).setProgress(progress)
            fragment.requireView().findViewById<PlayerProgressContainer>(ViewIds.progressContainer_normal).setProgress(progress)
        }
    }
}
