/*
 * Writes the checked state through ReviewSettings.setReviewEnabled and confirms it with one short
 * success toast. The toast is shown the same way for both on and off.
 */
package app.setting.account

import android.widget.CompoundButton
import android.widget.Toast
import app.R
import app.review.toggle.ReviewSettings
import com.zensarel.hlg.ui.setting.LabActivity

/**
 * 引擎设置的开关事件
 */
class EngineSettingSwitchListener(private val activity: LabActivity) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
      ReviewSettings.setReviewEnabled(isChecked)
      var showState = activity.getString(R.string.engineSetting_success)
      var toast = Toast.makeText(activity, showState, Toast.LENGTH_SHORT)
      toast.show()
  }
}
