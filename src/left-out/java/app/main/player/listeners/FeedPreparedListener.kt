/*
 * On player preparation, seeks to any stored positive position. It then copies the decoded video
 * dimensions into the feed player and sizes the texture view when both are known. Finally it
 * starts observing play state, if a lifecycle owner exists, and publishes the duration.
 */
package app.main.player.listeners

import com.kwai.video.ksvodplayerkit.IKSVodPlayer
import com.kwai.video.ksvodplayerkit.KSVodPlayer
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer

class FeedPreparedListener(
    private val player: KSVodPlayer,
    private val feedPlayer: FeedVideoBasePlayer,
    private val autoPlay: Boolean
    ) : IKSVodPlayer.OnPreparedListener{

    override fun onPrepared() {
        // A null or zero seek position starts playback from the beginning.
        feedPlayer.playerParams.seekPosition().value?.let {
            if (it > 0) {
                player.seekTo(it.toLong())
            }
        }
        // bufferingProgress receives the video width and surfaceWidth the height, the same fields
        // FeedVideoSizeListener fills; each falls back to 0 when the player is absent.
        feedPlayer.bufferingProgress = feedPlayer.ksVodPlayer?.kwaiMediaPlayer?.videoWidth ?: 0
        feedPlayer.surfaceWidth = feedPlayer.ksVodPlayer?.kwaiMediaPlayer?.videoHeight ?: 0

        // With either dimension 0 the view keeps its current sizing. surfaceHeight and
        // surfaceRotation keep whatever FeedVideoSizeListener last stored.
        if (feedPlayer.bufferingProgress != 0 && feedPlayer.surfaceWidth != 0) {
            feedPlayer.textureView.setVideoSize(
                feedPlayer.bufferingProgress,
                feedPlayer.surfaceWidth
            )
            feedPlayer.textureView.aspectRatio = feedPlayer.aspectRatio
            feedPlayer.textureView.setVideoLayout(
                feedPlayer.surfaceHeight,
                feedPlayer.surfaceRotation
            )
        }

        feedPlayer.lifecycleOwner?.let {
            feedPlayer.playerParams.playState().observe(it, feedPlayer.stateObserver)
        }

        // The duration is narrowed to Int for the shared parameter.
        feedPlayer.playerParams.duration().value = player.duration.toInt()
    }

}
