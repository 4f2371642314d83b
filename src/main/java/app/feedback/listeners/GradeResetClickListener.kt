/*
 * Click handler that submits a grade of 0 to the dialog and then dismisses it.
 */
package app.feedback.listeners

import android.view.View
import com.zensarel.hlg.ui.components.dialog.GradeDialog

class GradeResetClickListener(private val dialog: GradeDialog) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.submitGrade(0)
    dialog.dismiss()
  }
}
