/*
 * Executes the held lambda on each click event, ignoring the view.
 */
package editor.image.ui

import android.view.View

class TriggerClickListener(val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }

}
