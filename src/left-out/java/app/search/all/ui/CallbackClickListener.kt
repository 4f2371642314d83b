/*
 * Runs the host's clickCallback on each click; a null callback does nothing.
 */
package app.search.all.ui

import android.view.View

class CallbackClickListener (private val host: ActionHost) : View.OnClickListener {
    override fun onClick(view: View) {
        host.clickCallback?.invoke()
    }
}
