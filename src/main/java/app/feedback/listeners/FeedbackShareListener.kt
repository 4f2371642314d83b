/*
 * Click handler that passes the dialog's feed, when there is one, to its collect function and then
 * dismisses the dialog.
 */
package app.feedback.listeners

import android.view.View
import com.zensarel.hlg.ui.components.dialog.FeedbackDialog

class FeedbackShareListener(private val dialog: FeedbackDialog) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.feed?.let {
      dialog.collect(dialog.context,it)
    }
    dialog.dismiss()
  }
}
