/*
 * Click listener that runs the given callback on each click.
 */
package app.feed.listeners

import android.view.View

class CallbackClickListener(private val callback: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.invoke()
    }
}
