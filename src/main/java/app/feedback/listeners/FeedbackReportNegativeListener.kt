/*
 * Click handler that dismisses the feedback dialog, submits an uninterest report with code 1 if a
 * feed is set, and then runs removeFeed.
 */
package app.feedback.listeners

import android.view.View
import app.common.FeedbackUtil
import com.zensarel.hlg.ui.components.dialog.FeedbackDialog

class FeedbackReportNegativeListener(private val dialog: FeedbackDialog) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.dismiss()
    dialog.feed?.let {
      FeedbackUtil.submitUninterest(dialog.context, it, 1, source = dialog.dialogType)
    }
    // removeFeed runs even when feed is null and no report was sent.
    dialog.removeFeed.invoke()
  }
}
