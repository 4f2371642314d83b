/*
 * Handles a link update on the account security screen by refreshing the account status with false
 * and then showing the success dialog, whatever value was emitted.
 */
package app.setting.account

import android.view.View
import androidx.lifecycle.Observer
import app.R
import com.zensarel.hlg.ui.setting.AccountSecurityActivity

class AccountSecurityUpdateObserver(private val activity: AccountSecurityActivity) : Observer<Boolean> {
 override fun onChanged(isSuccess: Boolean?) {
        activity.refreshAccountStatus(false)
        activity.showRelateSuccessDialog()

        val hideView = activity.findViewById<View>(R.id.switchContent)
        // Simulates a tap on the switchContent view, which runs that view's click listener.
        hideView.performClick()
    }
}
