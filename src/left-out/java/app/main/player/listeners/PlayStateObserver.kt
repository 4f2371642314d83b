/*
 * Drives the video player from the play states it observes. START starts playback and replaces the
 * progress job with one made by createProgressJob. PAUSE and STOP pause or stop playback and
 * cancel that job. Null values and any other state change nothing.
 */
package app.main.player.listeners

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer

/**
 * 播放状态监听器
 */
class PlayStateObserver<T>(private val player: FeedVideoBasePlayer) : Observer<FeedVideoBasePlayer.PlayState> {
    override fun onChanged(value: FeedVideoBasePlayer.PlayState?) {
        value?.let {
            when (it) {
                FeedVideoBasePlayer.PlayState.START -> {
                    player.ksVodPlayer?.start()
                    // The previous job is cancelled before the new one is assigned, so the two are
                    // not left running side by side.
                    player.progressJob?.cancel()
                    player.progressJob = player.createProgressJob(player.ksVodPlayer)
                }
                FeedVideoBasePlayer.PlayState.PAUSE -> {
                    player.ksVodPlayer?.pause()
                    player.progressJob?.cancel()
                }
                FeedVideoBasePlayer.PlayState.STOP->{
                    player.ksVodPlayer?.stop()
                    player.progressJob?.cancel()
                }
                else -> {
                }
            }
        }

    }



}
