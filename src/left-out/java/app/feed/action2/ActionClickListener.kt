/*
 * A click runs the owner adapter's profileClick for the owner's current position.
 */
package app.feed.action2

import android.view.View

class ActionClickListener(private val owner: SingleFeedAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.profileClick(owner.position)
    }
}
