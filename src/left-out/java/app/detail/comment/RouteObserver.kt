/*
 * Resets the video whenever the route is anything other than the feed route, null included.
 */
package app.detail.comment

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment

class RouteObserver(private val fragment: VideoDetailFragment) : Observer<String> {
    override fun onChanged(route: String?) {
        if (route != "/app/main/content/feed") {
            fragment.resetVideo()
        }
    }
}
