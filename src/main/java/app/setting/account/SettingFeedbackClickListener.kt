/*
 * Opens the fixed feedback web page in H5Activity with an empty second launch argument. The page
 * URL is tagged with an appType query parameter.
 */
package app.setting.account

import android.view.View
import com.zensarel.hlg.ui.scheme.H5Activity
import com.zensarel.hlg.ui.setting.SettingActivity

class SettingFeedbackClickListener(private val activity: SettingActivity) : View.OnClickListener {
  override fun onClick(view: View?) {
      H5Activity.start(
          activity,
          H5Activity.createLaunchModel("https://support.example/feedback/index.html#/?appType=hlg", "")
      )
  }
}
