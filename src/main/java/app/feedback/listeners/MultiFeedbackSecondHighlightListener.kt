/*
 * Click handler that tints the tapped row, runs removeFeedListener at once, and posts the second
 * report runnable 100ms later so the highlight stays visible.
 */
package app.feedback.listeners

import android.view.View
import androidx.core.content.ContextCompat
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.dialog.MultiFeedbackDialog

class MultiFeedbackSecondHighlightListener(val dialog: MultiFeedbackDialog) : View.OnClickListener {
  override fun onClick(v: View?) {
    v!!.setBackgroundColor(ContextCompat.getColor(dialog.context,R.color.line_8E_light))
    dialog.removeFeedListener.invoke()
    v.postDelayed(MultiFeedbackSecondReportRunnable(this),100)
  }
}
