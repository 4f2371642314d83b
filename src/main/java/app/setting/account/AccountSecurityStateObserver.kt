/*
 * Behaves like AccountSecurityRefreshObserver: any emitted Boolean, whatever its value, reloads
 * the account status.
 */
package app.setting.account

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.AccountSecurityActivity

class AccountSecurityStateObserver(private val activity: AccountSecurityActivity): Observer<Boolean>{
  override fun onChanged(state: Boolean?) {
      activity.refreshAccountStatus()
  }
}
