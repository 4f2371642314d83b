/*
 * On any change, shows the player's remaining time if progress is non-null and nonzero and the
 * duration is nonzero; for example, duration 60000 and position 15000 format 45000.
 */
package app.feed.action2

import androidx.lifecycle.Observer
import app.util.TimeUtils2

class DurationObserver<T>(
    private val holder: SingleFeedAdapter.SingleFeedHolder
) : Observer<T> {
    override fun onChanged(t: T?) {
        if (holder.progress.value != null && holder.progress.value != 0
            && holder.videoPlayer.duration != 0L
        ) {
            holder.durationText.text = TimeUtils2.formatDuration(
                holder.videoPlayer.duration - holder.videoPlayer.currentPosition
            )
        }
    }
}
