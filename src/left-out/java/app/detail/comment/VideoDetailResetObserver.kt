/*
 * Resets this page when the observed item id names its feed: state is reset, playing is set false
 * and the play progress is zeroed.
 */
package app.detail.comment

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment

class VideoDetailResetObserver(val fragment: VideoDetailFragment) : Observer<String> {
    override fun onChanged(t: String?) {
        // A null id also matches when the fragment holds no feed.
        if (t == fragment.feed?.itemId) {
            fragment.resetState()
            fragment.setPlayingState(false)
            fragment.getOrCreateModel().playProgress().value = 0
        }
    }
}
