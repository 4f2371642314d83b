/*
 * Stateless switch handler that only stores the player debug-info flag in PlayerDebugConfig and
 * shows no toast.
 */
package app.setting.account

import android.widget.CompoundButton
import app.setting.player.PlayerDebugConfig

object SwitchDelegateListener : CompoundButton.OnCheckedChangeListener {
 override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        PlayerDebugConfig.setPlayerDebugInfoEnabled(isChecked)
    }
}
