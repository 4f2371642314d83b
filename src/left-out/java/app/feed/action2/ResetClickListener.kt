/*
 * Stores the feed item's id as the current video before dispatching the cover click, so the
 * dispatch already sees that id.
 */
package app.feed.action2

import android.view.View

class ResetClickListener(
    private val owner: SingleFeedAdapter,
    private val holder: SingleFeedAdapter.SingleFeedHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.currentShowVideo.value = owner.feedItem.itemId
        SingleFeedAdapter.dispatchCoverClick(owner, holder)
    }
}
