/*
 * Shows the loading dialog when the observed value is true and dismisses it for false or null.
 * Both are skipped once the fragment has no context.
 */
package app.account.login

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.account.LoginFragment

class LoginDialogObserver<T>(val fragment: LoginFragment) : Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        if (fragment.context != null) {
            if (it == true) {
                LoginFragment.loadingDialogOf(fragment).show()
            } else {
                LoginFragment.loadingDialogOf(fragment).dismiss()
            }
        }
    }
}
