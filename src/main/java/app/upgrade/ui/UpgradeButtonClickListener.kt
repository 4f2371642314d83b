/*
 * Handles a tap on the upgrade button by reporting a click with true, asking the callback to
 * download and then install the APK, and showing "installing" as a toast and as the button label.
 */
package app.upgrade.ui

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import g.N.a.b.stats.UpgradeReporter
import app.resources.ids.ViewIds
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.R
import com.velbeno.upgrade.UpgradeViewProvider

class UpgradeButtonClickListener(
    private val activity: FragmentActivity,
    private val callback: UpgradeViewProvider.Callback,
    private val view: View
) : View.OnClickListener {
    override fun onClick(v: View) {
        UpgradeReporter.reportUpgradeClick(true, activity)
        callback.downloadApk()
        callback.installApk(activity)
        Toast.makeText(activity, MainAppLike.app.getString(R.string.installing), Toast.LENGTH_SHORT).show()
        // The button is found in the view passed at construction, which is the whole inflated
        // upgrade layout, not the clicked view v.
        val upgradeButton = view.findViewById<TextView>(ViewIds.upgradeButton)
        upgradeButton.text = MainAppLike.app.getString(R.string.installing)
    }
}
