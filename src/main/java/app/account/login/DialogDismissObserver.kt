/*
 * Dismisses the fragment's loading dialog whenever the observed string changes, whatever the new
 * value is.
 */
package app.account.login

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.account.LoginFragment

class DialogDismissObserver<T>(val fragment: LoginFragment) : Observer<String> {
    override fun onChanged(it: String?) {
        LoginFragment.loadingDialogOf(fragment).dismiss()
    }
}
