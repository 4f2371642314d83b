/*
 * Mirrors an observed integer sync flag onto the screen, setting the switch and its status text
 * together so the two always match each other.
 */
package app.setting.account

import android.widget.Switch
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.setting.AccountSecurityActivity

class SyncSwitchIntObserver(
    private val activity: AccountSecurityActivity,
) : Observer<Int> {
    override fun onChanged(t: Int?) {
        // Only exactly 1 counts as on: 0, 2, -1 or a null emission all uncheck the switch and show
        // the text paired with the unchecked state.
        if (t == 1) {
            activity.findViewById<Switch>(ViewIds.syncSwitch).isChecked = true
            activity.findViewById<AppCompatTextView>(ViewIds.tvSyncStatus)
                .text = activity.getString(2131828638)
        } else {
            activity.findViewById<Switch>(ViewIds.syncSwitch).isChecked = false
            activity.findViewById<AppCompatTextView>(ViewIds.tvSyncStatus)
                .text = activity.getString(2131826766)
        }
    }
}
