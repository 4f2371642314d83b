/*
 * Lab switch that stores the enabled state in the DokitSwitch singleton and shows a long toast.
 * The toast text is the same whether the switch is turned on or off.
 */
package app.setting.account

import android.widget.CompoundButton
import android.widget.Toast
import app.R
import app.debug.dokit.DokitSwitch
import com.zensarel.hlg.ui.setting.LabActivity

class DokitSwitchListener(private val activity: LabActivity) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
      DokitSwitch.instance.setDokitEnabled(isChecked)
      var showState = activity.getString(R.string.switch_dokit_toast)
      var toast = Toast.makeText(activity, showState, Toast.LENGTH_LONG)
      toast.show()
  }
}
