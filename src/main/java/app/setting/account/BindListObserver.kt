/*
 * Forwards every bind-list response it observes straight to the security activity's
 * updateBindState, holding no state of its own.
 */
package app.setting.account

import androidx.lifecycle.Observer
import com.kwai.middleware.login.model.BindListResponse
import com.zensarel.hlg.ui.setting.AccountSecurityActivity

class BindListObserver(private val activity: AccountSecurityActivity) : Observer<BindListResponse> {
    override fun onChanged(t: BindListResponse) {
        activity.updateBindState(t)
    }
}
