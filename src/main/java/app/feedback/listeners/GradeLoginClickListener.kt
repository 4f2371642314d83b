/*
 * Click handler that opens the login route through ARouter and then dismisses the grade dialog.
 */
package app.feedback.listeners

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.ui.components.dialog.GradeDialog

class GradeLoginClickListener(private val dialog: GradeDialog) : View.OnClickListener {
  override fun onClick(v: View?) {
    ARouter.getInstance().build("/app/account/login").navigation()
    dialog.dismiss()
  }
}
