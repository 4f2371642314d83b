/*
 * Forwards any click to toggleSync on the security activity; this listener never touches the
 * switch itself.
 */
package app.setting.account

import android.view.View
import com.zensarel.hlg.ui.setting.AccountSecurityActivity

class SyncSwitchClickListener(
    private val activity: AccountSecurityActivity,
) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.toggleSync()
    }
}
