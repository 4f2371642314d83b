/*
 * Runs the wrapped lambda on every click; the view is ignored.
 */
package editor.image.ui

import android.view.View

class ActionClickListener(val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }

}
