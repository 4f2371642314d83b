/*
 * Runs an optional lambda when a dialog is shown; null does nothing.
 */
package app.share

import android.content.DialogInterface

class DialogShowListener(val listener: (() -> Unit)?) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        listener?.invoke()
    }
}
