/*
 * Forwards a player click to SingleFeedAdapter.dispatchCoverClick with the adapter and its holder.
 */
package app.feed.action2

import android.view.View

class PlayerClickListener(
    private val owner: SingleFeedAdapter,
    private val holder: SingleFeedAdapter.SingleFeedHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        SingleFeedAdapter.dispatchCoverClick(owner, holder)
    }
}
