/*
 * Keeps the share controls in step with the feed. When the detail model's feed differs from the
 * fragment's feed, sharing is reset and the share icon is hidden. Otherwise the fragment's feed is
 * passed to the detail model, and once that update calls back, sharing to a channel is offered and
 * the icon is shown again.
 */
package app.comment.ui

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.detail.DetailBottomView
import com.zensarel.hlg.ui.detail.image.ImageDetailFragment

class FeedChangeObserver(private val fragment: ImageDetailFragment) : Observer<Feed> {
  override fun onChanged(t: Feed?) {
    if (fragment.detailModel.feed != fragment.feed) {
      fragment.requireView().findViewById<DetailBottomView>(ViewIds.bottomView).resetShare()
      ImageDetailFragment.getImageListController(fragment).showShareIcon = false
    } else {
      fragment.feed?.let { feed ->
        fragment.detailModel.updateFeed(feed) {
          // The update may call back after the fragment has left the resumed state, so the
          // callback does nothing unless the fragment is still resumed.
          if (!fragment.isResumed) return@updateFeed

          fragment.requireView().findViewById<DetailBottomView>(ViewIds.bottomView)
            .shareToChannel(feed.feedShareModel.shareType, "wechat")
          ImageDetailFragment.getImageListController(fragment).showShareIcon = true
        }
      }
    }
  }
}
