/*
 * A click runs the owner adapter's commentClick for the owner's current position.
 */
package app.feed.action2

import android.view.View

class ShowClickListener(private val owner: FeedCardAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.commentClick(owner.position)
    }
}
