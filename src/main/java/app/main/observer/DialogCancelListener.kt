/*
 * Shared dialog button listener that cancels the dialog whichever button is pressed.
 */
package app.main.observer

import android.content.DialogInterface

object DialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

}
