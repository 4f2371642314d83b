/*
 * Keeps the proxy-enable flag, the switch checkbox and the visibility of the IP/port panel in step
 * when the switch is toggled. When checked, it stores the activity's enable value and shows the
 * panel. When unchecked, it stores disable and removes the panel from the layout with GONE.
 */
package app.setting.flutterproxy

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.setting.flutterProxy.EditFlutterProxyActivity

class FlutterSwitchListener(private val activity: EditFlutterProxyActivity): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            activity.proxyEnable = activity.enable

            val flutterSwitch: AppCompatCheckBox = activity.findViewById(ViewIds.flutterProxySwitch)
            // CompoundButton only notifies listeners when its state changes, so assigning the
            // state it already has does not call back here.
            flutterSwitch.isChecked = true

            val proxyInfo: LinearLayoutCompat = activity.findViewById(ViewIds.proxyInfo)
            proxyInfo.visibility = View.VISIBLE
        } else {
            activity.proxyEnable = activity.disable

            val flutterSwitch: AppCompatCheckBox = activity.findViewById(ViewIds.flutterProxySwitch)
            flutterSwitch.isChecked = false

            val proxyInfo: LinearLayoutCompat = activity.findViewById(ViewIds.proxyInfo)
            proxyInfo.visibility = View.GONE
        }
    }
}
