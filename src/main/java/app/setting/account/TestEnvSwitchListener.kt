/*
 * Lab switch that stores the test-environment player flag in TestEnvPlayerConfig. It shows one
 * long toast text whether the switch is turned on or off.
 */
package app.setting.account

import android.widget.CompoundButton
import android.widget.Toast
import app.R
import app.setting.player.TestEnvPlayerConfig
import com.zensarel.hlg.ui.setting.LabActivity

/**
 * 测试环境的开关事件
 */
class TestEnvSwitchListener(private val activity: LabActivity) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
      TestEnvPlayerConfig.setTestEnvPlayerEnabled(isChecked)
      var showState = activity.getString(R.string.test_env_switch_toast)
      var toast = Toast.makeText(activity, showState, Toast.LENGTH_LONG)
      toast.show()
  }
}
