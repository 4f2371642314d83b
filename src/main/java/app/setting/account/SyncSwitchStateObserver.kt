/*
 * Toggles the sync switch and its status text once per Boolean emission, reading the view's
 * checked state, so the outcome depends on emission count.
 */
package app.setting.account

import android.widget.Switch
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.setting.AccountSecurityActivity

class SyncSwitchStateObserver(
    private val activity: AccountSecurityActivity,
) : Observer<Boolean> {
    // Flips the switch from its current state; the emitted value is ignored.
    override fun onChanged(t: Boolean?) {
        // Example: a checked switch is checked again after two emissions; after one it is
        // unchecked with the text the integer observer uses for non-1.
        if (activity.findViewById<Switch>(ViewIds.syncSwitch).isChecked) {
            activity.findViewById<Switch>(ViewIds.syncSwitch).isChecked = false
            activity.findViewById<AppCompatTextView>(ViewIds.tvSyncStatus)
                .text = activity.getString(2131826766)
        } else {
            activity.findViewById<Switch>(ViewIds.syncSwitch).isChecked = true
            activity.findViewById<AppCompatTextView>(ViewIds.tvSyncStatus)
                .text = activity.getString(2131828638)
        }
    }
}
