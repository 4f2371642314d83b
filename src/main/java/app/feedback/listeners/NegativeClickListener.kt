/*
 * Handles this button by closing the dialog first and then running the dialog's confirmListener.
 */
package app.feedback.listeners

import android.view.View
import com.zensarel.hlg.ui.components.dialog.HlgHorizontalButtonDialog

class NegativeClickListener(private val dialog: HlgHorizontalButtonDialog) :View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        dialog.confirmListener.invoke()
    }
}
