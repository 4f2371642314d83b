/*
 * On a click, reports the full-screen click first if a player controller exists, then starts the
 * video.
 */
package app.detail.comment

import android.view.View
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment

class PlayClickListener(private val fragment: VideoDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.playerController()?.reportFullScreenClick()
        fragment.playVideo()
    }
}
