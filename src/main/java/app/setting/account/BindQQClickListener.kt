/*
 * Any click, whatever the view, goes straight to the matching bind method on the security
 * activity.
 */
package app.setting.account

import android.view.View
import com.zensarel.hlg.ui.setting.AccountSecurityActivity

class BindQQClickListener(
    private val activity: AccountSecurityActivity,
) : View.OnClickListener {
    override fun onClick(it: View) {
        activity.bindQQ()
    }
}
