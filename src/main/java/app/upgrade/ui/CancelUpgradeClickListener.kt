/*
 * Handles a tap on the upgrade view's cancel button by reporting a click with false and then
 * asking the callback to cancel the upgrade.
 */
package app.upgrade.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import g.N.a.b.stats.UpgradeReporter
import com.velbeno.upgrade.UpgradeViewProvider

class CancelUpgradeClickListener(
    private val activity: FragmentActivity,
    private val callback: UpgradeViewProvider.Callback
) : View.OnClickListener {
    override fun onClick(v: View) {
        UpgradeReporter.reportUpgradeClick(false, activity)
        callback.cancelUpgrade()
    }
}
