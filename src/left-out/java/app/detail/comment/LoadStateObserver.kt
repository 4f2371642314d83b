/*
 * Maps a load state to player actions: only 0 resumes playback, and only while the page is
 * resumed; null or any other value resets the video.
 */
package app.detail.comment

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment

class LoadStateObserver(private val fragment: VideoDetailFragment): Observer<Int> {
    override fun onChanged(state: Int?) {
        if (state == null || state != 0) {
            fragment.resetVideo()
        } else {
            if (fragment.isResumed) fragment.resumePlayback()
        }
    }
}
