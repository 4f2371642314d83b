/*
 * Ends playback when the player reports an error. It logs the error value, releases the player,
 * shows a short toast and then calls quitCallback.
 */
package app.publish.video

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.publish.video.PublishVideoUrlPlayer
import timber.log.Timber

class PlayerErrorObserver ( private val player: PublishVideoUrlPlayer) : Observer<Int> {
    /**
     * Every value, including null, takes this same path; the value is only logged.
     */
    override fun onChanged(value: Int?) {
        Timber.tag("FeedVideoBasePlayer").d("errorState url ${value}")
        player.release()
        Toast.makeText(player.context, 2131823051, Toast.LENGTH_SHORT).show()
        player.quitCallback.invoke()
    }
}
