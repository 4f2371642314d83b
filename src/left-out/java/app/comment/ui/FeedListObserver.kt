/*
 * When the feed list changes, syncs the controller with the fragment's current feed and an
 * end-of-list flag, then reports any non-null feed to the fragment.
 */
package app.comment.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.detail.image.ImageDetailFragment

class FeedListObserver(private val fragment: ImageDetailFragment) : Observer<List<Feed>> {
  override fun onChanged(t: List<Feed>?) {
    val controller = ImageDetailFragment.getImageListController(fragment)
    controller.feed = fragment.feed
    // True only at the final index: position 4 in a list of 5 gives 4 == 5 - 1, so the flag is
    // true.
    controller.lastFeed =
      fragment.detailModel.currentPosition == fragment.detailModel.feedList.size - 1

    controller.feed?.let { ImageDetailFragment.onFeedLoaded(fragment, it) }
  }
}
