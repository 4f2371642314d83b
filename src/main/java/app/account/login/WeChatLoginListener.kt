/*
 * Starts the WeChat login on click: if the fragment allows a login, it shows the loading dialog,
 * hands the activity to the view model and logs the button event.
 */
package app.account.login

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.ui.account.LoginFragment

class WeChatLoginListener(val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
    if (LoginFragment.isLoginAllowed(fragment)) {
        LoginFragment.loadingDialogOf(fragment).show()
        fragment.viewModel.loginWithWechat(fragment.requireActivity())
        EventReporter.reportLogEvent("LOGIN_BUTTON", "2070619", Bundle().apply {
            putString("login_type", "WeChat")
        })
    }
    }
}
