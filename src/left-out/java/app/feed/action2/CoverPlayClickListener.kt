/*
 * Handles a click the same way as a cover click, passing the adapter and holder to
 * FeedCardAdapter.dispatchCoverClick.
 */
package app.feed.action2

import android.view.View

class CoverPlayClickListener(
    private val owner: FeedCardAdapter,
    private val holder: FeedCardAdapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        FeedCardAdapter.dispatchCoverClick(owner, holder)
    }
}
