package app.account.login

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.kwai.middleware.authcore.AuthPlatform
import com.kwai.middleware.authcore.KwaiSSOManager
import com.zensarel.hlg.ui.account.OneClickLoginFragment

class KwaiLoginClickListener(val fragment: OneClickLoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Without agreement the click is ignored, with no dialog or log.
        if (!fragment.checkAgreementAccepted()) {
            return
        }
        // The dialog shows before loginWithKwai starts, unless no client is there and the login
        // does nothing, so nothing would dismiss it; requireActivity throws if detached.
        if (KwaiSSOManager.getInstance().getClient(AuthPlatform.KWAI) != null) {
            fragment.loadingDialog.show()
        }
        fragment.viewModel.loginWithKwaiOrNothing(fragment.requireActivity())

        EventReporter.reportLogEvent("LOGIN_BUTTON", "2070619", Bundle().apply {
            putString("login_type", "kwai")
        })
    }
}
