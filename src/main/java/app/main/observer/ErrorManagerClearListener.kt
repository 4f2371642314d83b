/*
 * Dialog button listener that deletes all stored error records with an empty callback, then
 * cancels the dialog.
 */
package app.main.observer

import android.content.DialogInterface
import app.errorlog.data.ErrorDataManager

object ErrorManagerClearListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ErrorDataManager.deleteAll {}
        dialog.cancel()
    }
}
