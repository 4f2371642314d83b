/*
 * On click, opens the code-entry screen and asks the view model to send a captcha, provided login
 * is allowed and more than 300 ms have passed since the last accepted click.
 */
package app.account.login

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.account.LoginFragment

class SmsNavigateListener(val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
    // ignore clicks repeated within 300 ms
    if (LoginFragment.isLoginAllowed(fragment) && System.currentTimeMillis() - LoginFragment.getStartTime(fragment) > 300) {
        NavHostFragment.findNavController(fragment).navigate(R.id.loginByCodeFragmentContainer)
        // Stored only for accepted clicks: with the last one at 1000 ms, a click at 1200 ms is
        // ignored and one at 1350 ms passes.
        LoginFragment.setStartTime(fragment, System.currentTimeMillis())
        fragment.viewModel.sendCaptcha()
    }
    }
}
