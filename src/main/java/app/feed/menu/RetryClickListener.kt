/*
 * Sends every click on its view to the owner's fireCoverClick.
 */
package app.feed.menu

import android.view.View

class RetryClickListener(private val owner: MultiFeedBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.fireCoverClick()
    }
}
