/*
 * Click handler that logs a FEEDBACK event with the feed's author, request id and long_press
 * scene. It then tints the row and opens the feedback page 100ms later.
 */
package app.feedback.listeners

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.EventReporter
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.dialog.MultiFeedbackDialog

class MultiFeedbackLongPressListener(val dialog: MultiFeedbackDialog) : View.OnClickListener {
  override fun onClick(v: View?) {
    EventReporter.reportLogEvent("FEEDBACK", "", Bundle().apply {
      putString("author_id", dialog.feed.author.userId)
      putString("server_id", dialog.feed.requestId)
      putString("scene", "long_press")
      // rec_info is added only when the feed has one.
      dialog.feed.recInfo?.let {
        putString("rec_info", it)
      }
    })
    v!!.setBackgroundColor(ContextCompat.getColor(dialog.context,R.color.line_8E_light))
    v.postDelayed(OpenFeedbackPageRunnable(this),100)
  }
}
