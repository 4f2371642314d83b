/*
 * Shows each string emitted to this observer as a short toast over the account security activity.
 */
package app.setting.account

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.AccountSecurityActivity

class AccountSecurityToastObserver(private val activity: AccountSecurityActivity): Observer<String> {
  override fun onChanged(toast: String?) {
      Toast.makeText(activity,toast, Toast.LENGTH_SHORT).show()
  }
}
