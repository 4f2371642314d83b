/*
 * Reacts to feed updates on the detail page. When this page shows the current feed, it asks the
 * view model to show the share icon, and its callback starts the bottom view's share animation if
 * the page is resumed; otherwise it clears that animation.
 */
package app.detail.comment

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.detail.DetailBottomView
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment

class FeedShareObserver(private val fragment: VideoDetailFragment) : Observer<Feed> {
    override fun onChanged(feed: Feed) {
        if (fragment.detailModel.findCurrentFeed() == fragment.feed) {
            fragment.feed?.let {
                fragment.detailModel.showShareIcon(
                    feed
                ) {
                    // The resumed check happens when the callback runs, not when it is registered.
                    if (fragment.isResumed) fragment.requireView()
                        .findViewById<DetailBottomView>(ViewIds.videoBottomView)
                        .shareToChannel(
                            it.feedShareModel!!.iconLoop,
                            "wechat"
                        )
                }
            }
        } else fragment.requireView().findViewById<DetailBottomView>(ViewIds.videoBottomView).resetShare()
    }
}
