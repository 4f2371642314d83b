/*
 * Handles back presses on the login screen: with no country code set, it finishes the activity,
 * and otherwise it pops the navigation stack by one step.
 */
package app.account.login

import androidx.navigation.fragment.NavHostFragment
import androidx.activity.OnBackPressedCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.account.LoginFragment

class LoginBackPressCallback(val fragment: LoginFragment, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
    if (fragment.viewModel.countryCode.isEmpty()) {
        // opened from the splash screen: continue to the main screen before closing
        if (fragment.viewModel.verifyToken == "/app/splash") {
            // Set before routing, so the visitor-checking flag already holds when navigation to
            // the main route begins, and before the activity finishes.
            UserManager.setVisitorChecking(true)
            ARouter.getInstance().build("/app/main").navigation()
        }
        fragment.activity?.finish()
    } else {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
    }
}
