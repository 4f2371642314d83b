/*
 * Reacts to player event codes. Code 3 hides the cover view and code 10101 increments platCnt.
 * Every code, including these two, is then written into the infoCode parameter on the main thread.
 */
package app.main.player.listeners

import android.view.View
import com.kwai.video.ksvodplayerkit.IKSVodPlayer
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

class FeedEventListener(private val player: FeedVideoBasePlayer,private val autoPlay : Boolean) : IKSVodPlayer.OnEventListener {
    override fun onEvent(what: Int, extra: Int) {
        Timber.tag("FeedVideoBasePlayer").d("info: $what")
        when (what) {
            3 -> {
                player.coverView.visibility = View.INVISIBLE
            }

            10101 -> player.platCnt += 1
        }

        // Runs for every code after the when, so observers also see 3 and 10101.
        MainScope().launch {
            player.playerParams.infoCode().setValue(what)
        }
    }
}
