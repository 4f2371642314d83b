/*
 * Wraps an action so a view click runs it, ignoring the view.
 */
package editor.image.ui

import android.view.View

class RunClickListener(val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }

}
