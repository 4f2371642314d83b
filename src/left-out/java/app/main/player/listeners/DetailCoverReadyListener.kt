/*
 * Connects a Glide cover-image load to the detail player. A successful load calls the player's
 * optional onCoverReady hook. Both methods return false, so Glide still carries out its normal
 * target handling and shows the image or the error placeholder.
 */
package app.main.player.listeners

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zensarel.hlg.ui.components.player.DetailVideoPlayer

class DetailCoverReadyListener(
    private val player: DetailVideoPlayer,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any?,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The hook is nullable, so nothing runs if the player has not set one.
        player.onCoverReady?.invoke()
        return false
    }
}
