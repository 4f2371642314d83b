/*
 * Runs an optional lambda when a dialog is dismissed; null does nothing.
 */
package app.share

import android.content.DialogInterface

class DialogDismissListener(val listener: (() -> Unit)?) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        listener?.invoke()
    }
}
