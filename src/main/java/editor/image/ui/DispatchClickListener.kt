/*
 * Adapts a no-argument lambda to a click listener; the view is unused.
 */
package editor.image.ui

import android.view.View

class DispatchClickListener(val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }

}
