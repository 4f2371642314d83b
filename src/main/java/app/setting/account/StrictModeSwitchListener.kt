/*
 * Lab switch that sets strict mode on or off through the StrictModeSwitch singleton and shows the
 * same long toast for either state.
 */
package app.setting.account

import android.widget.CompoundButton
import android.widget.Toast
import app.R
import app.debug.strictmode.StrictModeSwitch
import com.zensarel.hlg.ui.setting.LabActivity

/**
 * 严格模式开关
 */
class StrictModeSwitchListener(private val activity: LabActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        StrictModeSwitch.instance.setStrictMode(isChecked)
        var showState = activity.getString(R.string.switch_strict_toast)
        var toast = Toast.makeText(activity, showState, Toast.LENGTH_LONG)
        toast.show()
    }
}
