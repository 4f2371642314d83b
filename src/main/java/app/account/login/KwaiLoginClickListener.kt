package app.account.login

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.ui.account.OneClickLoginFragment

class KwaiLoginClickListener(val fragment: OneClickLoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Without agreement the click is ignored, with no dialog or log.
        if (!fragment.checkAgreementAccepted()) {
            return
        }
        // The dialog shows before loginWithKwai starts; requireActivity throws if detached.
        fragment.loadingDialog.show()
        fragment.viewModel.loginWithKwaiOrNothing(fragment.requireActivity())

        EventReporter.reportLogEvent("LOGIN_BUTTON", "2070619", Bundle().apply {
            putString("login_type", "kwai")
        })
    }
}
