/*
 * On every observed change, rewrites the duration text with the remaining time read from the
 * player itself; the emitted Int is ignored, and nothing happens while ksVodPlayer is null.
 */
package app.main.player.listeners

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import app.util.TimeUtils2
import com.zensarel.hlg.ui.components.player.FeedVideoPlayer

/**
 * 播放时间监听[FeedVideoPlayer]，显示剩余时长
 */
class DurationObserver<T>(private val player: FeedVideoPlayer) : Observer<Int> {
    override fun onChanged(t: Int?) {
        player.ksVodPlayer?.let {
            val text = player.findViewById<AppCompatTextView>(ViewIds.durationText)
            // Example: duration 60000 and position 15000 give 45000, which formatDuration turns
            // into text.
            text.text = TimeUtils2.formatDuration(it.duration.toLong() - it.currentPosition)
        }
    }
}
