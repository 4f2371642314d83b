/*
 * Logs each player error code and writes it into the feed player's errorCode parameter. The write
 * runs in a coroutine launched in MainScope, so it happens on the main thread.
 */
package app.main.player.listeners

import com.kwai.video.ksvodplayerkit.IKSVodPlayer
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

class FeedErrorListener(private val player: FeedVideoBasePlayer, private val autoPlay: Boolean) : IKSVodPlayer.OnErrorListener {
    override fun onError(what: Int, extra: Int) {
        Timber.tag("FeedVideoBasePlayer").d("error: $what")
        // The callback may come from a player thread, so the write is moved onto the main
        // dispatcher.
        MainScope().launch {
            player.playerParams.errorCode().setValue(what)
        }

    }
}
