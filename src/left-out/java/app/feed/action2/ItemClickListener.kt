/*
 * A click runs the owner adapter's profileClick for the owner's current position.
 */
package app.feed.action2

import android.view.View

class ItemClickListener(private val owner: FeedCardAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.profileClick(owner.position)
    }
}
