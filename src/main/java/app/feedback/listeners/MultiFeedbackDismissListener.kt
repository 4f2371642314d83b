/*
 * Click handler that closes the multi-feedback dialog and does nothing else.
 */
package app.feedback.listeners

import android.view.View
import com.zensarel.hlg.ui.components.dialog.MultiFeedbackDialog

class MultiFeedbackDismissListener(private val dialog: MultiFeedbackDialog) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.dismiss()
  }
}
