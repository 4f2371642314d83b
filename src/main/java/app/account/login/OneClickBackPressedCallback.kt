/*
 * Back-press handler for one-click login. When the view model's verifyToken equals the splash
 * route, it first opens the main route as a visitor; it then finishes the host activity if one is
 * attached.
 */
package app.account.login

import androidx.activity.OnBackPressedCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.account.OneClickLoginFragment

class OneClickBackPressedCallback(
    val fragment: OneClickLoginFragment,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        if (fragment.viewModel.verifyToken == "/app/splash") {
            UserManager.setVisitorChecking(true)
            ARouter.getInstance().build("/app/main").navigation()
        }
        fragment.activity?.finish()
    }
}
