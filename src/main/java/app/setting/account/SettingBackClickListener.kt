/*
 * Click handler on the settings screen that hands each click to the activity's back-press
 * handling.
 */
package app.setting.account

import android.view.View
import com.zensarel.hlg.ui.setting.SettingActivity

class SettingBackClickListener(private val activity: SettingActivity) : View.OnClickListener {
  override fun onClick(view: View?) {
      activity.onBackPressed()
  }
}
