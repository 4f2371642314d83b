/*
 * Click handler that dismisses the feedback dialog first and then runs its download action.
 */
package app.feedback.listeners

import android.view.View
import com.zensarel.hlg.ui.components.dialog.FeedbackDialog

class FeedbackCallbackListener(private val dialog: FeedbackDialog) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.dismiss()
    dialog.download.invoke()
  }
}
