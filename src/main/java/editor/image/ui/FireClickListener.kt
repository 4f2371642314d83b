/*
 * Invokes the stored action whenever the attached view is clicked.
 */
package editor.image.ui

import android.view.View

class FireClickListener(val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }

}
