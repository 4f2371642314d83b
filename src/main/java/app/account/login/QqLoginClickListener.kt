/*
 * Starts loginWithQq after the agreement check, showing the loading dialog first and logging a
 * login-button event with login_type qq.
 */
package app.account.login

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.ui.account.OneClickLoginFragment

class QqLoginClickListener(val fragment: OneClickLoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // An unaccepted agreement stops here, so neither the dialog nor the analytics event
        // happens.
        if (!fragment.checkAgreementAccepted()) {
            return
        }
        fragment.loadingDialog.show()
        fragment.viewModel.loginWithQq(fragment.requireActivity())

        EventReporter.reportLogEvent("LOGIN_BUTTON", "2070619", Bundle().apply {
            putString("login_type", "qq")
        })
    }
}
