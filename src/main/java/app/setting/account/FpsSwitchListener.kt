/*
 * Lab switch that, through FpsSwitch, stores the FPS setting and also turns the overlay on or off
 * at once for this activity. It then shows the same long toast for either state.
 */
package app.setting.account

import android.widget.CompoundButton
import android.widget.Toast
import app.R
import app.debug.fps.FpsSwitch
import com.zensarel.hlg.ui.setting.LabActivity

class FpsSwitchListener(private val activity: LabActivity) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
      FpsSwitch.instance.setFpsEnabled(isChecked)
      FpsSwitch.instance.enableFpsOverlay(isChecked, activity)
      var showState = activity.getString(R.string.switch_fps_toast)
      var toast = Toast.makeText(activity, showState, Toast.LENGTH_LONG)
      toast.show()
  }
}
