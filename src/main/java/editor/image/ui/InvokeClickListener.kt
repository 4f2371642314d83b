/*
 * Calls the captured lambda on each click, regardless of view.
 */
package editor.image.ui

import android.view.View

class InvokeClickListener(val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }

}
