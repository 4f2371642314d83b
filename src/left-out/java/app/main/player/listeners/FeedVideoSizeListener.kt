/*
 * Stores reported video size values on the feed player and, when width and height are both
 * non-zero, resizes the texture view and requests a new layout. Example: 1280x720 with sar 1:1
 * gives setVideoSize(1280, 720) and setVideoLayout(1, 1).
 */
package app.main.player.listeners

import com.kwai.video.ksvodplayerkit.IKSVodPlayer
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer

class FeedVideoSizeListener(private val player: FeedVideoBasePlayer,private val autoPlay : Boolean) : IKSVodPlayer.OnVideoSizeChangedListener {
    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        sarNum: Int,
        sarDen: Int
    ) {
        // The four values go into bufferingProgress, surfaceWidth, surfaceHeight and
        // surfaceRotation in that order, which FeedPreparedListener reads as well.
        player.bufferingProgress = width
        player.surfaceWidth = height
        player.surfaceHeight = sarNum
        player.surfaceRotation = sarDen

        if (player.bufferingProgress != 0 && player.surfaceWidth != 0) {
            player.textureView.setVideoSize(player.bufferingProgress, player.surfaceWidth)
            player.textureView.aspectRatio = player.aspectRatio
            player.textureView.setVideoLayout(
                player.surfaceHeight,
                player.surfaceRotation
            )
            player.requestLayout()
        }
    }
}
