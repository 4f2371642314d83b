/*
 * Click listener that runs the given action on every click.
 */
package app.ui.grid

import android.view.View

class InvokeClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action.invoke()
    }
}
