/*
 * Every click on the bound view asks the security activity to show its change-phone dialog.
 */
package app.setting.account

import android.view.View
import com.zensarel.hlg.ui.setting.AccountSecurityActivity

class ChangePhoneClickListener(
    private val activity: AccountSecurityActivity,
) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.showChangePhoneDialog()
    }
}
