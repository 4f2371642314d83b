/*
 * Connects the SMS code view to the view model. A finished code is stored in smsCode, and
 * submitting starts loginByPhone, shows the loading dialog and reports a captcha login event.
 */
package app.account.login

import android.view.View
import com.zensarel.hlg.ui.account.SmsFragment
import com.zensarel.hlg.ui.components.account.SmsCodeView
import android.os.Bundle
import app.analytics.EventReporter

class SmsCodeListener(
    val fragment: SmsFragment,
) : SmsCodeView.OnCodeFinishListener {
    override fun onCodeFinished(sender: View, code: String) {
        fragment.viewModel.smsCode.value = code
    }

    override fun onCodeSubmit(sender: View, code: String) {
        fragment.viewModel.loginByPhone()
        SmsFragment.loadingDialogOf(fragment).show()

        EventReporter.reportLogEvent("LOGIN_BUTTON", "2070619", Bundle().apply {
            putString("login_type", "captcha")
        })
    }
}
