/*
 * Singleton release listener whose callback does nothing.
 */
package app.main.player.listeners

import com.kwai.video.ksvodplayerkit.IKSVodPlayer

object ReleaseNoOpListener : IKSVodPlayer.OnVodPlayerReleaseListener{
    override fun onPlayerRelease() {
    }
}
