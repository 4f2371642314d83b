/*
 * Ignores which view was clicked and asks the security activity to show its account bind dialog.
 */
package app.setting.account

import android.view.View
import com.zensarel.hlg.ui.setting.AccountSecurityActivity

class BindPartnerAccountClickListener(
    private val activity: AccountSecurityActivity,
) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.showBindKwaiDialog()
    }
}
