/*
 * Click handler on the lab screen that hands each click to the activity's back-press handling.
 */
package app.setting.account

import android.view.View
import com.zensarel.hlg.ui.setting.LabActivity

/**
 * 回退标签
 */
class LabBackClickListener(private val activity: LabActivity) : View.OnClickListener {
  override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
