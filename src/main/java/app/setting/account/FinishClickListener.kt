/*
 * Closes the security activity on any click by calling its finish method, whichever view fired.
 */
package app.setting.account

import android.view.View
import com.zensarel.hlg.ui.setting.AccountSecurityActivity

class FinishClickListener(
    private val activity: AccountSecurityActivity,
) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.finish()
    }
}
