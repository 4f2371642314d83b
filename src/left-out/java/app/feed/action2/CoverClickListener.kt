/*
 * Forwards a click to FeedCardAdapter.dispatchCoverClick with the adapter and the view holder this
 * listener was built for.
 */
package app.feed.action2

import android.view.View

class CoverClickListener(
    private val owner: FeedCardAdapter,
    private val holder: FeedCardAdapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        FeedCardAdapter.dispatchCoverClick(owner, holder)
    }
}
