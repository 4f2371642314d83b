/*
 * Ties the TextureView's surface lifetime to the feed player. When a texture becomes available it
 * is wrapped in a Surface, kept on the player and handed to the video player. On destruction the
 * video player is detached before that Surface is released and cleared, so the player is not left
 * pointing at a released Surface.
 */
package app.main.player.listeners

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer
import timber.log.Timber

class FeedSurfaceTextureListener(private val player: FeedVideoBasePlayer) : TextureView.SurfaceTextureListener{
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        Timber.tag("FeedVideoBasePlayer").d("surface create")
        // The Surface is kept on the player so the destroy callback can release the same instance.
        player.surface = Surface(surface)
        // If the video player does not exist yet, the Surface is only stored.
        player.ksVodPlayer?.setSurface(player.surface)

    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        Timber.tag("FeedVideoBasePlayer").d("surface changed")
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Timber.tag("FeedVideoBasePlayer").d("surface destroyed")
        player.ksVodPlayer?.setSurface(null)
        player.surface?.release()
        player.surface = null
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    /**
     * Frame updates need no handling.
     */
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
