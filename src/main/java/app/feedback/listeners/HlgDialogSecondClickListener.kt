/*
 * Click handler that dismisses the dialog before running its confirm listener.
 */
package app.feedback.listeners

import android.view.View
import com.zensarel.hlg.ui.components.dialog.HlgDialog

class HlgDialogSecondClickListener(private val dialog: HlgDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        dialog.confirmListener.invoke()
    }
}
