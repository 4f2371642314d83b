/*
 * On each feed change, calls hideViewMore on the content layout whenever the model's current feed
 * is not the feed this fragment holds.
 */
package app.detail.comment

import androidx.lifecycle.Observer
import app.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.feed.VideoDetailContentView
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment

class VideoDetailFeedObserver(val fragment: VideoDetailFragment) : Observer<Feed> {

    override fun onChanged(it: Feed?) {
        // The observed value is unused; != compares the two feeds with equals.
        if (fragment.detailModel.currentFeed() != fragment.feed) {
            fragment.requireView().findViewById<VideoDetailContentView>(R.id.contentLayout)
                .hideViewMore()
        }
    }
}
