/*
 * Forwards each click to the stored lambda, ignoring the clicked view.
 */
package editor.image.ui

import android.view.View

class CallbackClickListener(val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }

}
