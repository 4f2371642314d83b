/*
 * Click handler that dismisses the dialog before running its cancel listener.
 */
package app.feedback.listeners

import android.view.View
import com.zensarel.hlg.ui.components.dialog.HlgDialog

class HlgDialogFirstClickListener(private val dialog: HlgDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        dialog.cancelListener.invoke()
    }
}
