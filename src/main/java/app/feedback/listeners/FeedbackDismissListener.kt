/*
 * Click handler that only dismisses the feedback dialog and runs no other action.
 */
package app.feedback.listeners

import android.view.View
import com.zensarel.hlg.ui.components.dialog.FeedbackDialog

class FeedbackDismissListener(private val dialog: FeedbackDialog) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.dismiss()
  }
}
