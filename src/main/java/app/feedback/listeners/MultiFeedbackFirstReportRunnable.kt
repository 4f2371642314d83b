/*
 * Delayed task that submits an uninterest report with code 2 for the dialog's feed and then
 * dismisses the dialog.
 */
package app.feedback.listeners

import app.common.FeedbackUtil

class MultiFeedbackFirstReportRunnable(private val listener: MultiFeedbackFirstHighlightListener) : Runnable {
  override fun run() {
    FeedbackUtil.submitUninterest(listener.dialog.context, listener.dialog.feed, 2, 0)
    listener.dialog.dismiss()
  }
}
