/*
 * Opens feedback option 2 through LabActivity.openFeedbackStatic. The sibling listeners pass 0, 1
 * and 3.
 */
package app.setting.account

import android.view.View
import com.zensarel.hlg.ui.setting.LabActivity

class LabOptionTwoClickListener(private  val activity: LabActivity) : View.OnClickListener {
  override fun onClick(view: View) {
    LabActivity.openFeedbackStatic(activity, 2)
  }
}
