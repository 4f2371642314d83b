/*
 * Calls loginWithWechat after the agreement check and reports a login-button event with login_type
 * WeChat.
 */
package app.account.login

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.ui.account.OneClickLoginFragment

class WeChatLoginClickListener(fragment: OneClickLoginFragment) : View.OnClickListener {
    val fragment = fragment
    override fun onClick(v: View) {
        if (!fragment.checkAgreementAccepted()) {
            return
        }
        // Unlike the QQ, Weibo and quick-login listeners, this one shows no loading dialog before
        // the call.
        fragment.viewModel.loginWithWechat(fragment.requireActivity())

        EventReporter.reportLogEvent("LOGIN_BUTTON", "2070619", Bundle().apply {
            putString("login_type", "WeChat")
        })
    }
}
