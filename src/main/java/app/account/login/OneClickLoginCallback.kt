/*
 * Forwards AuthManager one-click results to the fragment: success starts the view model's
 * oneClickLogin, and failure toasts a generic error and opens other login options.
 */
package app.account.login

import app.util.AuthManager
import com.zensarel.hlg.ui.account.OneClickLoginFragment

class OneClickLoginCallback(
    private val fragment: OneClickLoginFragment
) : AuthManager.AuthCallback {

    override fun onSuccess(platform: String, token: String, code: String) {
        fragment.viewModel.oneClickLogin(token, code)
    }

    override fun onFail(platform: String, errorCode: Int, errorMsg: String) {
        fragment.viewModel.toastMessage.setValue(fragment.getString(2131823037))
        fragment.navigateToLoginOptions()
    }
}
