/*
 * Prepares this page's video when a slide event arrives and this page's feed sits right after the
 * current position.
 */
package app.detail.comment

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.player.DetailVideoPlayer
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment

class SlideChangeObserver(private val fragment: VideoDetailFragment) : Observer<Any> {
    override fun onChanged(value: Any?) {
        // For example, with currentPosition 4, a feed at index 5 runs onSlideSelected and prepares
        // with "slide". onSlideSelected runs even when the view is gone.
        if (fragment.detailModel.indexOfFeed(fragment.feed) == fragment.detailModel.currentPosition + 1) {
            fragment.onSlideSelected()
            fragment.view?.findViewById<DetailVideoPlayer>(ViewIds.detailVideo)?.prepare("slide")
        }
    }
}
