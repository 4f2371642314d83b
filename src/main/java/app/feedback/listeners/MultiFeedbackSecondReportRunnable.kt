/*
 * Delayed task that submits an uninterest report with code 1, runs removeFeedListener a second
 * time, and dismisses the dialog.
 */
package app.feedback.listeners

import app.common.FeedbackUtil

class MultiFeedbackSecondReportRunnable(private val listener: MultiFeedbackSecondHighlightListener) : Runnable {
  override fun run() {
    FeedbackUtil.submitUninterest(listener.dialog.context, listener.dialog.feed, 1, 0)
    listener.dialog.removeFeedListener.invoke()
    listener.dialog.dismiss()
  }
}
