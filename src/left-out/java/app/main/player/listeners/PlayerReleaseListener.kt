/*
 * Runs a caller-supplied action once the player reports it has been released, launching it on the
 * main dispatcher through a new MainScope so the action may touch views.
 */
package app.main.player.listeners

import com.kwai.video.ksvodplayerkit.IKSVodPlayer
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 播放器释放监听，释放后在主线程执行回调
 */
class PlayerReleaseListener(private val player: FeedVideoBasePlayer, private val releaseAction: () -> Unit) :
    IKSVodPlayer.OnVodPlayerReleaseListener {
    override fun onPlayerRelease() {
        MainScope().launch {
           releaseAction()
        }

    }
}
