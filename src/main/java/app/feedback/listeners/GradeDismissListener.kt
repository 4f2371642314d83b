/*
 * Click handler that closes the grade dialog without submitting any grade.
 */
package app.feedback.listeners

import android.view.View
import com.zensarel.hlg.ui.components.dialog.GradeDialog

class GradeDismissListener(private val dialog: GradeDialog) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.dismiss()
  }
}
