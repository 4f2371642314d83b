/*
 * Turns the player's buffering percentage into a buffered position, in the same units as the
 * player's duration, and stores it in the feed player's parameters.
 */
package app.main.player.listeners

import com.kwai.video.ksvodplayerkit.IKSVodPlayer
import com.kwai.video.ksvodplayerkit.KSVodPlayer
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer

class FeedBufferingListener(private val player: KSVodPlayer,private val feedPlayer: FeedVideoBasePlayer,private val autoPlay : Boolean) : IKSVodPlayer.OnBufferingUpdateListener {
    override fun onBufferingUpdate(percent: Int) {
        // Example: 40 percent of a duration of 120000 stores 48000; the product is formed before
        // the division.
        feedPlayer.playerParams.bufferProgress().value = (percent * player.duration / 100).toInt()
    }
}
