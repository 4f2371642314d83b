/*
 * Starts the fragment's authHelper flow once the agreement is accepted, with the loading dialog
 * shown and a quick_login event reported.
 */
package app.account.login

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.ui.account.OneClickLoginFragment

class QuickLoginClickListener(fragment: OneClickLoginFragment) : View.OnClickListener {
    val fragment = fragment

    override fun onClick(v: View) {
        // Returns without any side effect when checkAgreementAccepted is false.
        if (!fragment.checkAgreementAccepted()) {
            return
        }
        fragment.loadingDialog.show()
        fragment.authHelper.startAuth()

        EventReporter.reportLogEvent("LOGIN_BUTTON", "2070619", Bundle().apply {
            putString("login_type", "quick_login")
        })
    }
}
